package com.obrino.fennelin.widget.comment.span;

import android.view.View;

/** The "More" / "Less" suffix of a long comment; a click calls the listener. */
public class ExpandedClick extends ClickableSpanEx {
    private final View.OnClickListener listener;

    private ExpandedClick(Builder b) {
        super(b.color, b.clickEventColor, b.textSize);
        this.listener = b.listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) listener.onClick(widget);
    }

    public static class Builder {
        private int color;
        private int clickEventColor;
        private int textSize;
        private View.OnClickListener listener;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setClickEventColor(int clickEventColor) {
            this.clickEventColor = clickEventColor;
            return this;
        }

        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder setClickListener(View.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ExpandedClick build() {
            return new ExpandedClick(this);
        }
    }
}
