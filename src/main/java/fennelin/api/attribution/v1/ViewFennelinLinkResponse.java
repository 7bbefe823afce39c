package fennelin.api.attribution.v1;

public final class ViewFennelinLinkResponse extends
        com.google.protobuf.GeneratedMessageLite<
                ViewFennelinLinkResponse, ViewFennelinLinkResponse.Builder>
        implements
        ViewFennelinLinkResponseOrBuilder {
    private ViewFennelinLinkResponse() {
    }

    private int previewCase_ = 0;
    private java.lang.Object preview_;

    public enum PreviewCase {
        USER_PREVIEW(3),
        GROUP_PREVIEW(4),
        VOICE_ROOM_PREVIEW(5),
        PREVIEW_NOT_SET(0);
        private final int value;

        private PreviewCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static PreviewCase valueOf(int value) {
            return forNumber(value);
        }

        public static PreviewCase forNumber(int value) {
            switch (value) {
                case 3:
                    return USER_PREVIEW;
                case 4:
                    return GROUP_PREVIEW;
                case 5:
                    return VOICE_ROOM_PREVIEW;
                case 0:
                    return PREVIEW_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public PreviewCase
    getPreviewCase() {
        return PreviewCase.forNumber(
                previewCase_);
    }

    private void clearPreview() {
        previewCase_ = 0;
        preview_ = null;
    }

    public static final int SESSION_ID_FIELD_NUMBER = 1;
    private java.lang.String sessionId_ = "";

    /**
     * <code>string session_id = 1;</code>
     *
     * @return The sessionId.
     */
    @java.lang.Override
    public java.lang.String getSessionId() {
        return sessionId_;
    }

    /**
     * <code>string session_id = 1;</code>
     *
     * @return The bytes for sessionId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getSessionIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
    }

    /**
     * <code>string session_id = 1;</code>
     *
     * @param value The sessionId to set.
     */
    private void setSessionId(
            java.lang.String value) {
        value.getClass();

        sessionId_ = value;
    }

    /**
     * <code>string session_id = 1;</code>
     */
    private void clearSessionId() {

        sessionId_ = getDefaultInstance().getSessionId();
    }

    /**
     * <code>string session_id = 1;</code>
     *
     * @param value The bytes for sessionId to set.
     */
    private void setSessionIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        sessionId_ = value.toStringUtf8();

    }

    public static final int USER_ATTRIBUTION_ID_FIELD_NUMBER = 2;
    private java.lang.String userAttributionId_ = "";

    /**
     * <code>string user_attribution_id = 2;</code>
     *
     * @return The userAttributionId.
     */
    @java.lang.Override
    public java.lang.String getUserAttributionId() {
        return userAttributionId_;
    }

    /**
     * <code>string user_attribution_id = 2;</code>
     *
     * @return The bytes for userAttributionId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getUserAttributionIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userAttributionId_);
    }

    /**
     * <code>string user_attribution_id = 2;</code>
     *
     * @param value The userAttributionId to set.
     */
    private void setUserAttributionId(
            java.lang.String value) {
        value.getClass();

        userAttributionId_ = value;
    }

    /**
     * <code>string user_attribution_id = 2;</code>
     */
    private void clearUserAttributionId() {

        userAttributionId_ = getDefaultInstance().getUserAttributionId();
    }

    /**
     * <code>string user_attribution_id = 2;</code>
     *
     * @param value The bytes for userAttributionId to set.
     */
    private void setUserAttributionIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        userAttributionId_ = value.toStringUtf8();

    }

    public static final int USER_PREVIEW_FIELD_NUMBER = 3;

    /**
     * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
     *
     * @return Whether the userPreview field is set.
     */
    @java.lang.Override
    public boolean hasUserPreview() {
        return previewCase_ == 3;
    }

    /**
     * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
     *
     * @return The userPreview.
     */
    @java.lang.Override
    public fennelin.api.attribution.v1.UserPreview getUserPreview() {
        if (previewCase_ == 3) {
            return (fennelin.api.attribution.v1.UserPreview) preview_;
        }
        return fennelin.api.attribution.v1.UserPreview.getDefaultInstance();
    }

    /**
     * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
     */
    private void setUserPreview(fennelin.api.attribution.v1.UserPreview value) {
        value.getClass();
        preview_ = value;
        previewCase_ = 3;
    }

    /**
     * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeUserPreview(fennelin.api.attribution.v1.UserPreview value) {
        value.getClass();
        if (previewCase_ == 3 &&
                preview_ != fennelin.api.attribution.v1.UserPreview.getDefaultInstance()) {
            preview_ = fennelin.api.attribution.v1.UserPreview.newBuilder((fennelin.api.attribution.v1.UserPreview) preview_)
                    .mergeFrom(value).buildPartial();
        } else {
            preview_ = value;
        }
        previewCase_ = 3;
    }

    /**
     * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
     */
    private void clearUserPreview() {
        if (previewCase_ == 3) {
            previewCase_ = 0;
            preview_ = null;
        }
    }

    public static final int GROUP_PREVIEW_FIELD_NUMBER = 4;

    /**
     * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
     *
     * @return Whether the groupPreview field is set.
     */
    @java.lang.Override
    public boolean hasGroupPreview() {
        return previewCase_ == 4;
    }

    /**
     * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
     *
     * @return The groupPreview.
     */
    @java.lang.Override
    public fennelin.api.attribution.v1.GroupPreview getGroupPreview() {
        if (previewCase_ == 4) {
            return (fennelin.api.attribution.v1.GroupPreview) preview_;
        }
        return fennelin.api.attribution.v1.GroupPreview.getDefaultInstance();
    }

    /**
     * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
     */
    private void setGroupPreview(fennelin.api.attribution.v1.GroupPreview value) {
        value.getClass();
        preview_ = value;
        previewCase_ = 4;
    }

    /**
     * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeGroupPreview(fennelin.api.attribution.v1.GroupPreview value) {
        value.getClass();
        if (previewCase_ == 4 &&
                preview_ != fennelin.api.attribution.v1.GroupPreview.getDefaultInstance()) {
            preview_ = fennelin.api.attribution.v1.GroupPreview.newBuilder((fennelin.api.attribution.v1.GroupPreview) preview_)
                    .mergeFrom(value).buildPartial();
        } else {
            preview_ = value;
        }
        previewCase_ = 4;
    }

    /**
     * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
     */
    private void clearGroupPreview() {
        if (previewCase_ == 4) {
            previewCase_ = 0;
            preview_ = null;
        }
    }

    public static final int VOICE_ROOM_PREVIEW_FIELD_NUMBER = 5;

    /**
     * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
     *
     * @return Whether the voiceRoomPreview field is set.
     */
    @java.lang.Override
    public boolean hasVoiceRoomPreview() {
        return previewCase_ == 5;
    }

    /**
     * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
     *
     * @return The voiceRoomPreview.
     */
    @java.lang.Override
    public fennelin.api.attribution.v1.VoiceRoomPreview getVoiceRoomPreview() {
        if (previewCase_ == 5) {
            return (fennelin.api.attribution.v1.VoiceRoomPreview) preview_;
        }
        return fennelin.api.attribution.v1.VoiceRoomPreview.getDefaultInstance();
    }

    /**
     * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
     */
    private void setVoiceRoomPreview(fennelin.api.attribution.v1.VoiceRoomPreview value) {
        value.getClass();
        preview_ = value;
        previewCase_ = 5;
    }

    /**
     * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
     */
    @SuppressWarnings({"ReferenceEquality"})
    private void mergeVoiceRoomPreview(fennelin.api.attribution.v1.VoiceRoomPreview value) {
        value.getClass();
        if (previewCase_ == 5 &&
                preview_ != fennelin.api.attribution.v1.VoiceRoomPreview.getDefaultInstance()) {
            preview_ = fennelin.api.attribution.v1.VoiceRoomPreview.newBuilder((fennelin.api.attribution.v1.VoiceRoomPreview) preview_)
                    .mergeFrom(value).buildPartial();
        } else {
            preview_ = value;
        }
        previewCase_ = 5;
    }

    /**
     * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
     */
    private void clearVoiceRoomPreview() {
        if (previewCase_ == 5) {
            previewCase_ = 0;
            preview_ = null;
        }
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseFrom(java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(fennelin.api.attribution.v1.ViewFennelinLinkResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    fennelin.api.attribution.v1.ViewFennelinLinkResponse, Builder>
            implements
            fennelin.api.attribution.v1.ViewFennelinLinkResponseOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @java.lang.Override
        public PreviewCase
        getPreviewCase() {
            return instance.getPreviewCase();
        }

        public Builder clearPreview() {
            copyOnWrite();
            instance.clearPreview();
            return this;
        }


        /**
         * <code>string session_id = 1;</code>
         *
         * @return The sessionId.
         */
        @java.lang.Override
        public java.lang.String getSessionId() {
            return instance.getSessionId();
        }

        /**
         * <code>string session_id = 1;</code>
         *
         * @return The bytes for sessionId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getSessionIdBytes() {
            return instance.getSessionIdBytes();
        }

        /**
         * <code>string session_id = 1;</code>
         *
         * @param value The sessionId to set.
         */
        public Builder setSessionId(
                java.lang.String value) {
            copyOnWrite();
            instance.setSessionId(value);
            return this;
        }

        /**
         * <code>string session_id = 1;</code>
         */
        public Builder clearSessionId() {
            copyOnWrite();
            instance.clearSessionId();
            return this;
        }

        /**
         * <code>string session_id = 1;</code>
         *
         * @param value The bytes for sessionId to set.
         */
        public Builder setSessionIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSessionIdBytes(value);
            return this;
        }


        /**
         * <code>string user_attribution_id = 2;</code>
         *
         * @return The userAttributionId.
         */
        @java.lang.Override
        public java.lang.String getUserAttributionId() {
            return instance.getUserAttributionId();
        }

        /**
         * <code>string user_attribution_id = 2;</code>
         *
         * @return The bytes for userAttributionId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getUserAttributionIdBytes() {
            return instance.getUserAttributionIdBytes();
        }

        /**
         * <code>string user_attribution_id = 2;</code>
         *
         * @param value The userAttributionId to set.
         */
        public Builder setUserAttributionId(
                java.lang.String value) {
            copyOnWrite();
            instance.setUserAttributionId(value);
            return this;
        }

        /**
         * <code>string user_attribution_id = 2;</code>
         */
        public Builder clearUserAttributionId() {
            copyOnWrite();
            instance.clearUserAttributionId();
            return this;
        }

        /**
         * <code>string user_attribution_id = 2;</code>
         *
         * @param value The bytes for userAttributionId to set.
         */
        public Builder setUserAttributionIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setUserAttributionIdBytes(value);
            return this;
        }


        /**
         * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
         *
         * @return Whether the userPreview field is set.
         */
        @java.lang.Override
        public boolean hasUserPreview() {
            return instance.hasUserPreview();
        }

        /**
         * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
         *
         * @return The userPreview.
         */
        @java.lang.Override
        public fennelin.api.attribution.v1.UserPreview getUserPreview() {
            return instance.getUserPreview();
        }

        /**
         * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
         */
        public Builder setUserPreview(fennelin.api.attribution.v1.UserPreview value) {
            copyOnWrite();
            instance.setUserPreview(value);
            return this;
        }

        /**
         * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
         */
        public Builder setUserPreview(
                fennelin.api.attribution.v1.UserPreview.Builder builderForValue) {
            copyOnWrite();
            instance.setUserPreview(builderForValue.build());
            return this;
        }

        /**
         * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
         */
        public Builder mergeUserPreview(fennelin.api.attribution.v1.UserPreview value) {
            copyOnWrite();
            instance.mergeUserPreview(value);
            return this;
        }

        /**
         * <code>.fennelin.api.attribution.v1.UserPreview user_preview = 3;</code>
         */
        public Builder clearUserPreview() {
            copyOnWrite();
            instance.clearUserPreview();
            return this;
        }


        /**
         * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
         *
         * @return Whether the groupPreview field is set.
         */
        @java.lang.Override
        public boolean hasGroupPreview() {
            return instance.hasGroupPreview();
        }

        /**
         * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
         *
         * @return The groupPreview.
         */
        @java.lang.Override
        public fennelin.api.attribution.v1.GroupPreview getGroupPreview() {
            return instance.getGroupPreview();
        }

        /**
         * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
         */
        public Builder setGroupPreview(fennelin.api.attribution.v1.GroupPreview value) {
            copyOnWrite();
            instance.setGroupPreview(value);
            return this;
        }

        /**
         * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
         */
        public Builder setGroupPreview(
                fennelin.api.attribution.v1.GroupPreview.Builder builderForValue) {
            copyOnWrite();
            instance.setGroupPreview(builderForValue.build());
            return this;
        }

        /**
         * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
         */
        public Builder mergeGroupPreview(fennelin.api.attribution.v1.GroupPreview value) {
            copyOnWrite();
            instance.mergeGroupPreview(value);
            return this;
        }

        /**
         * <code>.fennelin.api.attribution.v1.GroupPreview group_preview = 4;</code>
         */
        public Builder clearGroupPreview() {
            copyOnWrite();
            instance.clearGroupPreview();
            return this;
        }


        /**
         * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
         *
         * @return Whether the voiceRoomPreview field is set.
         */
        @java.lang.Override
        public boolean hasVoiceRoomPreview() {
            return instance.hasVoiceRoomPreview();
        }

        /**
         * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
         *
         * @return The voiceRoomPreview.
         */
        @java.lang.Override
        public fennelin.api.attribution.v1.VoiceRoomPreview getVoiceRoomPreview() {
            return instance.getVoiceRoomPreview();
        }

        /**
         * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
         */
        public Builder setVoiceRoomPreview(fennelin.api.attribution.v1.VoiceRoomPreview value) {
            copyOnWrite();
            instance.setVoiceRoomPreview(value);
            return this;
        }

        /**
         * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
         */
        public Builder setVoiceRoomPreview(
                fennelin.api.attribution.v1.VoiceRoomPreview.Builder builderForValue) {
            copyOnWrite();
            instance.setVoiceRoomPreview(builderForValue.build());
            return this;
        }

        /**
         * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
         */
        public Builder mergeVoiceRoomPreview(fennelin.api.attribution.v1.VoiceRoomPreview value) {
            copyOnWrite();
            instance.mergeVoiceRoomPreview(value);
            return this;
        }

        /**
         * <code>.fennelin.api.attribution.v1.VoiceRoomPreview voice_room_preview = 5;</code>
         */
        public Builder clearVoiceRoomPreview() {
            copyOnWrite();
            instance.clearVoiceRoomPreview();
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
                return new fennelin.api.attribution.v1.ViewFennelinLinkResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "preview_",
                        "previewCase_",
                        "sessionId_",
                        "userAttributionId_",
                        fennelin.api.attribution.v1.UserPreview.class,
                        fennelin.api.attribution.v1.GroupPreview.class,
                        fennelin.api.attribution.v1.VoiceRoomPreview.class,
                };
                java.lang.String info =
                        "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003<\u0000\u0004<\u0000\u0005<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<fennelin.api.attribution.v1.ViewFennelinLinkResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (fennelin.api.attribution.v1.ViewFennelinLinkResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<fennelin.api.attribution.v1.ViewFennelinLinkResponse>(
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


    private static final fennelin.api.attribution.v1.ViewFennelinLinkResponse DEFAULT_INSTANCE;

    static {
        ViewFennelinLinkResponse defaultInstance = new ViewFennelinLinkResponse();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                ViewFennelinLinkResponse.class, defaultInstance);
    }

    public static fennelin.api.attribution.v1.ViewFennelinLinkResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ViewFennelinLinkResponse> PARSER;

    public static com.google.protobuf.Parser<ViewFennelinLinkResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
