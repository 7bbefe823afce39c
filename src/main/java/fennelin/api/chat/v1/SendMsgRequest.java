package fennelin.api.chat.v1;

public final class SendMsgRequest extends
        com.google.protobuf.GeneratedMessageLite<
                SendMsgRequest, SendMsgRequest.Builder> implements
        SendMsgRequestOrBuilder {
    private SendMsgRequest() {
        msgContent_ = "";
        sessionId_ = "";
        payload_ = "";
        pushContent_ = "";
    }

    public static final int SESSION_TYPE_FIELD_NUMBER = 1;
    private int sessionType_;

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
     */
    public int getSessionTypeValue() {
        return sessionType_;
    }

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
     */
    public SessionTypeEnum getSessionType() {
        SessionTypeEnum result = SessionTypeEnum.forNumber(sessionType_);
        return result == null ? SessionTypeEnum.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
     */
    private void setSessionTypeValue(int value) {
        sessionType_ = value;
    }

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
     */
    private void setSessionType(SessionTypeEnum value) {
        sessionType_ = value.getNumber();
    }

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
     */
    private void clearSessionType() {
        sessionType_ = 0;
    }

    public static final int MSG_CONTENT_FIELD_NUMBER = 2;
    private String msgContent_;

    /**
     * <pre>
     * 信息内容
     * </pre>
     *
     * <code>string msg_content = 2;</code>
     */
    @java.lang.Override
    public String getMsgContent() {
        return msgContent_;
    }

    /**
     * <pre>
     * 信息内容
     * </pre>
     *
     * <code>string msg_content = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getMsgContentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(msgContent_);
    }

    /**
     * <pre>
     * 信息内容
     * </pre>
     *
     * <code>string msg_content = 2;</code>
     */
    private void setMsgContent(
            String value) {
        value.getClass();

        msgContent_ = value;
    }

    /**
     * <pre>
     * 信息内容
     * </pre>
     *
     * <code>string msg_content = 2;</code>
     */
    private void clearMsgContent() {

        msgContent_ = getDefaultInstance().getMsgContent();
    }

    /**
     * <pre>
     * 信息内容
     * </pre>
     *
     * <code>string msg_content = 2;</code>
     */
    private void setMsgContentBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        msgContent_ = value.toStringUtf8();
    }

    public static final int SESSION_ID_FIELD_NUMBER = 3;
    private String sessionId_;

    /**
     * <pre>
     * 要发送的会话唯一ID
     * </pre>
     *
     * <code>string session_id = 3;</code>
     */
    @java.lang.Override
    public String getSessionId() {
        return sessionId_;
    }

    /**
     * <pre>
     * 要发送的会话唯一ID
     * </pre>
     *
     * <code>string session_id = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getSessionIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(sessionId_);
    }

    /**
     * <pre>
     * 要发送的会话唯一ID
     * </pre>
     *
     * <code>string session_id = 3;</code>
     */
    private void setSessionId(
            String value) {
        value.getClass();

        sessionId_ = value;
    }

    /**
     * <pre>
     * 要发送的会话唯一ID
     * </pre>
     *
     * <code>string session_id = 3;</code>
     */
    private void clearSessionId() {

        sessionId_ = getDefaultInstance().getSessionId();
    }

    /**
     * <pre>
     * 要发送的会话唯一ID
     * </pre>
     *
     * <code>string session_id = 3;</code>
     */
    private void setSessionIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        sessionId_ = value.toStringUtf8();
    }

    public static final int MSG_TYPE_FIELD_NUMBER = 4;
    private int msgType_;

    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>uint32 msg_type = 4;</code>
     */
    @java.lang.Override
    public int getMsgType() {
        return msgType_;
    }

    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>uint32 msg_type = 4;</code>
     */
    private void setMsgType(int value) {

        msgType_ = value;
    }

    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>uint32 msg_type = 4;</code>
     */
    private void clearMsgType() {

        msgType_ = 0;
    }

    public static final int PAYLOAD_FIELD_NUMBER = 5;
    private String payload_;

    /**
     * <pre>
     *扩展属性
     * </pre>
     *
     * <code>string payload = 5;</code>
     */
    @java.lang.Override
    public String getPayload() {
        return payload_;
    }

    /**
     * <pre>
     *扩展属性
     * </pre>
     *
     * <code>string payload = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPayloadBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(payload_);
    }

    /**
     * <pre>
     *扩展属性
     * </pre>
     *
     * <code>string payload = 5;</code>
     */
    private void setPayload(
            String value) {
        value.getClass();

        payload_ = value;
    }

    /**
     * <pre>
     *扩展属性
     * </pre>
     *
     * <code>string payload = 5;</code>
     */
    private void clearPayload() {

        payload_ = getDefaultInstance().getPayload();
    }

    /**
     * <pre>
     *扩展属性
     * </pre>
     *
     * <code>string payload = 5;</code>
     */
    private void setPayloadBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        payload_ = value.toStringUtf8();
    }

    public static final int PUSH_CONTENT_FIELD_NUMBER = 6;
    private String pushContent_;

    /**
     * <pre>
     * 推送内容
     * </pre>
     *
     * <code>string push_content = 6;</code>
     */
    @java.lang.Override
    public String getPushContent() {
        return pushContent_;
    }

    /**
     * <pre>
     * 推送内容
     * </pre>
     *
     * <code>string push_content = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPushContentBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(pushContent_);
    }

    /**
     * <pre>
     * 推送内容
     * </pre>
     *
     * <code>string push_content = 6;</code>
     */
    private void setPushContent(
            String value) {
        value.getClass();

        pushContent_ = value;
    }

    /**
     * <pre>
     * 推送内容
     * </pre>
     *
     * <code>string push_content = 6;</code>
     */
    private void clearPushContent() {

        pushContent_ = getDefaultInstance().getPushContent();
    }

    /**
     * <pre>
     * 推送内容
     * </pre>
     *
     * <code>string push_content = 6;</code>
     */
    private void setPushContentBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        pushContent_ = value.toStringUtf8();
    }

    public static SendMsgRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SendMsgRequest parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendMsgRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SendMsgRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendMsgRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static SendMsgRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SendMsgRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SendMsgRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SendMsgRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SendMsgRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SendMsgRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static SendMsgRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SendMsgRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code chat.v1.SendMsgRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    SendMsgRequest, Builder> implements
            SendMsgRequestOrBuilder {
        // Construct using fennelin.api.chat.v1.SendMsgRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * 会话类型
         * </pre>
         *
         * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
         */
        @java.lang.Override
        public int getSessionTypeValue() {
            return instance.getSessionTypeValue();
        }

        /**
         * <pre>
         * 会话类型
         * </pre>
         *
         * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
         */
        public Builder setSessionTypeValue(int value) {
            copyOnWrite();
            instance.setSessionTypeValue(value);
            return this;
        }

        /**
         * <pre>
         * 会话类型
         * </pre>
         *
         * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
         */
        @java.lang.Override
        public SessionTypeEnum getSessionType() {
            return instance.getSessionType();
        }

        /**
         * <pre>
         * 会话类型
         * </pre>
         *
         * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
         */
        public Builder setSessionType(SessionTypeEnum value) {
            copyOnWrite();
            instance.setSessionType(value);
            return this;
        }

        /**
         * <pre>
         * 会话类型
         * </pre>
         *
         * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
         */
        public Builder clearSessionType() {
            copyOnWrite();
            instance.clearSessionType();
            return this;
        }

        /**
         * <pre>
         * 信息内容
         * </pre>
         *
         * <code>string msg_content = 2;</code>
         */
        @java.lang.Override
        public String getMsgContent() {
            return instance.getMsgContent();
        }

        /**
         * <pre>
         * 信息内容
         * </pre>
         *
         * <code>string msg_content = 2;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getMsgContentBytes() {
            return instance.getMsgContentBytes();
        }

        /**
         * <pre>
         * 信息内容
         * </pre>
         *
         * <code>string msg_content = 2;</code>
         */
        public Builder setMsgContent(
                String value) {
            copyOnWrite();
            instance.setMsgContent(value);
            return this;
        }

        /**
         * <pre>
         * 信息内容
         * </pre>
         *
         * <code>string msg_content = 2;</code>
         */
        public Builder clearMsgContent() {
            copyOnWrite();
            instance.clearMsgContent();
            return this;
        }

        /**
         * <pre>
         * 信息内容
         * </pre>
         *
         * <code>string msg_content = 2;</code>
         */
        public Builder setMsgContentBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setMsgContentBytes(value);
            return this;
        }

        /**
         * <pre>
         * 要发送的会话唯一ID
         * </pre>
         *
         * <code>string session_id = 3;</code>
         */
        @java.lang.Override
        public String getSessionId() {
            return instance.getSessionId();
        }

        /**
         * <pre>
         * 要发送的会话唯一ID
         * </pre>
         *
         * <code>string session_id = 3;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getSessionIdBytes() {
            return instance.getSessionIdBytes();
        }

        /**
         * <pre>
         * 要发送的会话唯一ID
         * </pre>
         *
         * <code>string session_id = 3;</code>
         */
        public Builder setSessionId(
                String value) {
            copyOnWrite();
            instance.setSessionId(value);
            return this;
        }

        /**
         * <pre>
         * 要发送的会话唯一ID
         * </pre>
         *
         * <code>string session_id = 3;</code>
         */
        public Builder clearSessionId() {
            copyOnWrite();
            instance.clearSessionId();
            return this;
        }

        /**
         * <pre>
         * 要发送的会话唯一ID
         * </pre>
         *
         * <code>string session_id = 3;</code>
         */
        public Builder setSessionIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSessionIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>uint32 msg_type = 4;</code>
         */
        @java.lang.Override
        public int getMsgType() {
            return instance.getMsgType();
        }

        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>uint32 msg_type = 4;</code>
         */
        public Builder setMsgType(int value) {
            copyOnWrite();
            instance.setMsgType(value);
            return this;
        }

        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>uint32 msg_type = 4;</code>
         */
        public Builder clearMsgType() {
            copyOnWrite();
            instance.clearMsgType();
            return this;
        }

        /**
         * <pre>
         *扩展属性
         * </pre>
         *
         * <code>string payload = 5;</code>
         */
        @java.lang.Override
        public String getPayload() {
            return instance.getPayload();
        }

        /**
         * <pre>
         *扩展属性
         * </pre>
         *
         * <code>string payload = 5;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPayloadBytes() {
            return instance.getPayloadBytes();
        }

        /**
         * <pre>
         *扩展属性
         * </pre>
         *
         * <code>string payload = 5;</code>
         */
        public Builder setPayload(
                String value) {
            copyOnWrite();
            instance.setPayload(value);
            return this;
        }

        /**
         * <pre>
         *扩展属性
         * </pre>
         *
         * <code>string payload = 5;</code>
         */
        public Builder clearPayload() {
            copyOnWrite();
            instance.clearPayload();
            return this;
        }

        /**
         * <pre>
         *扩展属性
         * </pre>
         *
         * <code>string payload = 5;</code>
         */
        public Builder setPayloadBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPayloadBytes(value);
            return this;
        }

        /**
         * <pre>
         * 推送内容
         * </pre>
         *
         * <code>string push_content = 6;</code>
         */
        @java.lang.Override
        public String getPushContent() {
            return instance.getPushContent();
        }

        /**
         * <pre>
         * 推送内容
         * </pre>
         *
         * <code>string push_content = 6;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPushContentBytes() {
            return instance.getPushContentBytes();
        }

        /**
         * <pre>
         * 推送内容
         * </pre>
         *
         * <code>string push_content = 6;</code>
         */
        public Builder setPushContent(
                String value) {
            copyOnWrite();
            instance.setPushContent(value);
            return this;
        }

        /**
         * <pre>
         * 推送内容
         * </pre>
         *
         * <code>string push_content = 6;</code>
         */
        public Builder clearPushContent() {
            copyOnWrite();
            instance.clearPushContent();
            return this;
        }

        /**
         * <pre>
         * 推送内容
         * </pre>
         *
         * <code>string push_content = 6;</code>
         */
        public Builder setPushContentBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPushContentBytes(value);
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new fennelin.api.chat.v1.SendMsgRequest();
            }
            case NEW_BUILDER: {
                return new fennelin.api.chat.v1.SendMsgRequest.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "sessionType_",
                        "msgContent_",
                        "sessionId_",
                        "msgType_",
                        "payload_",
                        "pushContent_",
                };
                String info =
                        "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\f\u0002" +
                                "\u0208\u0003\u0208\u0004\u000b\u0005\u0208\u0006\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<fennelin.api.chat.v1.SendMsgRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (fennelin.api.chat.v1.SendMsgRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<fennelin.api.chat.v1.SendMsgRequest>(
                                                    DEFAULT_INSTANCE);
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

    private static final fennelin.api.chat.v1.SendMsgRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new fennelin.api.chat.v1.SendMsgRequest();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                fennelin.api.chat.v1.SendMsgRequest.class, DEFAULT_INSTANCE);
    }

    public static fennelin.api.chat.v1.SendMsgRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<fennelin.api.chat.v1.SendMsgRequest> PARSER;

    public static com.google.protobuf.Parser<fennelin.api.chat.v1.SendMsgRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
