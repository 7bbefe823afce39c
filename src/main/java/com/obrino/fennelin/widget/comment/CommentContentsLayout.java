package com.obrino.fennelin.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.obrino.fennelin.IComment;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments under a post, one CommentWidget each. A tap on a comment reaches
 * OnCommentItemClickListener; a tap on a name in it reaches OnCommentWidgetItemClickListener with
 * the comment and which name (SuperReadMoreTextView.FROM or TO).
 */
public class CommentContentsLayout extends LinearLayout {
    public interface OnCommentItemClickListener {
        void onCommentWidgetClick(CommentWidget commentWidget);
    }

    public interface OnCommentWidgetItemClickListener {
        void onCommentItemClicked(IComment<Object> comment, int type);
    }

    private int mode;
    private int itemIndex = -1;
    private OnCommentItemClickListener onCommentItemClickListener;
    private OnCommentWidgetItemClickListener onCommentWidgetItemClickListener;
    private final List<CommentWidget> pool = new ArrayList<>();

    public CommentContentsLayout(Context context) {
        this(context, null);
    }

    public CommentContentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** The post's index in its list, as passed with the last addComments. */
    public int getItemIndex() {
        return itemIndex;
    }

    public void setOnCommentItemClickListener(OnCommentItemClickListener listener) {
        this.onCommentItemClickListener = listener;
    }

    public void setOnCommentWidgetItemClickListener(OnCommentWidgetItemClickListener listener) {
        this.onCommentWidgetItemClickListener = listener;
    }

    /** Shows these comments, in order, in place of the ones shown before. */
    @SuppressWarnings("unchecked")
    public void addComments(List<? extends IComment<?>> comments, int itemIndex) {
        this.itemIndex = itemIndex;
        removeAllViews();
        if (comments == null) return;
        for (int i = 0; i < comments.size(); i++) {
            CommentWidget widget;
            if (i < pool.size()) {
                widget = pool.get(i);
            } else {
                widget = new CommentWidget(getContext());
                pool.add(widget);
            }
            final CommentWidget w = widget;
            widget.setOnClickListener(v -> {
                if (onCommentItemClickListener != null) onCommentItemClickListener.onCommentWidgetClick(w);
            });
            widget.setOnCommentUserClickListener((comment, text, source) -> {
                if (onCommentWidgetItemClickListener != null) {
                    onCommentWidgetItemClickListener.onCommentItemClicked((IComment<Object>) comment, source);
                }
            });
            widget.setCommentText(comments.get(i));
            addView(widget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
