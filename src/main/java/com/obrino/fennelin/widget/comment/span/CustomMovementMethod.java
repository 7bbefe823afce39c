package com.obrino.fennelin.widget.comment.span;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that clicks the ClickableSpan under a tap and lets every other touch through to
 * the view (so a comment row's own click still works).
 */
public class CustomMovementMethod extends LinkMovementMethod {
    private static CustomMovementMethod instance;

    public static CustomMovementMethod getInstance() {
        if (instance == null) instance = new CustomMovementMethod();
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            Layout layout = widget.getLayout();
            if (layout == null) return false;
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                if (action == MotionEvent.ACTION_UP) links[0].onClick(widget);
                return true;
            }
        }
        return false;
    }
}
