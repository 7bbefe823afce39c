package com.netease.nim.uikit.loop.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;

/**
 * The base of the kit's popups attached to a view (the message long-press menu).
 */
public class CustomAttachPopupView extends AttachPopupView {
    public CustomAttachPopupView(@NonNull Context context) {
        super(context);
    }
}
