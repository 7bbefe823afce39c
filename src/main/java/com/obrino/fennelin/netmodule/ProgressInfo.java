package com.obrino.fennelin.netmodule;

/**
 * Progress of one upload request body: bytes written so far out of the body's length, and the
 * percentage reported to OnUploadListener.
 */
public class ProgressInfo {

    /**
     * The request's "key" query parameter; null when the URL has none.
     */
    public String mKey;
    private String url;
    private String time;
    private long contentLength;
    private long currentLength;
    private Integer percent = 0;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public long getCurrentLength() {
        return currentLength;
    }

    /**
     * Records the bytes written so far. Returns true when the whole-number percentage has changed,
     * so listeners are told once per percent rather than once per chunk.
     */
    public boolean setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
        if (contentLength <= 0) {
            return false;
        }
        int newPercent = (int) Math.min(100, currentLength * 100 / contentLength);
        if (percent != null && newPercent == percent) {
            return false;
        }
        percent = newPercent;
        return true;
    }

    public Integer getPercent() {
        return percent;
    }
}
