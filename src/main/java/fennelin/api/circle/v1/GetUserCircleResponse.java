package fennelin.api.circle.v1;

/**
 * Protobuf type {@code GetUserCircleResponse}
 */
public  final class GetUserCircleResponse extends
        com.google.protobuf.GeneratedMessageLite<
                GetUserCircleResponse, GetUserCircleResponse.Builder> implements
        GetUserCircleResponseOrBuilder {
    private GetUserCircleResponse() {
        pictures_ = emptyProtobufList();
        circleUserId_ = "";
    }
    public static final int FOLLOWING_COUNT_FIELD_NUMBER = 1;
    private long followingCount_;
    /**
     * <pre>
     * Following count of circle user
     * </pre>
     *
     * <code>uint64 following_count = 1;</code>
     * @return The followingCount.
     */
    @java.lang.Override
    public long getFollowingCount() {
        return followingCount_;
    }
    /**
     * <pre>
     * Following count of circle user
     * </pre>
     *
     * <code>uint64 following_count = 1;</code>
     * @param value The followingCount to set.
     */
    private void setFollowingCount(long value) {

        followingCount_ = value;
    }
    /**
     * <pre>
     * Following count of circle user
     * </pre>
     *
     * <code>uint64 following_count = 1;</code>
     */
    private void clearFollowingCount() {

        followingCount_ = 0L;
    }

    public static final int FOLLOWER_COUNT_FIELD_NUMBER = 2;
    private long followerCount_;
    /**
     * <pre>
     * Follower count of circle user
     * </pre>
     *
     * <code>uint64 follower_count = 2;</code>
     * @return The followerCount.
     */
    @java.lang.Override
    public long getFollowerCount() {
        return followerCount_;
    }
    /**
     * <pre>
     * Follower count of circle user
     * </pre>
     *
     * <code>uint64 follower_count = 2;</code>
     * @param value The followerCount to set.
     */
    private void setFollowerCount(long value) {

        followerCount_ = value;
    }
    /**
     * <pre>
     * Follower count of circle user
     * </pre>
     *
     * <code>uint64 follower_count = 2;</code>
     */
    private void clearFollowerCount() {

        followerCount_ = 0L;
    }

    public static final int POST_COUNT_FIELD_NUMBER = 3;
    private long postCount_;
    /**
     * <pre>
     * Count of circle user post
     * </pre>
     *
     * <code>uint64 post_count = 3;</code>
     * @return The postCount.
     */
    @java.lang.Override
    public long getPostCount() {
        return postCount_;
    }
    /**
     * <pre>
     * Count of circle user post
     * </pre>
     *
     * <code>uint64 post_count = 3;</code>
     * @param value The postCount to set.
     */
    private void setPostCount(long value) {

        postCount_ = value;
    }
    /**
     * <pre>
     * Count of circle user post
     * </pre>
     *
     * <code>uint64 post_count = 3;</code>
     */
    private void clearPostCount() {

        postCount_ = 0L;
    }

    public static final int PICTURES_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<fennelin.api.circle.v1.Picture> pictures_;
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    @java.lang.Override
    public java.util.List<fennelin.api.circle.v1.Picture> getPicturesList() {
        return pictures_;
    }
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    public java.util.List<? extends fennelin.api.circle.v1.PictureOrBuilder>
    getPicturesOrBuilderList() {
        return pictures_;
    }
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    @java.lang.Override
    public int getPicturesCount() {
        return pictures_.size();
    }
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    @java.lang.Override
    public fennelin.api.circle.v1.Picture getPictures(int index) {
        return pictures_.get(index);
    }
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    public fennelin.api.circle.v1.PictureOrBuilder getPicturesOrBuilder(
            int index) {
        return pictures_.get(index);
    }
    private void ensurePicturesIsMutable() {
        com.google.protobuf.Internal.ProtobufList<fennelin.api.circle.v1.Picture> tmp = pictures_;
        if (!tmp.isModifiable()) {
            pictures_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    private void setPictures(
            int index, fennelin.api.circle.v1.Picture value) {
        value.getClass();
        ensurePicturesIsMutable();
        pictures_.set(index, value);
    }
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    private void addPictures(fennelin.api.circle.v1.Picture value) {
        value.getClass();
        ensurePicturesIsMutable();
        pictures_.add(value);
    }
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    private void addPictures(
            int index, fennelin.api.circle.v1.Picture value) {
        value.getClass();
        ensurePicturesIsMutable();
        pictures_.add(index, value);
    }
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    private void addAllPictures(
            java.lang.Iterable<? extends fennelin.api.circle.v1.Picture> values) {
        ensurePicturesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, pictures_);
    }
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    private void clearPictures() {
        pictures_ = emptyProtobufList();
    }
    /**
     * <pre>
     * List of circle user post's picture
     * It can be empty
     * </pre>
     *
     * <code>repeated Picture pictures = 4;</code>
     */
    private void removePictures(int index) {
        ensurePicturesIsMutable();
        pictures_.remove(index);
    }

    public static final int CIRCLE_USER_ID_FIELD_NUMBER = 5;
    private java.lang.String circleUserId_;
    /**
     * <pre>
     * User's Circle ID
     * It can be empty
     * </pre>
     *
     * <code>string circle_user_id = 5;</code>
     * @return The circleUserId.
     */
    @java.lang.Override
    public java.lang.String getCircleUserId() {
        return circleUserId_;
    }
    /**
     * <pre>
     * User's Circle ID
     * It can be empty
     * </pre>
     *
     * <code>string circle_user_id = 5;</code>
     * @return The bytes for circleUserId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getCircleUserIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(circleUserId_);
    }
    /**
     * <pre>
     * User's Circle ID
     * It can be empty
     * </pre>
     *
     * <code>string circle_user_id = 5;</code>
     * @param value The circleUserId to set.
     */
    private void setCircleUserId(
            java.lang.String value) {
        value.getClass();

        circleUserId_ = value;
    }
    /**
     * <pre>
     * User's Circle ID
     * It can be empty
     * </pre>
     *
     * <code>string circle_user_id = 5;</code>
     */
    private void clearCircleUserId() {

        circleUserId_ = getDefaultInstance().getCircleUserId();
    }
    /**
     * <pre>
     * User's Circle ID
     * It can be empty
     * </pre>
     *
     * <code>string circle_user_id = 5;</code>
     * @param value The bytes for circleUserId to set.
     */
    private void setCircleUserIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        circleUserId_ = value.toStringUtf8();

    }

    public static final int USER_FIELD_NUMBER = 6;
    private fennelin.api.circle.v1.AccountInfo user_;
    /**
     * <pre>
     * Account information of user
     * </pre>
     *
     * <code>AccountInfo user = 6;</code>
     */
    @java.lang.Override
    public boolean hasUser() {
        return user_ != null;
    }
    /**
     * <pre>
     * Account information of user
     * </pre>
     *
     * <code>AccountInfo user = 6;</code>
     */
    @java.lang.Override
    public fennelin.api.circle.v1.AccountInfo getUser() {
        return user_ == null ? fennelin.api.circle.v1.AccountInfo.getDefaultInstance() : user_;
    }
    /**
     * <pre>
     * Account information of user
     * </pre>
     *
     * <code>AccountInfo user = 6;</code>
     */
    private void setUser(fennelin.api.circle.v1.AccountInfo value) {
        value.getClass();
        user_ = value;

    }
    /**
     * <pre>
     * Account information of user
     * </pre>
     *
     * <code>AccountInfo user = 6;</code>
     */
    private void mergeUser(fennelin.api.circle.v1.AccountInfo value) {
        value.getClass();
        if (user_ != null &&
                user_ != fennelin.api.circle.v1.AccountInfo.getDefaultInstance()) {
            user_ =
                    fennelin.api.circle.v1.AccountInfo.newBuilder(user_).mergeFrom(value).buildPartial();
        } else {
            user_ = value;
        }

    }
    /**
     * <pre>
     * Account information of user
     * </pre>
     *
     * <code>AccountInfo user = 6;</code>
     */
    private void clearUser() {
        user_ = null;

    }

    public static final int LIKES_COUNT_FIELD_NUMBER = 7;
    private long likesCount_;
    /**
     * <pre>
     * Count of circle user liked
     * </pre>
     *
     * <code>uint64 likes_count = 7;</code>
     * @return The likesCount.
     */
    @java.lang.Override
    public long getLikesCount() {
        return likesCount_;
    }
    /**
     * <pre>
     * Count of circle user liked
     * </pre>
     *
     * <code>uint64 likes_count = 7;</code>
     * @param value The likesCount to set.
     */
    private void setLikesCount(long value) {

        likesCount_ = value;
    }
    /**
     * <pre>
     * Count of circle user liked
     * </pre>
     *
     * <code>uint64 likes_count = 7;</code>
     */
    private void clearLikesCount() {

        likesCount_ = 0L;
    }

    public static fennelin.api.circle.v1.GetUserCircleResponse parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static fennelin.api.circle.v1.GetUserCircleResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(fennelin.api.circle.v1.GetUserCircleResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code GetUserCircleResponse}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    fennelin.api.circle.v1.GetUserCircleResponse, Builder> implements
            fennelin.api.circle.v1.GetUserCircleResponseOrBuilder {
        // Construct using fennelin.api.circle.v1.GetUserCircleResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * Following count of circle user
         * </pre>
         *
         * <code>uint64 following_count = 1;</code>
         * @return The followingCount.
         */
        @java.lang.Override
        public long getFollowingCount() {
            return instance.getFollowingCount();
        }
        /**
         * <pre>
         * Following count of circle user
         * </pre>
         *
         * <code>uint64 following_count = 1;</code>
         * @param value The followingCount to set.
         * @return This builder for chaining.
         */
        public Builder setFollowingCount(long value) {
            copyOnWrite();
            instance.setFollowingCount(value);
            return this;
        }
        /**
         * <pre>
         * Following count of circle user
         * </pre>
         *
         * <code>uint64 following_count = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearFollowingCount() {
            copyOnWrite();
            instance.clearFollowingCount();
            return this;
        }

        /**
         * <pre>
         * Follower count of circle user
         * </pre>
         *
         * <code>uint64 follower_count = 2;</code>
         * @return The followerCount.
         */
        @java.lang.Override
        public long getFollowerCount() {
            return instance.getFollowerCount();
        }
        /**
         * <pre>
         * Follower count of circle user
         * </pre>
         *
         * <code>uint64 follower_count = 2;</code>
         * @param value The followerCount to set.
         * @return This builder for chaining.
         */
        public Builder setFollowerCount(long value) {
            copyOnWrite();
            instance.setFollowerCount(value);
            return this;
        }
        /**
         * <pre>
         * Follower count of circle user
         * </pre>
         *
         * <code>uint64 follower_count = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearFollowerCount() {
            copyOnWrite();
            instance.clearFollowerCount();
            return this;
        }

        /**
         * <pre>
         * Count of circle user post
         * </pre>
         *
         * <code>uint64 post_count = 3;</code>
         * @return The postCount.
         */
        @java.lang.Override
        public long getPostCount() {
            return instance.getPostCount();
        }
        /**
         * <pre>
         * Count of circle user post
         * </pre>
         *
         * <code>uint64 post_count = 3;</code>
         * @param value The postCount to set.
         * @return This builder for chaining.
         */
        public Builder setPostCount(long value) {
            copyOnWrite();
            instance.setPostCount(value);
            return this;
        }
        /**
         * <pre>
         * Count of circle user post
         * </pre>
         *
         * <code>uint64 post_count = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearPostCount() {
            copyOnWrite();
            instance.clearPostCount();
            return this;
        }

        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        @java.lang.Override
        public java.util.List<fennelin.api.circle.v1.Picture> getPicturesList() {
            return java.util.Collections.unmodifiableList(
                    instance.getPicturesList());
        }
        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        @java.lang.Override
        public int getPicturesCount() {
            return instance.getPicturesCount();
        }/**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        @java.lang.Override
        public fennelin.api.circle.v1.Picture getPictures(int index) {
            return instance.getPictures(index);
        }
        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        public Builder setPictures(
                int index, fennelin.api.circle.v1.Picture value) {
            copyOnWrite();
            instance.setPictures(index, value);
            return this;
        }
        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        public Builder setPictures(
                int index, fennelin.api.circle.v1.Picture.Builder builderForValue) {
            copyOnWrite();
            instance.setPictures(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        public Builder addPictures(fennelin.api.circle.v1.Picture value) {
            copyOnWrite();
            instance.addPictures(value);
            return this;
        }
        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        public Builder addPictures(
                int index, fennelin.api.circle.v1.Picture value) {
            copyOnWrite();
            instance.addPictures(index, value);
            return this;
        }
        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        public Builder addPictures(
                fennelin.api.circle.v1.Picture.Builder builderForValue) {
            copyOnWrite();
            instance.addPictures(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        public Builder addPictures(
                int index, fennelin.api.circle.v1.Picture.Builder builderForValue) {
            copyOnWrite();
            instance.addPictures(index,
                    builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        public Builder addAllPictures(
                java.lang.Iterable<? extends fennelin.api.circle.v1.Picture> values) {
            copyOnWrite();
            instance.addAllPictures(values);
            return this;
        }
        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        public Builder clearPictures() {
            copyOnWrite();
            instance.clearPictures();
            return this;
        }
        /**
         * <pre>
         * List of circle user post's picture
         * It can be empty
         * </pre>
         *
         * <code>repeated Picture pictures = 4;</code>
         */
        public Builder removePictures(int index) {
            copyOnWrite();
            instance.removePictures(index);
            return this;
        }

        /**
         * <pre>
         * User's Circle ID
         * It can be empty
         * </pre>
         *
         * <code>string circle_user_id = 5;</code>
         * @return The circleUserId.
         */
        @java.lang.Override
        public java.lang.String getCircleUserId() {
            return instance.getCircleUserId();
        }
        /**
         * <pre>
         * User's Circle ID
         * It can be empty
         * </pre>
         *
         * <code>string circle_user_id = 5;</code>
         * @return The bytes for circleUserId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getCircleUserIdBytes() {
            return instance.getCircleUserIdBytes();
        }
        /**
         * <pre>
         * User's Circle ID
         * It can be empty
         * </pre>
         *
         * <code>string circle_user_id = 5;</code>
         * @param value The circleUserId to set.
         * @return This builder for chaining.
         */
        public Builder setCircleUserId(
                java.lang.String value) {
            copyOnWrite();
            instance.setCircleUserId(value);
            return this;
        }
        /**
         * <pre>
         * User's Circle ID
         * It can be empty
         * </pre>
         *
         * <code>string circle_user_id = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearCircleUserId() {
            copyOnWrite();
            instance.clearCircleUserId();
            return this;
        }
        /**
         * <pre>
         * User's Circle ID
         * It can be empty
         * </pre>
         *
         * <code>string circle_user_id = 5;</code>
         * @param value The bytes for circleUserId to set.
         * @return This builder for chaining.
         */
        public Builder setCircleUserIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCircleUserIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * Account information of user
         * </pre>
         *
         * <code>AccountInfo user = 6;</code>
         */
        @java.lang.Override
        public boolean hasUser() {
            return instance.hasUser();
        }
        /**
         * <pre>
         * Account information of user
         * </pre>
         *
         * <code>AccountInfo user = 6;</code>
         */
        @java.lang.Override
        public fennelin.api.circle.v1.AccountInfo getUser() {
            return instance.getUser();
        }
        /**
         * <pre>
         * Account information of user
         * </pre>
         *
         * <code>AccountInfo user = 6;</code>
         */
        public Builder setUser(fennelin.api.circle.v1.AccountInfo value) {
            copyOnWrite();
            instance.setUser(value);
            return this;
        }
        /**
         * <pre>
         * Account information of user
         * </pre>
         *
         * <code>AccountInfo user = 6;</code>
         */
        public Builder setUser(
                fennelin.api.circle.v1.AccountInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setUser(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * Account information of user
         * </pre>
         *
         * <code>AccountInfo user = 6;</code>
         */
        public Builder mergeUser(fennelin.api.circle.v1.AccountInfo value) {
            copyOnWrite();
            instance.mergeUser(value);
            return this;
        }
        /**
         * <pre>
         * Account information of user
         * </pre>
         *
         * <code>AccountInfo user = 6;</code>
         */
        public Builder clearUser() {  copyOnWrite();
            instance.clearUser();
            return this;
        }

        /**
         * <pre>
         * Count of circle user liked
         * </pre>
         *
         * <code>uint64 likes_count = 7;</code>
         * @return The likesCount.
         */
        @java.lang.Override
        public long getLikesCount() {
            return instance.getLikesCount();
        }
        /**
         * <pre>
         * Count of circle user liked
         * </pre>
         *
         * <code>uint64 likes_count = 7;</code>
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
         * Count of circle user liked
         * </pre>
         *
         * <code>uint64 likes_count = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearLikesCount() {
            copyOnWrite();
            instance.clearLikesCount();
            return this;
        }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new fennelin.api.circle.v1.GetUserCircleResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[] {
                        "followingCount_",
                        "followerCount_",
                        "postCount_",
                        "pictures_",
                        fennelin.api.circle.v1.Picture.class,
                        "circleUserId_",
                        "user_",
                        "likesCount_",
                };
                java.lang.String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0003\u0002" +
                                "\u0003\u0003\u0003\u0004\u001b\u0005\u0208\u0006\t\u0007\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<fennelin.api.circle.v1.GetUserCircleResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (fennelin.api.circle.v1.GetUserCircleResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<fennelin.api.circle.v1.GetUserCircleResponse>(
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


    private static final fennelin.api.circle.v1.GetUserCircleResponse DEFAULT_INSTANCE;
    static {
        GetUserCircleResponse defaultInstance = new GetUserCircleResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                GetUserCircleResponse.class, defaultInstance);
    }

    public static fennelin.api.circle.v1.GetUserCircleResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<GetUserCircleResponse> PARSER;

    public static com.google.protobuf.Parser<GetUserCircleResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
