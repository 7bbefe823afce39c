// Stand-in for XPopup (com.lxj.xpopup, not on Maven Central): the settings XPopup.Builder gathers for one popup.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public Boolean hasStatusBarShadow = false;
    public View atView = null;
    public PointF touchPoint = null;
    public PopupAnimation popupAnimation = null;
    public PopupAnimator customAnimator = null;
    public PopupPosition popupPosition = null;
    public int offsetX;
    public int offsetY;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;

    public View getAtView() {
        return atView;
    }
}
