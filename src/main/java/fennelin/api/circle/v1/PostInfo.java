package fennelin.api.circle.v1;

/**
 * <pre>
 *貼文資訊
 * </pre>
 * <p>
 * Protobuf type {@code fennelin.api.circle.v1.PostInfo}
 */
public final class PostInfo extends
        com.google.protobuf.GeneratedMessageLite<
                PostInfo, PostInfo.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.circle.v1.PostInfo)
        PostInfoOrBuilder {
    private PostInfo() {
        postId_ = "";
        showContent_ = "";
        title_ = "";
        content_ = "";
    }

    public static final int POST_ID_FIELD_NUMBER = 1;
    private java.lang.String postId_;

    /**
     * <pre>
     * 貼文編號
     * </pre>
     * <p>
     * <code>string post_id = 1;</code>
     *
     * @return The postId.
     */
    @java.lang.Override
    public java.lang.String getPostId() {
        return postId_;
    }

    /**
     * <pre>
     * 貼文編號
     * </pre>
     * <p>
     * <code>string post_id = 1;</code>
     *
     * @return The bytes for postId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPostIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(postId_);
    }

    /**
     * <pre>
     * 貼文編號
     * </pre>
     * <p>
     * <code>string post_id = 1;</code>
     *
     * @param value The postId to set.
     */
    private void setPostId(
            java.lang.String value) {
        value.getClass();

        postId_ = value;
    }

    /**
     * <pre>
     * 貼文編號
     * </pre>
     * <p>
     * <code>string post_id = 1;</code>
     */
    private void clearPostId() {

        postId_ = getDefaultInstance().getPostId();
    }

    /**
     * <pre>
     * 貼文編號
     * </pre>
     * <p>
     * <code>string post_id = 1;</code>
     *
     * @param value The bytes for postId to set.
     */
    private void setPostIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        postId_ = value.toStringUtf8();

    }

    public static final int AUTHOR_FIELD_NUMBER = 2;
    private fennelin.api.circle.v1.AccountInfo author_;

    /**
     * <pre>
     * 作者
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
     */
    @java.lang.Override
    public boolean hasAuthor() {
        return author_ != null;
    }

    /**
     * <pre>
     * 作者
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
     *
     * @return The author.
     */
    @java.lang.Override
    public fennelin.api.circle.v1.AccountInfo getAuthor() {
        return author_ == null ? fennelin.api.circle.v1.AccountInfo.getDefaultInstance() : author_;
    }

    /**
     * <pre>
     * 作者
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
     */
    private void setAuthor(fennelin.api.circle.v1.AccountInfo value) {
        value.getClass();
        author_ = value;

    }

    /**
     * <pre>
     * 作者
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
     */
    private void mergeAuthor(fennelin.api.circle.v1.AccountInfo value) {
        value.getClass();
        if (author_ != null &&
                author_ != fennelin.api.circle.v1.AccountInfo.getDefaultInstance()) {
            author_ =
                    fennelin.api.circle.v1.AccountInfo.newBuilder(author_).mergeFrom(value).buildPartial();
        } else {
            author_ = value;
        }

    }

    /**
     * <pre>
     * 作者
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
     */
    private void clearAuthor() {
        author_ = null;

    }

    public static final int SHOW_CONTENT_FIELD_NUMBER = 3;
    private java.lang.String showContent_;

    /**
     * <pre>
     * 內容
     * </pre>
     * <p>
     * <code>string show_content = 3;</code>
     *
     * @return The showContent.
     */
    @java.lang.Override
    public java.lang.String getShowContent() {
        return showContent_;
    }

    /**
     * <pre>
     * 內容
     * </pre>
     * <p>
     * <code>string show_content = 3;</code>
     *
     * @return The bytes for showContent.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getShowContentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(showContent_);
    }

    /**
     * <pre>
     * 內容
     * </pre>
     * <p>
     * <code>string show_content = 3;</code>
     *
     * @param value The showContent to set.
     */
    private void setShowContent(
            java.lang.String value) {
        value.getClass();

        showContent_ = value;
    }

    /**
     * <pre>
     * 內容
     * </pre>
     * <p>
     * <code>string show_content = 3;</code>
     */
    private void clearShowContent() {

        showContent_ = getDefaultInstance().getShowContent();
    }

    /**
     * <pre>
     * 內容
     * </pre>
     * <p>
     * <code>string show_content = 3;</code>
     *
     * @param value The bytes for showContent to set.
     */
    private void setShowContentBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        showContent_ = value.toStringUtf8();

    }

    public static final int PICTURE_FIELD_NUMBER = 4;
    private fennelin.api.circle.v1.Picture picture_;

    /**
     * <pre>
     * 圖片
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
     */
    @java.lang.Override
    public boolean hasPicture() {
        return picture_ != null;
    }

    /**
     * <pre>
     * 圖片
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
     *
     * @return The picture.
     */
    @java.lang.Override
    public fennelin.api.circle.v1.Picture getPicture() {
        return picture_ == null ? fennelin.api.circle.v1.Picture.getDefaultInstance() : picture_;
    }

    /**
     * <pre>
     * 圖片
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
     */
    private void setPicture(fennelin.api.circle.v1.Picture value) {
        value.getClass();
        picture_ = value;

    }

    /**
     * <pre>
     * 圖片
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
     */
    private void mergePicture(fennelin.api.circle.v1.Picture value) {
        value.getClass();
        if (picture_ != null &&
                picture_ != fennelin.api.circle.v1.Picture.getDefaultInstance()) {
            picture_ =
                    fennelin.api.circle.v1.Picture.newBuilder(picture_).mergeFrom(value).buildPartial();
        } else {
            picture_ = value;
        }

    }

    /**
     * <pre>
     * 圖片
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
     */
    private void clearPicture() {
        picture_ = null;

    }

    public static final int LIKES_COUNT_FIELD_NUMBER = 5;
    private long likesCount_;

    /**
     * <pre>
     * 收藏數
     * </pre>
     * <p>
     * <code>int64 likes_count = 5;</code>
     *
     * @return The likesCount.
     */
    @java.lang.Override
    public long getLikesCount() {
        return likesCount_;
    }

    /**
     * <pre>
     * 收藏數
     * </pre>
     * <p>
     * <code>int64 likes_count = 5;</code>
     *
     * @param value The likesCount to set.
     */
    private void setLikesCount(long value) {

        likesCount_ = value;
    }

    /**
     * <pre>
     * 收藏數
     * </pre>
     * <p>
     * <code>int64 likes_count = 5;</code>
     */
    private void clearLikesCount() {

        likesCount_ = 0L;
    }

    public static final int DID_I_LIKE_FIELD_NUMBER = 6;
    private boolean didILike_;

    /**
     * <pre>
     * 是否收藏
     * </pre>
     * <p>
     * <code>bool did_i_like = 6;</code>
     *
     * @return The didILike.
     */
    @java.lang.Override
    public boolean getDidILike() {
        return didILike_;
    }

    /**
     * <pre>
     * 是否收藏
     * </pre>
     * <p>
     * <code>bool did_i_like = 6;</code>
     *
     * @param value The didILike to set.
     */
    private void setDidILike(boolean value) {

        didILike_ = value;
    }

    /**
     * <pre>
     * 是否收藏
     * </pre>
     * <p>
     * <code>bool did_i_like = 6;</code>
     */
    private void clearDidILike() {

        didILike_ = false;
    }

    public static final int CREATED_TIME_FIELD_NUMBER = 7;
    private long createdTime_;

    /**
     * <pre>
     * 建立時間
     * </pre>
     * <p>
     * <code>int64 created_time = 7;</code>
     *
     * @return The createdTime.
     */
    @java.lang.Override
    public long getCreatedTime() {
        return createdTime_;
    }

    /**
     * <pre>
     * 建立時間
     * </pre>
     * <p>
     * <code>int64 created_time = 7;</code>
     *
     * @param value The createdTime to set.
     */
    private void setCreatedTime(long value) {

        createdTime_ = value;
    }

    /**
     * <pre>
     * 建立時間
     * </pre>
     * <p>
     * <code>int64 created_time = 7;</code>
     */
    private void clearCreatedTime() {

        createdTime_ = 0L;
    }

    public static final int LAST_UPDATE_TIME_FIELD_NUMBER = 8;
    private long lastUpdateTime_;

    /**
     * <pre>
     * 最後更新時間
     * </pre>
     * <p>
     * <code>int64 last_update_time = 8;</code>
     *
     * @return The lastUpdateTime.
     */
    @java.lang.Override
    public long getLastUpdateTime() {
        return lastUpdateTime_;
    }

    /**
     * <pre>
     * 最後更新時間
     * </pre>
     * <p>
     * <code>int64 last_update_time = 8;</code>
     *
     * @param value The lastUpdateTime to set.
     */
    private void setLastUpdateTime(long value) {

        lastUpdateTime_ = value;
    }

    /**
     * <pre>
     * 最後更新時間
     * </pre>
     * <p>
     * <code>int64 last_update_time = 8;</code>
     */
    private void clearLastUpdateTime() {

        lastUpdateTime_ = 0L;
    }

    public static final int STATUS_FIELD_NUMBER = 9;
    private int status_;

    /**
     * <pre>
     * 狀態
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
     *
     * @return The enum numeric value on the wire for status.
     */
    @java.lang.Override
    public int getStatusValue() {
        return status_;
    }

    /**
     * <pre>
     * 狀態
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
     *
     * @return The status.
     */
    @java.lang.Override
    public fennelin.api.circle.v1.ResourceStatusEnum getStatus() {
        fennelin.api.circle.v1.ResourceStatusEnum result = fennelin.api.circle.v1.ResourceStatusEnum.forNumber(status_);
        return result == null ? fennelin.api.circle.v1.ResourceStatusEnum.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * 狀態
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
     *
     * @param value The enum numeric value on the wire for status to set.
     */
    private void setStatusValue(int value) {
        status_ = value;
    }

    /**
     * <pre>
     * 狀態
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
     *
     * @param value The status to set.
     */
    private void setStatus(fennelin.api.circle.v1.ResourceStatusEnum value) {
        status_ = value.getNumber();

    }

    /**
     * <pre>
     * 狀態
     * </pre>
     * <p>
     * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
     */
    private void clearStatus() {

        status_ = 0;
    }

    public static final int TOTAL_VIEW_COUNT_FIELD_NUMBER = 10;
    private long totalViewCount_;

    /**
     * <pre>
     * 總觀看數
     * </pre>
     * <p>
     * <code>int64 total_view_count = 10;</code>
     *
     * @return The totalViewCount.
     */
    @java.lang.Override
    public long getTotalViewCount() {
        return totalViewCount_;
    }

    /**
     * <pre>
     * 總觀看數
     * </pre>
     * <p>
     * <code>int64 total_view_count = 10;</code>
     *
     * @param value The totalViewCount to set.
     */
    private void setTotalViewCount(long value) {

        totalViewCount_ = value;
    }

    /**
     * <pre>
     * 總觀看數
     * </pre>
     * <p>
     * <code>int64 total_view_count = 10;</code>
     */
    private void clearTotalViewCount() {

        totalViewCount_ = 0L;
    }

    public static final int TITLE_FIELD_NUMBER = 11;
    private java.lang.String title_;

    /**
     * <pre>
     * 文章標題
     * </pre>
     * <p>
     * <code>string title = 11;</code>
     *
     * @return The title.
     */
    @java.lang.Override
    public java.lang.String getTitle() {
        return title_;
    }

    /**
     * <pre>
     * 文章標題
     * </pre>
     * <p>
     * <code>string title = 11;</code>
     *
     * @return The bytes for title.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getTitleBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(title_);
    }

    /**
     * <pre>
     * 文章標題
     * </pre>
     * <p>
     * <code>string title = 11;</code>
     *
     * @param value The title to set.
     */
    private void setTitle(
            java.lang.String value) {
        value.getClass();

        title_ = value;
    }

    /**
     * <pre>
     * 文章標題
     * </pre>
     * <p>
     * <code>string title = 11;</code>
     */
    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }

    /**
     * <pre>
     * 文章標題
     * </pre>
     * <p>
     * <code>string title = 11;</code>
     *
     * @param value The bytes for title to set.
     */
    private void setTitleBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int CONTENT_FIELD_NUMBER = 12;
    private java.lang.String content_;

    /**
     * <pre>
     * 文章內容
     * </pre>
     * <p>
     * <code>string content = 12;</code>
     *
     * @return The content.
     */
    @java.lang.Override
    public java.lang.String getContent() {
        return content_;
    }

    /**
     * <pre>
     * 文章內容
     * </pre>
     * <p>
     * <code>string content = 12;</code>
     *
     * @return The bytes for content.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getContentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }

    /**
     * <pre>
     * 文章內容
     * </pre>
     * <p>
     * <code>string content = 12;</code>
     *
     * @param value The content to set.
     */
    private void setContent(
            java.lang.String value) {
        value.getClass();

        content_ = value;
    }

    /**
     * <pre>
     * 文章內容
     * </pre>
     * <p>
     * <code>string content = 12;</code>
     */
    private void clearContent() {

        content_ = getDefaultInstance().getContent();
    }

    /**
     * <pre>
     * 文章內容
     * </pre>
     * <p>
     * <code>string content = 12;</code>
     *
     * @param value The bytes for content to set.
     */
    private void setContentBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        content_ = value.toStringUtf8();

    }

    public static fennelin.api.circle.v1.PostInfo parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.circle.v1.PostInfo parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.circle.v1.PostInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.circle.v1.PostInfo parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.circle.v1.PostInfo parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.circle.v1.PostInfo parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.circle.v1.PostInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.circle.v1.PostInfo parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static fennelin.api.circle.v1.PostInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.circle.v1.PostInfo parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static fennelin.api.circle.v1.PostInfo parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.circle.v1.PostInfo parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(fennelin.api.circle.v1.PostInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *貼文資訊
     * </pre>
     * <p>
     * Protobuf type {@code fennelin.api.circle.v1.PostInfo}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    fennelin.api.circle.v1.PostInfo, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.circle.v1.PostInfo)
            fennelin.api.circle.v1.PostInfoOrBuilder {
        // Construct using fennelin.api.circle.v1.PostInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 貼文編號
         * </pre>
         * <p>
         * <code>string post_id = 1;</code>
         *
         * @return The postId.
         */
        @java.lang.Override
        public java.lang.String getPostId() {
            return instance.getPostId();
        }

        /**
         * <pre>
         * 貼文編號
         * </pre>
         * <p>
         * <code>string post_id = 1;</code>
         *
         * @return The bytes for postId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPostIdBytes() {
            return instance.getPostIdBytes();
        }

        /**
         * <pre>
         * 貼文編號
         * </pre>
         * <p>
         * <code>string post_id = 1;</code>
         *
         * @param value The postId to set.
         * @return This builder for chaining.
         */
        public Builder setPostId(
                java.lang.String value) {
            copyOnWrite();
            instance.setPostId(value);
            return this;
        }

        /**
         * <pre>
         * 貼文編號
         * </pre>
         * <p>
         * <code>string post_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPostId() {
            copyOnWrite();
            instance.clearPostId();
            return this;
        }

        /**
         * <pre>
         * 貼文編號
         * </pre>
         * <p>
         * <code>string post_id = 1;</code>
         *
         * @param value The bytes for postId to set.
         * @return This builder for chaining.
         */
        public Builder setPostIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPostIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * 作者
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
         */
        @java.lang.Override
        public boolean hasAuthor() {
            return instance.hasAuthor();
        }

        /**
         * <pre>
         * 作者
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
         *
         * @return The author.
         */
        @java.lang.Override
        public fennelin.api.circle.v1.AccountInfo getAuthor() {
            return instance.getAuthor();
        }

        /**
         * <pre>
         * 作者
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
         */
        public Builder setAuthor(fennelin.api.circle.v1.AccountInfo value) {
            copyOnWrite();
            instance.setAuthor(value);
            return this;
        }

        /**
         * <pre>
         * 作者
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
         */
        public Builder setAuthor(
                fennelin.api.circle.v1.AccountInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setAuthor(builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * 作者
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
         */
        public Builder mergeAuthor(fennelin.api.circle.v1.AccountInfo value) {
            copyOnWrite();
            instance.mergeAuthor(value);
            return this;
        }

        /**
         * <pre>
         * 作者
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.AccountInfo author = 2;</code>
         */
        public Builder clearAuthor() {
            copyOnWrite();
            instance.clearAuthor();
            return this;
        }


        /**
         * <pre>
         * 內容
         * </pre>
         * <p>
         * <code>string show_content = 3;</code>
         *
         * @return The showContent.
         */
        @java.lang.Override
        public java.lang.String getShowContent() {
            return instance.getShowContent();
        }

        /**
         * <pre>
         * 內容
         * </pre>
         * <p>
         * <code>string show_content = 3;</code>
         *
         * @return The bytes for showContent.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getShowContentBytes() {
            return instance.getShowContentBytes();
        }

        /**
         * <pre>
         * 內容
         * </pre>
         * <p>
         * <code>string show_content = 3;</code>
         *
         * @param value The showContent to set.
         * @return This builder for chaining.
         */
        public Builder setShowContent(
                java.lang.String value) {
            copyOnWrite();
            instance.setShowContent(value);
            return this;
        }

        /**
         * <pre>
         * 內容
         * </pre>
         * <p>
         * <code>string show_content = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearShowContent() {
            copyOnWrite();
            instance.clearShowContent();
            return this;
        }

        /**
         * <pre>
         * 內容
         * </pre>
         * <p>
         * <code>string show_content = 3;</code>
         *
         * @param value The bytes for showContent to set.
         * @return This builder for chaining.
         */
        public Builder setShowContentBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setShowContentBytes(value);
            return this;
        }


        /**
         * <pre>
         * 圖片
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
         */
        @java.lang.Override
        public boolean hasPicture() {
            return instance.hasPicture();
        }

        /**
         * <pre>
         * 圖片
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
         *
         * @return The picture.
         */
        @java.lang.Override
        public fennelin.api.circle.v1.Picture getPicture() {
            return instance.getPicture();
        }

        /**
         * <pre>
         * 圖片
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
         */
        public Builder setPicture(fennelin.api.circle.v1.Picture value) {
            copyOnWrite();
            instance.setPicture(value);
            return this;
        }

        /**
         * <pre>
         * 圖片
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
         */
        public Builder setPicture(
                fennelin.api.circle.v1.Picture.Builder builderForValue) {
            copyOnWrite();
            instance.setPicture(builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * 圖片
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
         */
        public Builder mergePicture(fennelin.api.circle.v1.Picture value) {
            copyOnWrite();
            instance.mergePicture(value);
            return this;
        }

        /**
         * <pre>
         * 圖片
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.Picture picture = 4;</code>
         */
        public Builder clearPicture() {
            copyOnWrite();
            instance.clearPicture();
            return this;
        }


        /**
         * <pre>
         * 收藏數
         * </pre>
         * <p>
         * <code>int64 likes_count = 5;</code>
         *
         * @return The likesCount.
         */
        @java.lang.Override
        public long getLikesCount() {
            return instance.getLikesCount();
        }

        /**
         * <pre>
         * 收藏數
         * </pre>
         * <p>
         * <code>int64 likes_count = 5;</code>
         *
         * @param value The likesCount to set.
         * @return This builder for chaining.
         */
        public Builder setLikesCount(long value) {
            copyOnWrite();
            instance.setLikesCount(value);
            return this;
        }

        /**
         * <pre>
         * 收藏數
         * </pre>
         * <p>
         * <code>int64 likes_count = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLikesCount() {
            copyOnWrite();
            instance.clearLikesCount();
            return this;
        }


        /**
         * <pre>
         * 是否收藏
         * </pre>
         * <p>
         * <code>bool did_i_like = 6;</code>
         *
         * @return The didILike.
         */
        @java.lang.Override
        public boolean getDidILike() {
            return instance.getDidILike();
        }

        /**
         * <pre>
         * 是否收藏
         * </pre>
         * <p>
         * <code>bool did_i_like = 6;</code>
         *
         * @param value The didILike to set.
         * @return This builder for chaining.
         */
        public Builder setDidILike(boolean value) {
            copyOnWrite();
            instance.setDidILike(value);
            return this;
        }

        /**
         * <pre>
         * 是否收藏
         * </pre>
         * <p>
         * <code>bool did_i_like = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDidILike() {
            copyOnWrite();
            instance.clearDidILike();
            return this;
        }


        /**
         * <pre>
         * 建立時間
         * </pre>
         * <p>
         * <code>int64 created_time = 7;</code>
         *
         * @return The createdTime.
         */
        @java.lang.Override
        public long getCreatedTime() {
            return instance.getCreatedTime();
        }

        /**
         * <pre>
         * 建立時間
         * </pre>
         * <p>
         * <code>int64 created_time = 7;</code>
         *
         * @param value The createdTime to set.
         * @return This builder for chaining.
         */
        public Builder setCreatedTime(long value) {
            copyOnWrite();
            instance.setCreatedTime(value);
            return this;
        }

        /**
         * <pre>
         * 建立時間
         * </pre>
         * <p>
         * <code>int64 created_time = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCreatedTime() {
            copyOnWrite();
            instance.clearCreatedTime();
            return this;
        }


        /**
         * <pre>
         * 最後更新時間
         * </pre>
         * <p>
         * <code>int64 last_update_time = 8;</code>
         *
         * @return The lastUpdateTime.
         */
        @java.lang.Override
        public long getLastUpdateTime() {
            return instance.getLastUpdateTime();
        }

        /**
         * <pre>
         * 最後更新時間
         * </pre>
         * <p>
         * <code>int64 last_update_time = 8;</code>
         *
         * @param value The lastUpdateTime to set.
         * @return This builder for chaining.
         */
        public Builder setLastUpdateTime(long value) {
            copyOnWrite();
            instance.setLastUpdateTime(value);
            return this;
        }

        /**
         * <pre>
         * 最後更新時間
         * </pre>
         * <p>
         * <code>int64 last_update_time = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastUpdateTime() {
            copyOnWrite();
            instance.clearLastUpdateTime();
            return this;
        }


        /**
         * <pre>
         * 狀態
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
         *
         * @return The enum numeric value on the wire for status.
         */
        @java.lang.Override
        public int getStatusValue() {
            return instance.getStatusValue();
        }

        /**
         * <pre>
         * 狀態
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
         *
         * @param value The enum numeric value on the wire for status to set.
         * @return This builder for chaining.
         */
        public Builder setStatusValue(int value) {
            copyOnWrite();
            instance.setStatusValue(value);
            return this;
        }

        /**
         * <pre>
         * 狀態
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
         *
         * @return The status.
         */
        @java.lang.Override
        public fennelin.api.circle.v1.ResourceStatusEnum getStatus() {
            return instance.getStatus();
        }

        /**
         * <pre>
         * 狀態
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
         *
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(fennelin.api.circle.v1.ResourceStatusEnum value) {
            copyOnWrite();
            instance.setStatus(value);
            return this;
        }

        /**
         * <pre>
         * 狀態
         * </pre>
         * <p>
         * <code>.fennelin.api.circle.v1.ResourceStatusEnum status = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatus() {
            copyOnWrite();
            instance.clearStatus();
            return this;
        }


        /**
         * <pre>
         * 總觀看數
         * </pre>
         * <p>
         * <code>int64 total_view_count = 10;</code>
         *
         * @return The totalViewCount.
         */
        @java.lang.Override
        public long getTotalViewCount() {
            return instance.getTotalViewCount();
        }

        /**
         * <pre>
         * 總觀看數
         * </pre>
         * <p>
         * <code>int64 total_view_count = 10;</code>
         *
         * @param value The totalViewCount to set.
         * @return This builder for chaining.
         */
        public Builder setTotalViewCount(long value) {
            copyOnWrite();
            instance.setTotalViewCount(value);
            return this;
        }

        /**
         * <pre>
         * 總觀看數
         * </pre>
         * <p>
         * <code>int64 total_view_count = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTotalViewCount() {
            copyOnWrite();
            instance.clearTotalViewCount();
            return this;
        }


        /**
         * <pre>
         * 文章標題
         * </pre>
         * <p>
         * <code>string title = 11;</code>
         *
         * @return The title.
         */
        @java.lang.Override
        public java.lang.String getTitle() {
            return instance.getTitle();
        }

        /**
         * <pre>
         * 文章標題
         * </pre>
         * <p>
         * <code>string title = 11;</code>
         *
         * @return The bytes for title.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTitleBytes() {
            return instance.getTitleBytes();
        }

        /**
         * <pre>
         * 文章標題
         * </pre>
         * <p>
         * <code>string title = 11;</code>
         *
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                java.lang.String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }

        /**
         * <pre>
         * 文章標題
         * </pre>
         * <p>
         * <code>string title = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }

        /**
         * <pre>
         * 文章標題
         * </pre>
         * <p>
         * <code>string title = 11;</code>
         *
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTitleBytes(value);
            return this;
        }


        /**
         * <pre>
         * 文章內容
         * </pre>
         * <p>
         * <code>string content = 12;</code>
         *
         * @return The content.
         */
        @java.lang.Override
        public java.lang.String getContent() {
            return instance.getContent();
        }

        /**
         * <pre>
         * 文章內容
         * </pre>
         * <p>
         * <code>string content = 12;</code>
         *
         * @return The bytes for content.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getContentBytes() {
            return instance.getContentBytes();
        }

        /**
         * <pre>
         * 文章內容
         * </pre>
         * <p>
         * <code>string content = 12;</code>
         *
         * @param value The content to set.
         * @return This builder for chaining.
         */
        public Builder setContent(
                java.lang.String value) {
            copyOnWrite();
            instance.setContent(value);
            return this;
        }

        /**
         * <pre>
         * 文章內容
         * </pre>
         * <p>
         * <code>string content = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearContent() {
            copyOnWrite();
            instance.clearContent();
            return this;
        }

        /**
         * <pre>
         * 文章內容
         * </pre>
         * <p>
         * <code>string content = 12;</code>
         *
         * @param value The bytes for content to set.
         * @return This builder for chaining.
         */
        public Builder setContentBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setContentBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.circle.v1.PostInfo)
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new fennelin.api.circle.v1.PostInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "postId_",
                        "author_",
                        "showContent_",
                        "picture_",
                        "likesCount_",
                        "didILike_",
                        "createdTime_",
                        "lastUpdateTime_",
                        "status_",
                        "totalViewCount_",
                        "title_",
                        "content_",
                };
                java.lang.String info =
                        "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0208\u0002\t\u0003\u0208\u0004\t\u0005\u0003" +
                                "\u0006\u0007\u0007\u0003\b\u0003\t\f\n\u0003\u000b\u0208\f\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<fennelin.api.circle.v1.PostInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (fennelin.api.circle.v1.PostInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<fennelin.api.circle.v1.PostInfo>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:fennelin.api.circle.v1.PostInfo)
    private static final fennelin.api.circle.v1.PostInfo DEFAULT_INSTANCE;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new PostInfo();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                PostInfo.class, DEFAULT_INSTANCE);
    }

    public static fennelin.api.circle.v1.PostInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<PostInfo> PARSER;

    public static com.google.protobuf.Parser<PostInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
