// Stand-in for XPopup (com.lxj.xpopup, not on Maven Central): grows the content from a corner or edge while fading it in.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScrollScaleAnimator extends PopupAnimator {
    public ScrollScaleAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void initAnimator() {
        if (popupAnimation == PopupAnimation.NoAnimation) return;
        targetView.setAlpha(0f);
        targetView.setScaleX(0.3f);
        targetView.setScaleY(0.3f);
        targetView.post(() -> {
            int w = targetView.getMeasuredWidth();
            int h = targetView.getMeasuredHeight();
            if (popupAnimation == null) return;
            switch (popupAnimation) {
                case ScrollAlphaFromLeftTop:
                    targetView.setPivotX(0);
                    targetView.setPivotY(0);
                    break;
                case ScrollAlphaFromRightTop:
                    targetView.setPivotX(w);
                    targetView.setPivotY(0);
                    break;
                case ScrollAlphaFromLeftBottom:
                    targetView.setPivotX(0);
                    targetView.setPivotY(h);
                    break;
                case ScrollAlphaFromRightBottom:
                    targetView.setPivotX(w);
                    targetView.setPivotY(h);
                    break;
                // In this stub any other animation scales from the centre, unlike XPopup, where
                // scrolling in from the left, top, right or bottom pivots at the middle of that
                // edge.
                default:
                    targetView.setPivotX(w / 2f);
                    targetView.setPivotY(h / 2f);
                    break;
            }
        });
    }

    @Override
    public void animateShow() {
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(getDuration()).start();
    }

    @Override
    public void animateDismiss() {
        if (popupAnimation == PopupAnimation.NoAnimation) return;
        targetView.animate().alpha(0f).scaleX(0.3f).scaleY(0.3f).setDuration(getDuration()).start();
    }
}
