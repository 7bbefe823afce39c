package com.netease.nim.uikit.loop.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

/**
 * The base of the kit's popups attached to a view (the message long-press menu).
 */
public class CustomAttachPopupView extends AttachPopupView {
    public CustomAttachPopupView(@NonNull Context context) {
        super(context);
    }

    /** Least distance in px kept between the popup and the top and bottom edges. */
    protected int saveDistance;

    public void setSaveDistance(int distance) {
        saveDistance = distance;
    }

    @Override
    protected void doPosition() {
        super.doPosition();
        View content = getPopupContentView();
        if (content == null || saveDistance <= 0) return;
        float max = getMeasuredHeight() - content.getMeasuredHeight() - saveDistance;
        content.setTranslationY(Math.max(saveDistance, Math.min(content.getTranslationY(), max)));
    }
}
