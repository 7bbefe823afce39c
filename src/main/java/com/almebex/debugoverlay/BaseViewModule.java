/*
 * Builds one styled TextView per createView call and writes each delivered value into it through
 * the subclass's format. Values that arrive before any view exists are dropped.
 */
package com.almebex.debugoverlay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A view module that shows its value as one line of overlay text (style debugoverlay_OverlayText). */
public abstract class BaseViewModule<T> implements ViewModule<T> {
    protected TextView textView;

    @Override
    public View createView(ViewGroup root, int textColor, float textSize, float textAlpha) {
        // Each call replaces the field, so only the view made most recently receives updates.
        textView = new TextView(root.getContext(), null, 0, R.style.debugoverlay_OverlayText);
        textView.setId(R.id.debugoverlay_overlay_text);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setAlpha(textAlpha);
        return textView;
    }

    @Override
    public void onDataAvailable(T data) {
        if (textView != null) textView.setText(format(data));
    }

    protected abstract CharSequence format(T data);
}
