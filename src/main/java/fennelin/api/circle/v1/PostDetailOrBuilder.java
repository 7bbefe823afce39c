package fennelin.api.circle.v1;

/**
 * Read-only view of a post detail, shared by the message and its builder through
 * MessageLiteOrBuilder. Only author and place have a has-method, so these two can be told apart
 * from unset. An empty string, zero or false in any other field looks the same as an unset one.
 * For pictures, tags and topics, the index passed to the single-item getters must lie from zero to
 * one below the matching count. getStatusValue gives the raw wire number, which may match no
 * ResourceStatusEnum constant. Counts and times are 64-bit.
 */
public interface PostDetailOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.circle.v1.PostDetail)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 貼文編號
     * </pre>
     *
     * @return The postId.
     */
    java.lang.String getPostId();
    /**
     * <pre>
     * 貼文編號
     * </pre>
     *
     * @return The bytes for postId.
     */
    com.google.protobuf.ByteString
    getPostIdBytes();

    /**
     * <pre>
     * 作者
     * </pre>
     */
    boolean hasAuthor();
    /**
     * <pre>
     * 作者
     * </pre>
     *
     * @return The author.
     */
    fennelin.api.circle.v1.AccountInfo getAuthor();

    /**
     * <pre>
     * 位置
     * </pre>
     */
    boolean hasPlace();
    /**
     * <pre>
     * 位置
     * </pre>
     *
     * @return The place.
     */
    fennelin.api.circle.v1.Place getPlace();

    /**
     * <pre>
     * 圖片列表
     * </pre>
     */
    java.util.List<fennelin.api.circle.v1.Picture>
    getPicturesList();
    /**
     * <pre>
     * 圖片列表
     * </pre>
     */
    fennelin.api.circle.v1.Picture getPictures(int index);
    /**
     * <pre>
     * 圖片列表
     * </pre>
     */
    int getPicturesCount();

    /**
     * <pre>
     * 圖片標記列表
     * </pre>
     */
    java.util.List<fennelin.api.circle.v1.PostPictureTag>
    getTagsList();
    /**
     * <pre>
     * 圖片標記列表
     * </pre>
     */
    fennelin.api.circle.v1.PostPictureTag getTags(int index);
    /**
     * <pre>
     * 圖片標記列表
     * </pre>
     */
    int getTagsCount();

    /**
     * <pre>
     * 收藏數量
     * </pre>
     *
     * @return The likesCount.
     */
    long getLikesCount();

    /**
     * <pre>
     * 我是否已收藏此貼文
     * </pre>
     *
     * @return The didILike.
     */
    boolean getDidILike();

    /**
     * <pre>
     * 建立時間
     * </pre>
     *
     * @return The createdTime.
     */
    long getCreatedTime();

    /**
     * <pre>
     * 最後更新時間
     * </pre>
     *
     * @return The lastUpdateTime.
     */
    long getLastUpdateTime();

    /**
     * <pre>
     * 狀態
     * </pre>
     *
     * @return The enum numeric value on the wire for status.
     */
    int getStatusValue();
    /**
     * <pre>
     * 狀態
     * </pre>
     *
     * @return The status.
     */
    fennelin.api.circle.v1.ResourceStatusEnum getStatus();

    /**
     * <pre>
     * 文章標題
     * </pre>
     *
     * @return The title.
     */
    java.lang.String getTitle();
    /**
     * <pre>
     * 文章標題
     * </pre>
     *
     * @return The bytes for title.
     */
    com.google.protobuf.ByteString
    getTitleBytes();

    /**
     * <pre>
     * 文章內容
     * </pre>
     *
     * @return The content.
     */
    java.lang.String getContent();
    /**
     * <pre>
     * 文章內容
     * </pre>
     *
     * @return The bytes for content.
     */
    com.google.protobuf.ByteString
    getContentBytes();

    /**
     * <pre>
     * 話題列表
     * </pre>
     */
    java.util.List<fennelin.api.circle.v1.Topic>
    getTopicsList();
    /**
     * <pre>
     * 話題列表
     * </pre>
     */
    fennelin.api.circle.v1.Topic getTopics(int index);
    /**
     * <pre>
     * 話題列表
     * </pre>
     */
    int getTopicsCount();

    /**
     * <pre>
     * 留言數
     * </pre>
     *
     * @return The totalComments.
     */
    long getTotalComments();
}
