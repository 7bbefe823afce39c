package com.netease.nim.uikit.loop.view;

import android.content.Context;

/**
 * The kit's name for the popup builder: XPopup's builder (com.lxj.xpopup) as it is.
 */
public class XPopup {
    private XPopup() {
    }

    public static class Builder extends com.lxj.xpopup.XPopup.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
