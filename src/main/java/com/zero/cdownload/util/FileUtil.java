/*
 * Static helpers that check whether a local file exists and how long it is, read a remote file's
 * size with a HEAD request that sends no body, and rename a file.
 */
package com.zero.cdownload.util;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/** File helpers of the downloader. */
public class FileUtil {
    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    public static long getLocalFileLength(String path) {
        File file = new File(path);
        // A missing file reports 0, the same as an empty file.
        return file.exists() ? file.length() : 0L;
    }

    /** The Content-Length the server gives for url (HEAD request), or -1. */
    public static long getNetFileLength(String netUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(netUrl).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            return connection.getContentLengthLong();
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a timeout, gives -1; getContentLengthLong
            // also gives -1 when the Content-Length header is absent.
            return -1L;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    public static boolean rename(String oldPath, String newPath) {
        File from = new File(oldPath);
        // Returns false when the source is missing or when renameTo fails.
        return from.exists() && from.renameTo(new File(newPath));
    }
}
