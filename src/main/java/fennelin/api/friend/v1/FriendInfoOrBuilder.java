package fennelin.api.friend.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * getSource maps unknown wire numbers to UNRECOGNIZED, while getSourceValue keeps the raw number.
 * getUser never returns null and gives the default instance when unset; check hasUser to tell
 * unset from empty. addTime is uint64 in a signed long, so values past Long.MAX_VALUE read
 * negative.
 */
public interface FriendInfoOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 备注
     * </pre>
     *
     * <code>string remarks = 1;</code>
     * @return The remarks.
     */
    String getRemarks();

    /**
     * <pre>
     * 备注
     * </pre>
     *
     * <code>string remarks = 1;</code>
     * @return The bytes for remarks.
     */
    ByteString getRemarksBytes();

    /**
     * <pre>
     * 是否为双向好友
     * </pre>
     *
     * <code>bool bilateral_friend = 2;</code>
     * @return The bilateralFriend.
     */
    boolean getBilateralFriend();

    /**
     * <pre>
     * 用户添加来源
     * </pre>
     *
     * <code>.fennelin.api.friend.v1.Source source = 3;</code>
     * @return The enum numeric value on the wire for source.
     */
    int getSourceValue();

    /**
     * <pre>
     * 用户添加来源
     * </pre>
     *
     * <code>.fennelin.api.friend.v1.Source source = 3;</code>
     * @return The source.
     */
    Source getSource();

    /**
     * <pre>
     * 账户添加时间
     * </pre>
     *
     * <code>uint64 add_time = 4;</code>
     * @return The addTime.
     */
    long getAddTime();

    /**
     * <pre>
     * 好友资料
     * </pre>
     *
     * <code>.fennelin.api.friend.v1.UserInfo user = 5;</code>
     * @return Whether the user field is set.
     */
    boolean hasUser();

    /**
     * <pre>
     * 好友资料
     * </pre>
     *
     * <code>.fennelin.api.friend.v1.UserInfo user = 5;</code>
     * @return The user.
     */
    UserInfo getUser();
}
