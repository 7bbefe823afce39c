/*
 * Proxies a Go picture record whose fields are read and written through native accessors, and
 * whose database methods take a Database, such as one from Prisazo.newDB. selectAll and
 * selectByName each return a Picture, and arrayLength and indexOf give a length and the Picture at
 * an index. equals, hashCode and toString read all seven fields through the native getters in one
 * fixed order: ID, UUID, FileName, URL, CreatedTime, UpdatedTime, DeletedTime. Each comparison,
 * hash or print therefore calls into Go once per field for each object involved.
 */
package prisazo;

import go.Seq;

import java.util.Arrays;

public final class Picture implements Seq.Proxy {
    static { Prisazo.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

    Picture(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public Picture() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    // Returns an array length.
    public native long arrayLength();

    public native void create(Database db) throws Exception;

    public native void deleteByUUID(Database db) throws Exception;

    public final native long getCreatedTime();
    public final native void setCreatedTime(long v);

    public final native long getDeletedTime();
    public final native void setDeletedTime(long v);

    public final native String getFileName();
    public final native void setFileName(String v);

    public final native long getID();
    public final native void setID(long v);

    public final native String getURL();
    public final native void setURL(String v);

    public final native String getUUID();
    public final native void setUUID(String v);

    public final native long getUpdatedTime();
    public final native void setUpdatedTime(long v);

    public native Picture indexOf(long i);

    public native Picture selectAll(Database db) throws Exception;

    public native Picture selectByName(Database db, String name) throws Exception;

    public native void updateNameAndURLByUUID(Database db) throws Exception;

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Picture)) {
            return false;
        }
        Picture that = (Picture) o;
        // The ID and the three timestamps compare as raw longs, so they must match exactly; the
        // strings compare null-safely, so two null UUIDs match while a null and a non-null UUID do
        // not.
        long thisID = getID();
        long thatID = that.getID();
        if (thisID != thatID) {
            return false;
        }
        String thisUUID = getUUID();
        String thatUUID = that.getUUID();
        if (thisUUID == null) {
            if (thatUUID != null) return false;
        } else if (!thisUUID.equals(thatUUID)) {
            return false;
        }
        String thisFileName = getFileName();
        String thatFileName = that.getFileName();
        if (thisFileName == null) {
            if (thatFileName != null) return false;
        } else if (!thisFileName.equals(thatFileName)) {
            return false;
        }
        String thisURL = getURL();
        String thatURL = that.getURL();
        if (thisURL == null) {
            if (thatURL != null) return false;
        } else if (!thisURL.equals(thatURL)) {
            return false;
        }
        long thisCreatedTime = getCreatedTime();
        long thatCreatedTime = that.getCreatedTime();
        if (thisCreatedTime != thatCreatedTime) {
            return false;
        }
        long thisUpdatedTime = getUpdatedTime();
        long thatUpdatedTime = that.getUpdatedTime();
        if (thisUpdatedTime != thatUpdatedTime) {
            return false;
        }
        long thisDeletedTime = getDeletedTime();
        long thatDeletedTime = that.getDeletedTime();
        if (thisDeletedTime != thatDeletedTime) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // The longs are boxed and hashed in the same order equals checks them, so pictures that
        // are equal also get equal hashes.
        return Arrays.hashCode(new Object[] {getID(), getUUID(), getFileName(), getURL(), getCreatedTime(), getUpdatedTime(), getDeletedTime()});
    }

    /**
     * A comma follows every field, so the text ends in ",}", for example
     * Picture{ID:1,UUID:u,FileName:a,URL:b,CreatedTime:0,UpdatedTime:0,DeletedTime:0,}.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Picture").append("{");
        b.append("ID:").append(getID()).append(",");
        b.append("UUID:").append(getUUID()).append(",");
        b.append("FileName:").append(getFileName()).append(",");
        b.append("URL:").append(getURL()).append(",");
        b.append("CreatedTime:").append(getCreatedTime()).append(",");
        b.append("UpdatedTime:").append(getUpdatedTime()).append(",");
        b.append("DeletedTime:").append(getDeletedTime()).append(",");
        return b.append("}").toString();
    }

}
