/*
 * Shows a comment as a clickable creator name, an optional " @ " and clickable replyer name, then
 * ": " and the content, with web addresses in the content turned into URLSpanClick spans.
 * setCommentText builds the text: checkUrl fills the shared mStringList and mUrlInfo with matches,
 * and jointText reads them back to rebuild the content, so the two must run in that order. Once a
 * layout shows more lines than mCollapsedLines, onLayout calls applyState, which either cuts the
 * text to fit those lines and adds "... More" or shows all of it with " Less", then posts the
 * result to setText. Clicking the suffix flips mExpanded and calls applyState again.
 */
package com.obrino.fennelin.widget.comment.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obrino.fennelin.IComment;
import com.obrino.fennelin.R;
import com.obrino.fennelin.widget.SpannableStringBuilderCompat;
import com.obrino.fennelin.widget.comment.OnCommentUserClickListener;
import com.obrino.fennelin.widget.comment.span.ClickableSpanEx;
import com.obrino.fennelin.widget.comment.span.CommentClick;
import com.obrino.fennelin.widget.comment.span.CustomMovementMethod;
import com.obrino.fennelin.widget.comment.span.ExpandedClick;
import com.obrino.fennelin.widget.comment.span.URLSpanClick;
import com.obrino.fennelin.widget.comment.span.UrlInfo;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Comment text view.
 *
 * Creator name comes first
 *
 * Replyer follows with the sign '@'
 *
 * Comment content follows after ": "
 */

public class SuperReadMoreTextView extends AppCompatTextView {

    /**
     * Reused builder that holds the full comment; mText points at this same object once a comment
     * is set, and its CommentClick spans are the ones setOnCommentUserClickListener updates.
     */
    SpannableStringBuilderCompat mSpannableStringBuilderCompat;

    private static final int textSize = 16;

    /**
     * Passed with setSource to the creator-name span; TO goes to the replyer-name span instead.
     */
    public static final int FROM = 802;

    public static final int TO = 681;

    private final static String TAG = "CommentWidget";

    private SpannableStringBuilderCompat mText;

    private OnCommentUserClickListener mOnCommentUserClickListener;

    /**
     * Two alternatives: an address with an http, ftp or https scheme, or one without. Each is a
     * dotted name ending in a 2 to 6 letter part, or a four-part dotted number, followed by
     * optional ":port" groups and a path.
     */
    private String pattern = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|" +
            "([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*" +
            "(/[a-zA-Z0-9&%_./-~-]*)?|(([a-zA-Z0-9._-]+\\.[a-zA-Z]{2,6})|" +
            "([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*" +
            "(/[a-zA-Z0-9\\&%_\\./-~-]*)?";

    private java.util.regex.Pattern mPattern;

    /**
     * Parallel to mUrlInfo: entry i holds the matched address text, and mUrlInfo entry i holds its
     * start and end offsets.
     */
    private LinkedList<String> mStringList;

    private LinkedList<UrlInfo> mUrlInfo;

    /**
     * Four characters long, so the collapsed cut drops four more characters to make room for it.
     */
    private static final String ELLIPSIZE = "... ";//with a whitespace

    /**
     * Fixed at 5 here; applyState reads line mCollapsedLines - 1 and throws when this value is
     * below 1.
     */
    private int mCollapsedLines;

    /**
     * mShouldInitLayout is set on every new comment and cleared by onLayout once it folds, so the
     * setText posted by applyState doesn't fold the text again. mExpanded is not reset by a new
     * comment, so the next long comment opens in the last toggled state.
     */
    private boolean mExpanded, mShouldInitLayout;

    private boolean mSuffixTrigger;

    private int mUserTextColor, mTextPressColor, mExpandedTextColor;

    /**
     * "More" has no leading space because the ellipsis already ends in one, while " Less" carries
     * its own.
     */
    private SpannableStringBuilderCompat mExpandedText, mCollapsedText;

    /** The folded or unfolded text posted by applyState, dropped when another comment is set first. */
    private Runnable mPendingText;

    public SuperReadMoreTextView(Context context) {
        this(context, null);
    }

