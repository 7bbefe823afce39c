package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.HashMap;
import java.util.regex.Matcher;

/**
 * Puts emoji pictures in place of emoji tags in texts.
 */
public class MoonUtil {
    private static final float DEF_SCALE = 0.6f;

    /** The emoji picture sized to scale of its own height (text-line size at 0.15-0.6). */
    public static Drawable getEmotDrawable(Context context, String tag, float scale) {
        Drawable drawable = EmojiManager.getDrawable(context, tag);
        if (drawable != null) {
            float density = context.getResources().getDisplayMetrics().density;
            int size = (int) (drawable.getIntrinsicWidth() * scale * 4 / Math.max(1f, density / 2));
            if (size <= 0) size = drawable.getIntrinsicWidth();
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }

    private static ImageSpan span(Context context, String tag, int align, float scale) {
        Drawable d = getEmotDrawable(context, tag, scale);
        if (d == null) return null;
        return align == ImageSpan.ALIGN_BOTTOM || align == ImageSpan.ALIGN_BASELINE ? new ImageSpan(d, align) : new ImageSpanAlignCenter(d);
    }

    /**
     * key 0: value as a SpannableString with emoji pictures; key 1: whether value holds nothing
     * but emoji (and spaces).
     */
    public static HashMap<Integer, Object> identifyFaceExpression(Context context, String value, int align, float scale) {
        HashMap<Integer, Object> out = new HashMap<>();
        if (value == null) value = "";
        SpannableString ss = new SpannableString(value);
        Matcher m = EmojiManager.getPattern().matcher(value);
        StringBuilder rest = new StringBuilder();
        int last = 0;
        boolean any = false;
        while (m.find()) {
            ImageSpan s = span(context, m.group(), align, scale);
            if (s != null) ss.setSpan(s, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rest.append(value, last, m.start());
            last = m.end();
            any = true;
        }
        rest.append(value.substring(last));
        out.put(0, ss);
        out.put(1, any && rest.toString().trim().isEmpty());
        return out;
    }

    public static SpannableString identifyFaceExpression(Context context, String value, int align) {
        return (SpannableString) identifyFaceExpression(context, value, align, DEF_SCALE).get(0);
    }

    /** Sets value with emoji pictures into textView. */
    public static void identifyFaceExpressionAndATags(Context context, TextView textView, String value, int align) {
        textView.setText((CharSequence) identifyFaceExpression(context, value, align, DEF_SCALE).get(0));
    }

    /** The digest of a recent-contact row: emoji as pictures, a leading "[Draft]" in color. */
    public static CharSequence identifyRecentVHFaceExpressionAndTagsSyns(Context context, String value, int color, float scale) {
        SpannableString ss = (SpannableString) identifyFaceExpression(context, value, ImageSpan.ALIGN_BOTTOM, scale).get(0);
        if (!TextUtils.isEmpty(value) && value.startsWith("[Draft] ")) {
            ss.setSpan(new ForegroundColorSpan(0xFFE53935), 0, "[Draft]".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /** An input's emoji: about its text line (18sp) high. */
    private static final float INPUT_SCALE = 0.2f;

    /** Shows the emoji tags typed or pasted into an input (count characters from start) as pictures. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (count <= 0 || editable.length() < start + count) return;
        String s = editable.subSequence(start, start + count).toString();
        Matcher m = EmojiManager.getPattern().matcher(s);
        while (m.find()) {
            ImageSpan span = span(context, m.group(), ImageSpan.ALIGN_BOTTOM, INPUT_SCALE);
            if (span != null) {
                editable.setSpan(span, start + m.start(), start + m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
