package com.obrino.fennelin.widget.comment;

import android.content.Context;
import android.util.AttributeSet;

import com.obrino.fennelin.widget.comment.view.SuperReadMoreTextView;

/**
 * One comment of a post: "creator @ replyer: content" with clickable names and links, folded to
 * "More" when long (the text view SuperReadMoreTextView draws it).
 */
public class CommentWidget extends SuperReadMoreTextView {
    public CommentWidget(Context context) {
        super(context);
    }

    public CommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
