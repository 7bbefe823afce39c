package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The emoji set: each emoji is a text tag ("[Smile]") sent in messages, shown as a picture. The
 * pictures are drawn from the emoji's Unicode character. The first seven are the quick replies of
 * the long-press menu; a quick reply's index is its reply type.
 */
public class EmojiManager {
    private static final Map<String, String> EMOJI = new LinkedHashMap<>();
    private static final List<String> TAGS = new ArrayList<>();
    private static final Pattern PATTERN;
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(256);
    private static final int REPLY_COUNT = 7;

    static {
        String[][] set = {
                {"[Like]", "\uD83D\uDC4D"}, {"[Love]", "\u2764\uFE0F"}, {"[Laugh]", "\uD83D\uDE02"}, {"[Wow]", "\uD83D\uDE2E"},
                {"[Sad]", "\uD83D\uDE22"}, {"[Angry]", "\uD83D\uDE20"}, {"[WTF]", "\uD83E\uDD2F"},
                {"[Smile]", "\uD83D\uDE0A"}, {"[Grin]", "\uD83D\uDE01"}, {"[Wink]", "\uD83D\uDE09"}, {"[Cool]", "\uD83D\uDE0E"},
                {"[Kiss]", "\uD83D\uDE18"}, {"[Think]", "\uD83E\uDD14"}, {"[Sleep]", "\uD83D\uDE34"}, {"[Cry]", "\uD83D\uDE2D"},
                {"[Shy]", "\uD83D\uDE33"}, {"[Party]", "\uD83E\uDD73"}, {"[Fire]", "\uD83D\uDD25"}, {"[Clap]", "\uD83D\uDC4F"},
                {"[Wave]", "\uD83D\uDC4B"}, {"[OK]", "\uD83D\uDC4C"}, {"[Pray]", "\uD83D\uDE4F"}, {"[Star]", "\u2B50"},
                {"[Gift]", "\uD83C\uDF81"},
        };
        StringBuilder regex = new StringBuilder();
        for (String[] e : set) {
            EMOJI.put(e[0], e[1]);
            TAGS.add(e[0]);
            if (regex.length() > 0) regex.append('|');
            regex.append(Pattern.quote(e[0]));
        }
        PATTERN = Pattern.compile(regex.toString());
    }

    public static Pattern getPattern() {
        return PATTERN;
    }

    public static int getDisplayCount() {
        return TAGS.size();
    }

    public static String getDisplayText(int index) {
        return index >= 0 && index < TAGS.size() ? TAGS.get(index) : null;
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        return getDrawable(context, getDisplayText(index));
    }

    /** The quick-reply emoji of the long-press menu. */
    public static List<String> getEmojiList() {
        return new ArrayList<>(TAGS.subList(0, REPLY_COUNT));
    }

    /** The reply type of a quick-reply emoji (its index), -1 when it is none. */
    public static long getReplyEmojiIndex(String tag) {
        int i = TAGS.indexOf(tag);
        return i >= 0 && i < REPLY_COUNT ? i : -1;
    }

    /** The tag of a reply type. */
    public static String getEmojiDes(int replyType) {
        return replyType >= 0 && replyType < REPLY_COUNT ? TAGS.get(replyType) : null;
    }

    public static boolean isEmoji(String tag) {
        return EMOJI.containsKey(tag);
    }

    /** The picture of tag, or null when tag is no emoji. */
    public static Drawable getDrawable(Context context, String tag) {
        if (tag == null || !EMOJI.containsKey(tag)) return null;
        Bitmap bitmap = CACHE.get(tag);
        if (bitmap == null) {
            int size = (int) (64 * context.getResources().getDisplayMetrics().density / 2);
            if (size <= 0) size = 64;
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(size * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(EMOJI.get(tag), size / 2f, size / 2f - (fm.ascent + fm.descent) / 2, paint);
            CACHE.put(tag, bitmap);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
