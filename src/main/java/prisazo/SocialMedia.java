/*
 * Proxies a Go record of four social-media handles, each a string that is read and written
 * natively. Equality, hashing and the text form all use the four handles in the order Github,
 * Instagram, Linkedin, Twitter. Two proxies for different Go objects therefore count as equal when
 * their handles match.
 */
package prisazo;

import go.Seq;

import java.util.Arrays;

public final class SocialMedia implements Seq.Proxy {
    static { Prisazo.touch(); }

    private final int refnum;

    /**
     * Adds a Go reference for the caller before handing out the number, so the record stays
     * referenced while it is passed across.
     */
    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

    SocialMedia(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public SocialMedia() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getGithub();
    public final native void setGithub(String v);

    public final native String getInstagram();
    public final native void setInstagram(String v);

    public final native String getLinkedin();
    public final native void setLinkedin(String v);

    public final native String getTwitter();
    public final native void setTwitter(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof SocialMedia)) {
            return false;
        }
        SocialMedia that = (SocialMedia) o;
        // Each handle compares null-safely: both null match, one null fails, and otherwise
        // case-sensitive String.equals decides.
        String thisGithub = getGithub();
        String thatGithub = that.getGithub();
        if (thisGithub == null) {
            if (thatGithub != null) return false;
        } else if (!thisGithub.equals(thatGithub)) {
            return false;
        }
        String thisInstagram = getInstagram();
        String thatInstagram = that.getInstagram();
        if (thisInstagram == null) {
            if (thatInstagram != null) return false;
        } else if (!thisInstagram.equals(thatInstagram)) {
            return false;
        }
        String thisLinkedin = getLinkedin();
        String thatLinkedin = that.getLinkedin();
        if (thisLinkedin == null) {
            if (thatLinkedin != null) return false;
        } else if (!thisLinkedin.equals(thatLinkedin)) {
            return false;
        }
        String thisTwitter = getTwitter();
        String thatTwitter = that.getTwitter();
        if (thisTwitter == null) {
            if (thatTwitter != null) return false;
        } else if (!thisTwitter.equals(thatTwitter)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // Arrays.hashCode counts a null handle as 0, so a record with all four handles null hashes
        // to 31^4 = 923521.
        return Arrays.hashCode(new Object[] {getGithub(), getInstagram(), getLinkedin(), getTwitter()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SocialMedia").append("{");
        // With only Github set to "x", the text is
        // SocialMedia{Github:x,Instagram:null,Linkedin:null,Twitter:null,}, because a null String
        // is appended as "null".
        b.append("Github:").append(getGithub()).append(",");
        b.append("Instagram:").append(getInstagram()).append(",");
        b.append("Linkedin:").append(getLinkedin()).append(",");
        b.append("Twitter:").append(getTwitter()).append(",");
        return b.append("}").toString();
    }

}
