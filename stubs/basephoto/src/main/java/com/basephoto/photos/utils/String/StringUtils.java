// Stand-in for com.basephoto.photos (an in-house photo-picker module, not published): string helpers.
package com.basephoto.photos.utils.String;

public class StringUtils {
    /** The text after the last '/', without a query or fragment; "" for null. */
    public static String getLastPathSegment(String content) {
        if (content == null) return "";
        String s = content;
        int cut = s.indexOf('?');
        if (cut >= 0) s = s.substring(0, cut);
        cut = s.indexOf('#');
        if (cut >= 0) s = s.substring(0, cut);
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        int slash = s.lastIndexOf('/');
        return slash >= 0 ? s.substring(slash + 1) : s;
    }
}
