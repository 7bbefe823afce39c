/*
 * Wraps a Go database object held through a reference number, and every operation after
 * construction runs natively. The public constructor asks Go for a new object, while the
 * package-private one adopts a number Go already holds. Both register the number with Seq for this
 * proxy.
 */
package prisazo;

import go.Seq;

import java.util.Arrays;

public final class Database implements Seq.Proxy {
    static { Prisazo.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

    Database(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public Database() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native void addError(Exception err) throws Exception;
    public native void close() throws Exception;
    public native boolean hasBlockGlobalUpdate();
    public native void lock();
    public native void rLock();
    public native void rUnlock();
    public native boolean recordNotFound();
    public native void singularTable(boolean enable);
    public native void unlock();

    // No exported fields, so any two instances compare equal.
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof Database)) {
            return false;
        }
        Database that = (Database) o;
        return true;
    }

    /**
     * Hashing an empty array gives the same constant for every instance, which matches equals
     * treating all instances as equal.
     */
    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Database").append("{");
        return b.append("}").toString();
    }

}
