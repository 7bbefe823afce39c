/*
 * Proxies a Go user profile of scalar fields and two nested proxies, UserProfilePicture and
 * SocialMedia, all reached through native getters and setters; HelloClient.getMyProfile returns
 * this type. equals, hashCode and toString read nine fields in one fixed order: UserId,
 * CustomUserId, Picture, Nickname, Gender, Bio, SocialMedia, LinkCode, IsNewUser. They hand the
 * nested values to those classes' own methods. Two profiles with equal nested values therefore
 * match even when the nested objects are different Go objects.
 */
package prisazo;

import go.Seq;

import java.util.Arrays;

public final class UserProfile implements Seq.Proxy {
    static { Prisazo.touch(); }

    private final int refnum;

    @Override public final int incRefnum() {
            Seq.incGoRef(refnum, this);
            return refnum;
        }

    UserProfile(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    /**
     * Creates a new Go profile and registers its number, while the package-private constructor
     * instead adopts a number that Go already holds.
     */
    public UserProfile() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }

    private static native int __New();

    public final native String getBio();
    public final native void setBio(String v);

    public final native String getCustomUserId();
    public final native void setCustomUserId(String v);

    public final native long getGender();
    public final native void setGender(long v);

    public final native boolean getIsNewUser();
    public final native void setIsNewUser(boolean v);

    public final native String getLinkCode();
    public final native void setLinkCode(String v);

    public final native String getNickname();
    public final native void setNickname(String v);

    public final native UserProfilePicture getPicture();
    public final native void setPicture(UserProfilePicture v);

    public final native SocialMedia getSocialMedia();
    public final native void setSocialMedia(SocialMedia v);

    public final native String getUserId();
    public final native void setUserId(String v);

    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof UserProfile)) {
            return false;
        }
        UserProfile that = (UserProfile) o;
        String thisUserId = getUserId();
        String thatUserId = that.getUserId();
        if (thisUserId == null) {
            if (thatUserId != null) return false;
        } else if (!thisUserId.equals(thatUserId)) {
            return false;
        }
        String thisCustomUserId = getCustomUserId();
        String thatCustomUserId = that.getCustomUserId();
        if (thisCustomUserId == null) {
            if (thatCustomUserId != null) return false;
        } else if (!thisCustomUserId.equals(thatCustomUserId)) {
            return false;
        }
        // The nested picture compares through UserProfilePicture.equals, which checks FileId and
        // BaseUrl; a null picture on both sides counts as equal.
        UserProfilePicture thisPicture = getPicture();
        UserProfilePicture thatPicture = that.getPicture();
        if (thisPicture == null) {
            if (thatPicture != null) return false;
        } else if (!thisPicture.equals(thatPicture)) {
            return false;
        }
        String thisNickname = getNickname();
        String thatNickname = that.getNickname();
        if (thisNickname == null) {
            if (thatNickname != null) return false;
        } else if (!thisNickname.equals(thatNickname)) {
            return false;
        }
        // Gender is a raw long, so the two values must match exactly.
        long thisGender = getGender();
        long thatGender = that.getGender();
        if (thisGender != thatGender) {
            return false;
        }
        String thisBio = getBio();
        String thatBio = that.getBio();
        if (thisBio == null) {
            if (thatBio != null) return false;
        } else if (!thisBio.equals(thatBio)) {
            return false;
        }
        SocialMedia thisSocialMedia = getSocialMedia();
        SocialMedia thatSocialMedia = that.getSocialMedia();
        if (thisSocialMedia == null) {
            if (thatSocialMedia != null) return false;
        } else if (!thisSocialMedia.equals(thatSocialMedia)) {
            return false;
        }
        String thisLinkCode = getLinkCode();
        String thatLinkCode = that.getLinkCode();
        if (thisLinkCode == null) {
            if (thatLinkCode != null) return false;
        } else if (!thisLinkCode.equals(thatLinkCode)) {
            return false;
        }
        // IsNewUser is a primitive boolean and has no null case.
        boolean thisIsNewUser = getIsNewUser();
        boolean thatIsNewUser = that.getIsNewUser();
        if (thisIsNewUser != thatIsNewUser) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        // The nested proxies add their own hash codes, and the long and the boolean are boxed, so
        // the hash stays consistent with equals.
        return Arrays.hashCode(new Object[] {getUserId(), getCustomUserId(), getPicture(), getNickname(), getGender(), getBio(), getSocialMedia(), getLinkCode(), getIsNewUser()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("UserProfile").append("{");
        b.append("UserId:").append(getUserId()).append(",");
        b.append("CustomUserId:").append(getCustomUserId()).append(",");
        // Nested proxies print through their own toString, for example
        // Picture:UserProfilePicture{FileId:a,BaseUrl:b,}, and a null one prints as null.
        b.append("Picture:").append(getPicture()).append(",");
        b.append("Nickname:").append(getNickname()).append(",");
        b.append("Gender:").append(getGender()).append(",");
        b.append("Bio:").append(getBio()).append(",");
        b.append("SocialMedia:").append(getSocialMedia()).append(",");
        b.append("LinkCode:").append(getLinkCode()).append(",");
        // The comma after IsNewUser makes the text end in ",}".
        b.append("IsNewUser:").append(getIsNewUser()).append(",");
        return b.append("}").toString();
    }

}
