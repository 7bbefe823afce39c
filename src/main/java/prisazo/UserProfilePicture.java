/*
 * Proxies a Go record of two strings, a file id and a base URL, which are read and written through
 * native accessors. equals, hashCode and toString use them in the order FileId then BaseUrl.
 * UserProfile relies on these methods when it compares, hashes and prints its picture.
 */
package prisazo;

import go.Seq;

import java.util.Arrays;

public final class UserProfilePicture implements Seq.Proxy {
    static { Prisazo.touch(); }

    private final int refnum;

    /**
     * Adds a Go reference for the caller before returning the number, so the record stays
     * referenced while it is passed across.
     */
    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

    UserProfilePicture(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public UserProfilePicture() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getBaseUrl();
    public final native void setBaseUrl(String v);

    public final native String getFileId();
    public final native void setFileId(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UserProfilePicture)) {
            return false;
        }
        UserProfilePicture that = (UserProfilePicture) o;
        // Null-safe: both null match, one null fails, and otherwise String.equals decides.
        String thisFileId = getFileId();
        String thatFileId = that.getFileId();
        if (thisFileId == null) {
            if (thatFileId != null) return false;
        } else if (!thisFileId.equals(thatFileId)) {
            return false;
        }
        String thisBaseUrl = getBaseUrl();
        String thatBaseUrl = that.getBaseUrl();
        if (thisBaseUrl == null) {
            if (thatBaseUrl != null) return false;
        } else if (!thisBaseUrl.equals(thatBaseUrl)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // With both fields null the hash is 31 * 31 = 961, since Arrays.hashCode starts at 1 and
        // counts each null as 0.
        return Arrays.hashCode(new Object[] {getFileId(), getBaseUrl()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UserProfilePicture").append("{");
        // For example, FileId "f" with a null BaseUrl prints
        // UserProfilePicture{FileId:f,BaseUrl:null,}.
        b.append("FileId:").append(getFileId()).append(",");
        b.append("BaseUrl:").append(getBaseUrl()).append(",");
        return b.append("}").toString();
    }

}
