package com.obrino.fennelin.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Popup that slides its content (getImplLayoutId) in from the left edge, or the right one when the
 * popup position is Right, over the full height of the window.
 */
public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(@NonNull Context context) {
        super(context);
    }

    private boolean fromRight() {
        return popupInfo != null && popupInfo.popupPosition == PopupPosition.Right;
    }

    @Override
    protected void beforeShow() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) contentContainer.getLayoutParams();
        lp.gravity = fromRight() ? Gravity.END : Gravity.START;
        lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        contentContainer.setLayoutParams(lp);
    }

    @Override
    protected void doPosition() {
        int width = contentContainer.getWidth();
        contentContainer.setTranslationX(fromRight() ? width : -width);
        contentContainer.animate().translationX(0).setDuration(250).start();
    }
}
