package com.fennelin.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round (circle) image view, used for avatars: an RCImageView that is a circle unless its
 * attributes give corners instead.
 */
public class GeneralRoundImageView extends RCImageView {

    public GeneralRoundImageView(Context context) {
        this(context, null);
    }

    public GeneralRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "round_corner") == null) {
            setRoundAsCircle(true);
        }
    }
}
