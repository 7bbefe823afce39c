package com.obrino.fennelin.widget.comment.span;

import android.content.res.Resources;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A clickable text span with its own colour and text size, drawn with a background colour while it
 * is pressed (ClickableSpanSelector tracks the press).
 */
public abstract class ClickableSpanEx extends ClickableSpan {
    protected int color;
    protected int clickEventColor;
    protected int textSize;
    private boolean pressed;

    public ClickableSpanEx(int color, int clickEventColor, int textSize) {
        this.color = color;
        this.clickEventColor = clickEventColor;
        this.textSize = textSize;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, Resources.getSystem().getDisplayMetrics()));
        ds.setUnderlineText(false);
        ds.bgColor = pressed ? clickEventColor : 0;
    }

    /** Marks the span under the finger as pressed and clears it when the touch ends. */
    public static class ClickableSpanSelector implements View.OnTouchListener {
        private ClickableSpanEx current;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (!(v instanceof TextView)) return false;
            TextView tv = (TextView) v;
            if (!(tv.getText() instanceof Spannable)) return false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    current = find(tv, (Spannable) tv.getText(), event);
                    if (current != null) {
                        current.setPressed(true);
                        tv.invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (current != null) {
                        current.setPressed(false);
                        current = null;
                        tv.invalidate();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }

        private static ClickableSpanEx find(TextView tv, Spannable text, MotionEvent event) {
            Layout layout = tv.getLayout();
            if (layout == null) return null;
            int x = (int) event.getX() - tv.getTotalPaddingLeft() + tv.getScrollX();
            int y = (int) event.getY() - tv.getTotalPaddingTop() + tv.getScrollY();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            ClickableSpanEx[] spans = text.getSpans(off, off, ClickableSpanEx.class);
            return spans.length > 0 ? spans[0] : null;
        }
    }
}
