package fennelin.api.circle.v1;

/**
 * Read-only view shared by the message and its builder. The counts are uint64 held in a Java long,
 * so a value above Long.MAX_VALUE reads as negative; use Long.toUnsignedString or
 * Long.compareUnsigned. getUser never returns null: when unset it gives the AccountInfo default
 * instance, so check hasUser to tell the two apart. getPictures(index) needs 0 <= index <
 * getPicturesCount().
 */
public interface GetUserCircleResponseOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * Following count of circle user
     * </pre>
     *
     * <code>uint64 following_count = 1;</code>
     * @return The followingCount.
     */
    long getFollowingCount();

    /**
     * <pre>
     * Follower count of circle user
     * </pre>
     *
     * <code>uint64 follower_count = 2;</code>
     * @return The followerCount.
     */
    long getFollowerCount();

    /**
     * <pre>
     * Count of circle user post
     * </pre>
     *
     * <code>uint64 post_count = 3;</code>
     * @return The postCount.
     */
    long getPostCount();

    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    java.util.List<fennelin.api.circle.v1.Picture>
    getPicturesList();
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    fennelin.api.circle.v1.Picture getPictures(int index);
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    int getPicturesCount();

    /**
     * <pre>
     * User's Circle ID
     * It can be empty
     * </pre>
     *
     * <code>string circle_user_id = 5;</code>
     * @return The circleUserId.
     */
    java.lang.String getCircleUserId();
    /**
     * <pre>
     * User's Circle ID
     * It can be empty
     * </pre>
     *
     * <code>string circle_user_id = 5;</code>
     * @return The bytes for circleUserId.
     */
    com.google.protobuf.ByteString
    getCircleUserIdBytes();

    /**
     * <pre>
     * Account information of user
     * </pre>
     *
     * <code>AccountInfo user = 6;</code>
     */
    boolean hasUser();
    /**
     * <pre>
     * Account information of user
     * </pre>
     *
     * <code>AccountInfo user = 6;</code>
     */
    fennelin.api.circle.v1.AccountInfo getUser();

    /**
     * <pre>
     * Count of circle user liked
     * </pre>
     *
     * <code>uint64 likes_count = 7;</code>
     * @return The likesCount.
     */
    long getLikesCount();
}
