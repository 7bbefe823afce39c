/*
 * Proxies a Go client held through a reference number; getMyProfile and shutdown run in Go and may
 * throw. The token is the only value exposed to Java, and it alone decides equality, the hash and
 * the text form.
 */
package prisazo;

import go.Seq;

import java.util.Arrays;

/**
 * Proxy for a Go client, obtained from Prisazo.newInsecureClient or newSecureClient.
 */
public final class HelloClient implements Seq.Proxy {
    static { Prisazo.touch(); }

    private final int refnum;

    /**
     * Adds one Go reference for the caller before returning the number, so the object stays
     * referenced while it is passed across.
     */
    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

    HelloClient(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public HelloClient() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public native UserProfile getMyProfile(String fqdn) throws Exception;

    public final native String getToken();
    public final native void setToken(String v);

    public native void shutdown() throws Exception;

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof HelloClient)) {
            return false;
        }
        HelloClient that = (HelloClient) o;
        // Two clients whose tokens are both null compare equal, like any pair holding the same
        // token string.
        String thisToken = getToken();
        String thatToken = that.getToken();
        if (thisToken == null) {
            if (thatToken != null) return false;
        } else if (!thisToken.equals(thatToken)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] {getToken()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("HelloClient").append("{");
        b.append("Token:").append(getToken()).append(",");
        return b.append("}").toString();
    }

}
