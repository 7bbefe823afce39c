package com.obrino.fennelin.widget.comment.span;

import android.content.Context;
import android.view.View;

import com.obrino.fennelin.IComment;
import com.obrino.fennelin.widget.comment.OnCommentUserClickListener;
import com.obrino.fennelin.widget.comment.view.SuperReadMoreTextView;

/**
 * The name of a comment's creator (source FROM) or of the user it replies to (source TO); a click
 * tells the listener which comment, name and source.
 */
public class CommentClick extends ClickableSpanEx {
    private final IComment comment;
    private final int source;
    private OnCommentUserClickListener listener;

    private CommentClick(Builder b) {
        super(b.color, b.clickEventColor, b.textSize);
        this.comment = b.comment;
        this.source = b.source;
        this.listener = b.listener;
    }

    public void setOnCommentUserClickListener(OnCommentUserClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener == null || comment == null) return;
        String name = source == SuperReadMoreTextView.TO ? comment.getReplyerName() : comment.getCommentCreatorName();
        listener.onCommentClicked(comment, name == null ? "" : name, source);
    }

    public static class Builder {
        private final IComment comment;
        private int color;
        private int clickEventColor;
        private int textSize;
        private int source = SuperReadMoreTextView.FROM;
        private OnCommentUserClickListener listener;

        public Builder(Context context, IComment comment) {
            this.comment = comment;
        }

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

        public Builder setClickListener(OnCommentUserClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSource(int source) {
            this.source = source;
            return this;
        }

        public CommentClick build() {
            return new CommentClick(this);
        }
    }
}
