// Stand-in for XPopup (com.lxj.xpopup, not on Maven Central): a popup placed below its anchor view (atView) or touch point (watchView), or above it
// when there is no room below, shifted by offsetX / offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * doPosition puts the content below the anchor view or the touch point. It puts the content above
 * when the position is Top, or when the position is not Bottom and the content would run past this
 * view's bottom. It pins the content to the right edge when it would overflow there. Both
 * translations are clamped at 0, and with no anchor the base class does the positioning.
 */
public class AttachPopupView extends BasePopupView {
    protected int defaultOffsetY = 0;
    protected int defaultOffsetX = 0;
    public boolean isShowUp;
    public boolean isShowLeft;

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void doPosition() {
        View content = getPopupContentView();
        int[] self = new int[2];
        getLocationOnScreen(self);
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        float left;
        float top;
        float bottom;
        if (popupInfo.atView != null) {
            int[] loc = new int[2];
            popupInfo.atView.getLocationOnScreen(loc);
            Rect r = new Rect(loc[0], loc[1], loc[0] + popupInfo.atView.getMeasuredWidth(), loc[1] + popupInfo.atView.getMeasuredHeight());
            left = r.left;
            top = r.top;
            bottom = r.bottom;
        } else if (popupInfo.touchPoint != null) {
            left = popupInfo.touchPoint.x;
            top = popupInfo.touchPoint.y;
            bottom = popupInfo.touchPoint.y;
        } else {
            super.doPosition();
            return;
        }
        isShowUp = popupInfo.popupPosition == PopupPosition.Top
                || (popupInfo.popupPosition != PopupPosition.Bottom && bottom + h > getMeasuredHeight() + self[1]);
        isShowLeft = left + w > getMeasuredWidth() + self[0];
        float x = isShowLeft ? getMeasuredWidth() - w : left - self[0];
        float y = isShowUp ? top - self[1] - h - defaultOffsetY : bottom - self[1] + defaultOffsetY;
        content.setTranslationX(Math.max(0, x + popupInfo.offsetX + defaultOffsetX));
        content.setTranslationY(Math.max(0, y + popupInfo.offsetY));
    }
}
