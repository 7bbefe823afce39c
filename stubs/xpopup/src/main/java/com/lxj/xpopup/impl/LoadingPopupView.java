// Stand-in for XPopup (com.lxj.xpopup, not on Maven Central): a centred spinner with a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    private TextView tvTitle;
    private CharSequence title;

    public LoadingPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        float d = getResources().getDisplayMetrics().density;
        // The dark rounded box, the 40 dp spinner and the white title are built in code in this
        // stub, whereas XPopup inflates a layout resource for the loading popup.
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * d);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xdd333333);
        bg.setCornerRadius(10 * d);
        box.setBackground(bg);
        box.addView(new ProgressBar(getContext()), new LinearLayout.LayoutParams((int) (40 * d), (int) (40 * d)));
        tvTitle = new TextView(getContext());
        tvTitle.setTextColor(0xffffffff);
        tvTitle.setPadding(0, (int) (12 * d), 0, 0);
        box.addView(tvTitle);
        contentContainer.addView(box);
        setup();
    }

    private void setup() {
        if (tvTitle == null) return;
        if (title != null && title.length() > 0) {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(GONE);
        }
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        setup();
        return this;
    }
}