    public SuperReadMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPattern = java.util.regex.Pattern.compile(pattern);
        mCollapsedLines = 5;
        mShouldInitLayout = true;
        /** setup the movement method to the custom movement method */
        setMovementMethod(CustomMovementMethod.getInstance());
        /** handle touch selection of the clickable spans */
        setOnTouchListener(new ClickableSpanEx.ClickableSpanSelector());
        /** no highlight color on touched text */
        setHighlightColor(Color.TRANSPARENT);
        /** setup the color for username */
        mUserTextColor = ContextCompat.getColor(getContext(), R.color.comment_text_color);
        /** setup the touch event color for every click span. */
        mTextPressColor = ContextCompat.getColor(getContext(), R.color.placeholder_grey);
        /** setup the comment content text size*/
        setTextSize(textSize);

        mStringList = new LinkedList<>();

        mUrlInfo = new LinkedList<>();

        mExpandedTextColor = ContextCompat.getColor(getContext(), R.color.colorAccent);

        mCollapsedText = new SpannableStringBuilderCompat("More");

        mExpandedText = new SpannableStringBuilderCompat(" Less");

        mSuffixTrigger = true;

        mExpanded = false;

    }

    /**
     * A null comment is ignored and the earlier text stays. The comment is stored as the tag so
     * getData can return it. A NullPointerException while building is caught and printed, and
     * setText is then not reached.
     */
    public void setCommentText(IComment comment) {
        if (comment == null)
            return;

        try {
            setTag(comment);

            createCommentStringBuilder(comment);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void createCommentStringBuilder(IComment comment) {
        removeCallbacks(mPendingText);
        if (mSpannableStringBuilderCompat == null) {
            mSpannableStringBuilderCompat = new SpannableStringBuilderCompat();
        } else {
            mSpannableStringBuilderCompat.clear();
            mSpannableStringBuilderCompat.clearSpans();
        }

        // Example: content "hi" gives ": hi" followed by a NUL character, and checkUrl scans that
        // whole string.
        String content = ": " + comment.getCommentContent() + '\0';

        // An empty or null replyer name means a plain comment that shows only the creator name.
        boolean isReply = !TextUtils.isEmpty(comment.getReplyerName());

        SpannableStringBuilderCompat contentText = checkUrl(content);

        if (!isReply) {

            CommentClick commentCreatorClick = new CommentClick.Builder(getContext(), comment)
                    .setColor(mUserTextColor)
                    .setClickEventColor(mTextPressColor)
                    .setTextSize(textSize)
                    .setClickListener(mOnCommentUserClickListener)
                    .setSource(FROM)
                    .build();

            // Both branches give the creator name its own CommentClick span, applied over just the
            // appended name.
            mSpannableStringBuilderCompat.append(comment.getCommentCreatorName(), commentCreatorClick, 0);

            mSpannableStringBuilderCompat.append(contentText);

            mText = mSpannableStringBuilderCompat;

            // Lets the next onLayout fold this text if it runs past mCollapsedLines.
            mShouldInitLayout = true;

            setText(mText);

        } else {

            CommentClick commentCreatorClick = new CommentClick.Builder(getContext(), comment)
                    .setColor(mUserTextColor)
                    .setClickEventColor(mTextPressColor)
                    .setTextSize(textSize)
                    .setClickListener(mOnCommentUserClickListener)
                    .setSource(FROM)
                    .build();

            mSpannableStringBuilderCompat.append(comment.getCommentCreatorName(), commentCreatorClick, 0);

            // The replyer branch differs only by this separator and a second span built with TO.
            mSpannableStringBuilderCompat.append(" @ ");

            CommentClick commentReplyerClick = new CommentClick.Builder(getContext(), comment)
                    .setColor(mUserTextColor)
                    .setClickEventColor(mTextPressColor)
                    .setTextSize(textSize)
                    .setClickListener(mOnCommentUserClickListener)
                    .setSource(TO)
                    .build();

            mSpannableStringBuilderCompat.append(comment.getReplyerName(), commentReplyerClick, 0);

            mSpannableStringBuilderCompat.append(contentText);

            mText = mSpannableStringBuilderCompat;

            mShouldInitLayout = true;

            setText(mText);
        }

    }

    /**
     * Returns null when no comment has been set, and throws ClassCastException if the tag was set
     * elsewhere to another type.
     */
    public IComment getData() throws ClassCastException {
        return (IComment) getTag();
    }

    /**
     * The listener is copied into every CommentClick span already in the builder, so names built
     * before this call use the new listener; if no comment has been set yet, it is only kept for
     * the next build.
     */
    public void setOnCommentUserClickListener(OnCommentUserClickListener listener) {
        mOnCommentUserClickListener = listener;

        if (mSpannableStringBuilderCompat != null) {
            int length = mSpannableStringBuilderCompat.length();

            CommentClick[] commentClickComments = mSpannableStringBuilderCompat.getSpans(0, length, CommentClick.class);

            if (commentClickComments != null && commentClickComments.length > 0) {
                for (CommentClick commentClick : commentClickComments
                ) {
                    commentClick.setOnCommentUserClickListener(mOnCommentUserClickListener);
                }
            }
        }

    }

    /**
     * Clears and refills mStringList and mUrlInfo, so each call overwrites the matches of the
     * previous comment; jointText must consume them before the next checkUrl.
     */
    private SpannableStringBuilderCompat checkUrl(CharSequence sequence) {
        /** clear all cached string and url info object in different dynamic comment content */
        mStringList.clear();
        mUrlInfo.clear();

        SpannableStringBuilderCompat stringBuffer;
        CharSequence clickSpanSequence = null;
        ClickableSpan[] clickableSpans;

        // A null sequence is treated as an empty string, which yields an empty builder.
        if (sequence == null) {
            sequence = "";
        }

        stringBuffer = new SpannableStringBuilderCompat(sequence);
        clickableSpans = stringBuffer.getSpans(0, sequence.length(), ClickableSpan.class);
        if (clickableSpans.length > 0) {
            int spanStart = 0, spanEnd = 0;

            for (ClickableSpan span : clickableSpans
            ) {
                // spanStart always comes from the first span and spanEnd from the last one
                // visited, so the kept slice runs from the start of the first span to the end of
                // the last.
                spanStart = stringBuffer.getSpanStart(clickableSpans[0]);
                spanEnd = stringBuffer.getSpanEnd(span);
            }

            clickSpanSequence = sequence.subSequence(spanStart, spanEnd);

            // Matching runs only on the text after the spans, so the offsets in mUrlInfo are
            // relative to this shortened sequence.
            sequence = sequence.subSequence(spanEnd, sequence.length());//update the sequence
        }
        /**
         * find string
         *
         * if we find the character which matched with the pattern character set into list
         *
         */
        Matcher matcher = mPattern.matcher(sequence);

        while (matcher.find()) {
            UrlInfo urlInfo = new UrlInfo();

            urlInfo.start = matcher.start();
            urlInfo.end = matcher.end();

            mStringList.add(matcher.group());
            mUrlInfo.add(urlInfo);
        }

        return jointText(clickSpanSequence, sequence);
    }

    /**
     * Rebuilds the content from the slice kept by checkUrl, then the plain text between matches,
     * with each match appended under a new URLSpanClick.
     */
    private SpannableStringBuilderCompat jointText(CharSequence spanSequence, CharSequence sequence) {

        SpannableStringBuilderCompat tempComment;

        /** keep the clickable span text, if any, ahead of the content */
        if (spanSequence != null) {
            tempComment = new SpannableStringBuilderCompat(spanSequence);

        } else {
            tempComment = new SpannableStringBuilderCompat();
        }

        if (mStringList.size() > 0) {

            if (mStringList.size() == 1) {
                // With one match, this appends the text before it, then the match as a span, then
                // everything after it.
                tempComment.append(sequence.toString().substring(0, mUrlInfo.get(0).start));

                tempComment.append(mStringList.get(0), new URLSpanClick(), 0);

                tempComment.append(sequence.toString().substring(mUrlInfo.get(0).end));

            } else {
                // Example for ": see a.com and b.org" plus NUL: the matches are 6..11 and 16..21.
                // At i=0 the loop appends ": see ", "a.com" and " and "; at i=1, the last, it
                // appends "b.org" and the trailing NUL.
                for (int i = 0; i < mStringList.size(); i++) {

                    if (i == 0) {
                        /** text before the first url */
                        tempComment.append(sequence.toString().substring(0, mUrlInfo.get(0).start));
                    }

                    if (i == mStringList.size() - 1) {
                        tempComment.append(mStringList.get(i), new URLSpanClick(), 0);

                        tempComment.append(sequence.toString().substring(mUrlInfo.get(i).end));
                    }

                    if (i != mStringList.size() - 1) {

                        tempComment.append(mStringList.get(i), new URLSpanClick(), 0);

                        tempComment.append(sequence.toString().substring(mUrlInfo.get(i).end, mUrlInfo.get(i + 1).start));
                    }
                }
            }
        } else {
            // With no matches, the sequence is appended unchanged after the kept slice.
            tempComment.append(sequence);
        }

        return tempComment;
    }

    @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs only once per new text, and only when the laid-out text is longer than
        // mCollapsedLines lines; shorter comments keep the plain text with no suffix.
        if (mShouldInitLayout && getLineCount() > mCollapsedLines) {
            mShouldInitLayout = false;
            applyState(mExpanded);
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    private void applyState(boolean isExpanded) {
        // Empty text gets no suffix. Otherwise getLayout is used below, and this method is reached
        // only from onLayout or from the suffix click.
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        SpannableStringBuilder text;
        final SpannableStringBuilder suffix;

        if (!isExpanded) {
            if (mCollapsedLines - 1 < 0) {
                throw new RuntimeException("CollapsedLines must equal or greater than 1");
            } else {
                // Character offset just past the last collapsed line, for example line index 4
                // when mCollapsedLines is 5.
                int lineEndIndex = getLayout().getLineEnd(mCollapsedLines - 1);
                // Backs off "More".length() + 1 = 5 characters from that line end; if the result
                // isn't positive, the line end itself is used.
                int endStartIndex = lineEndIndex - mCollapsedText.length() - 1;
                int endIndex = endStartIndex > 0 ? endStartIndex : lineEndIndex;
                TextPaint tp = getPaint();
                // Room for the collapsed text: the content width (measured width minus left and
                // right padding) times the number of collapsed lines.
                float width = (mCollapsedLines) * (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
                // Shortens the cut one character at a time until the first endIndex characters,
                // measured as one run, fit in that width.
                while (tp.measureText(mText, 0, endIndex) > width) {
                    endIndex--;
                }
                // The kept text is the first endIndex - 4 characters. Example: a line end of 200
                // gives endIndex 195 if it fits, so 191 characters are kept; adding "... " and
                // then "More" gives 199.
                text = (SpannableStringBuilder) mText.subSequence(0, endIndex - ELLIPSIZE.length());
                suffix = mCollapsedText;
                text.append(ELLIPSIZE);
            }
        } else {
            // The expanded case uses mText itself, so the append below adds " Less" to the stored
            // text as well.
            text = mText;
            suffix = mExpandedText;
        }

        ExpandedClick expandedClick = null;

        // append returns the same builder, so ssb and text are one object, and text.length() below
        // already counts the suffix.
        SpannableStringBuilder ssb = text.append(suffix);

        expandedClick = new ExpandedClick.Builder()
                .setColor(mExpandedTextColor)
                .setClickEventColor(mTextPressColor)
                .setClickListener((v) -> {

                    if (mSuffixTrigger) {
                        mExpanded = !mExpanded;
                        applyState(mExpanded);
                    }

                })
                .setTextSize(textSize)
                .build();


        if (mSuffixTrigger) {
            // The span covers exactly the suffix characters; mSuffixTrigger is set to true in the
            // constructor.
            ssb.setSpan(expandedClick, text.length() - suffix.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // (n - (n - 1)) is always 1, so when two or more ExpandedClick spans are present, one
        // suffix length is deleted from the end, for example five characters for " Less".
        ExpandedClick[] clickSpans = ssb.getSpans(0, ssb.length(), ExpandedClick.class);
        if (clickSpans.length > 1) {
            ssb.delete(ssb.length() - (clickSpans.length - (clickSpans.length - 1)) * suffix.length(), ssb.length());
        }

        /** set the text later through the view's message queue, unless another comment is set before */
        mPendingText = () -> setText(ssb);
        post(mPendingText);
    }
}
