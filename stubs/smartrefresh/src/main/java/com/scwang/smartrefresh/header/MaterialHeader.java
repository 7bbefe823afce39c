// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, JCenter-only): the round spinner header.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;
import com.scwang.smartrefresh.layout.util.SmartUtil;

public class MaterialHeader extends InternalAbstract implements RefreshHeader {
    protected final ProgressDrawable mProgress = new ProgressDrawable();

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ImageView image = new ImageView(context);
        image.setImageDrawable(mProgress);
        LayoutParams lp = new LayoutParams(SmartUtil.dp2px(30), SmartUtil.dp2px(30));
        lp.addRule(CENTER_IN_PARENT);
        addView(image, lp);
        setMinimumHeight(SmartUtil.dp2px(60));
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        // Only the first color is kept here; the library's MaterialHeader cycles its spinner
        // through every color it is given.
        if (colors.length > 0) mProgress.setColor(colors[0]);
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) mProgress.setColor(colors[0]);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        mProgress.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mProgress.stop();
        return 0;
    }
}
