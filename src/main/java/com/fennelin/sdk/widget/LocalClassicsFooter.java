/*
 * Adds no behaviour of its own: both constructors hand their arguments straight to ClassicsFooter,
 * the two-argument one being the form layout inflation calls.
 */
package com.fennelin.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * The app's load-more footer: SmartRefresh's classic footer.
 */
public class LocalClassicsFooter extends ClassicsFooter {

    public LocalClassicsFooter(Context context) {
        super(context);
    }

    public LocalClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
