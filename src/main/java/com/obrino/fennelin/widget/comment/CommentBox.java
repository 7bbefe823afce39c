package com.obrino.fennelin.widget.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.obrino.fennelin.IComment;

/**
 * The comment input bar of the feed: showCommentBox opens it (with "Reply name" as hint when
 * replying) and the keyboard; send hands the text, the comment replied to and the comment type to
 * the OnCommentSendClickListener. It reports its height changes to the HeightChangeListener.
 */
public class CommentBox extends LinearLayout {
    public interface OnCommentSendClickListener {
        void onCommentSendClick(View v, IComment<Object> replyTo, String commentContent, int commentType);
    }

    public interface HeightChangeListener {
        void onHeightChanged(int height);
    }

    private final EditText input;
    private String momentId;
    private IComment<Object> replyTo;
    private int commentType;
    private OnCommentSendClickListener onCommentSendClickListener;
    private HeightChangeListener heightChangeListener;

    public CommentBox(Context context) {
        this(context, null);
    }

    public CommentBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        input = new EditText(context);
        input.setMaxLines(4);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> {
            if (onCommentSendClickListener != null) {
                onCommentSendClickListener.onCommentSendClick(v, replyTo, input.getText().toString().trim(), commentType);
            }
        });
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
        addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (heightChangeListener != null && (b - t) != (ob - ot)) heightChangeListener.onHeightChanged(b - t);
        });
    }

    @SuppressWarnings("unchecked")
    public void showCommentBox(String momentId, IComment<?> replyTo, int commentType) {
        if (!TextUtils.equals(this.momentId, momentId) || this.replyTo != replyTo) clearDraft();
        this.momentId = momentId;
        this.replyTo = (IComment<Object>) replyTo;
        this.commentType = commentType;
        String name = replyTo == null ? null : replyTo.getCommentCreatorName();
        input.setHint(TextUtils.isEmpty(name) ? "Comment" : "Reply " + name);
        setVisibility(VISIBLE);
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Closes the box and the keyboard; with clearText the typed text goes too. */
    public void dismissCommentBox(boolean clearText) {
        if (clearText) clearDraft();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        input.clearFocus();
        setVisibility(GONE);
    }

    public void clearDraft() {
        input.setText("");
    }

    public String getMomentId() {
        return momentId;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setOnCommentSendClickListener(OnCommentSendClickListener listener) {
        this.onCommentSendClickListener = listener;
    }

    public void setListener(HeightChangeListener listener) {
        this.heightChangeListener = listener;
    }
}
