// Stand-in for uCrop (com.yalantis.ucrop, the PictureSelector fork of it is not on Maven Central): MIME and URI checks.
package com.yalantis.ucrop.util;

public class MimeType {
    public static boolean isContent(String url) {
        return url != null && url.startsWith("content://");
    }
}
