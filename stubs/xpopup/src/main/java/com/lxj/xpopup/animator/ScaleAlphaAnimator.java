// Stand-in for XPopup (com.lxj.xpopup, not on Maven Central): scales and fades the content in from a corner or the centre.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScaleAlphaAnimator extends ScrollScaleAnimator {
    public ScaleAlphaAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }
}
