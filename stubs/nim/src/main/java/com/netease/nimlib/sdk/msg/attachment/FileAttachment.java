/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONException;
import org.json.JSONObject;

public class FileAttachment implements MsgAttachment {
    protected String path;
    protected long size;
    protected String md5;
    protected String url;
    protected String displayName;
    protected String extension;

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    /**
     * This stub returns the local path as it is, here and from getThumbPath, whereas the SDK gives
     * paths in its own cache directories.
     */
    public String getPathForSave() { return path; }

    public String getThumbPath() { return path; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public String getMd5() { return md5; }

    public void setMd5(String md5) { this.md5 = md5; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getDisplayName() { return displayName; }

    public void setDisplayName(String displayName) { this.displayName = displayName; }

    public String getExtension() { return extension; }

    public void setExtension(String extension) { this.extension = extension; }

    public String getFileName() {
        return path == null ? null : new java.io.File(path).getName();
    }

    @Override
    public String toJson(boolean send) {
        JSONObject o = new JSONObject();
        try {
            o.put("path", path).put("size", size).put("md5", md5).put("url", url).put("name", displayName).put("ext", extension);
        } catch (JSONException ignored) {
        }
        return o.toString();
    }
}
