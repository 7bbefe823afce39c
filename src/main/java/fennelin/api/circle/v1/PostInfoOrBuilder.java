package fennelin.api.circle.v1;

/**
 * Read-only view of a post summary, implemented by both PostInfo and PostInfo.Builder. On a
 * builder, each getter reads the instance the builder is currently holding. getAuthor and
 * getPicture never return null: when the field is unset they return the type's default instance,
 * so use hasAuthor or hasPicture to tell unset from empty. The string getters are never null,
 * because the constructor sets them to empty and the setters reject null. Each bytes getter
 * encodes the string to UTF-8 anew on every call. getStatus maps a wire number with no known
 * constant to UNRECOGNIZED, while getStatusValue keeps the raw number.
 */
public interface PostInfoOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.circle.v1.PostInfo)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 貼文編號
     * </pre>
     *
     * <code>string post_id = 1;</code>
     * @return The postId.
     */
    java.lang.String getPostId();
    /**
     * <pre>
     * 貼文編號
     * </pre>
     *
     * <code>string post_id = 1;</code>
     * @return The bytes for postId.
     */
    com.google.protobuf.ByteString
    getPostIdBytes();

    /**
     * <pre>
     * 作者
     * </pre>
     *
     * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
     */
    boolean hasAuthor();
    /**
     * <pre>
     * 作者
     * </pre>
     *
     * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
     * @return The author.
     */
    fennelin.api.circle.v1.AccountInfo getAuthor();

    /**
     * <pre>
     * 內容
     * </pre>
     *
     * <code>string show_content = 3;</code>
     * @return The showContent.
     */
    java.lang.String getShowContent();
    /**
     * <pre>
     * 內容
     * </pre>
     *
     * <code>string show_content = 3;</code>
     * @return The bytes for showContent.
     */
    com.google.protobuf.ByteString
    getShowContentBytes();

    /**
     * <pre>
     * 圖片
     * </pre>
     *
     * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
     */
    boolean hasPicture();
    /**
     * <pre>
     * 圖片
     * </pre>
     *
     * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
     * @return The picture.
     */
    fennelin.api.circle.v1.Picture getPicture();

    /**
     * <pre>
     * 收藏數
     * </pre>
     *
     * <code>int64 likes_count = 5;</code>
     * @return The likesCount.
     */
    long getLikesCount();

    /**
     * <pre>
     * 是否收藏
     * </pre>
     *
     * <code>bool did_i_like = 6;</code>
     * @return The didILike.
     */
    boolean getDidILike();

    /**
     * <pre>
     * 建立時間
     * </pre>
     *
     * <code>int64 created_time = 7;</code>
     * @return The createdTime.
     */
    long getCreatedTime();

    /**
     * <pre>
     * 最後更新時間
     * </pre>
     *
     * <code>int64 last_update_time = 8;</code>
     * @return The lastUpdateTime.
     */
    long getLastUpdateTime();

    /**
     * <pre>
     * 狀態
     * </pre>
     *
     * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * <pre>
     * 狀態
     * </pre>
     *
     * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
     * @return The status.
     */
    fennelin.api.circle.v1.ResourceStatusEnum getStatus();

    /**
     * <pre>
     * 總觀看數
     * </pre>
     *
     * <code>int64 total_view_count = 10;</code>
     * @return The totalViewCount.
     */
    long getTotalViewCount();

    /**
     * <pre>
     * 文章標題
     * </pre>
     *
     * <code>string title = 11;</code>
     * @return The title.
     */
    java.lang.String getTitle();
    /**
     * <pre>
     * 文章標題
     * </pre>
     *
     * <code>string title = 11;</code>
     * @return The bytes for title.
     */
    com.google.protobuf.ByteString
    getTitleBytes();

    /**
     * <pre>
     * 文章內容
     * </pre>
     *
     * <code>string content = 12;</code>
     * @return The content.
     */
    java.lang.String getContent();
    /**
     * <pre>
     * 文章內容
     * </pre>
     *
     * <code>string content = 12;</code>
     * @return The bytes for content.
     */
    com.google.protobuf.ByteString
    getContentBytes();
}
