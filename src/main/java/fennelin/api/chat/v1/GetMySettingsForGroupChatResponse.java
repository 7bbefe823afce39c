package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import fennelin.api.v1.rpc.Status;

/**
 * <pre>
 * グループチャットに対するユーザーの設定（プロフィール）を取得する
 * </pre>
 *
 * Protobuf type {@code fennelin.api.chat.v1.GetMySettingsForGroupChatResponse}
 */
public final class GetMySettingsForGroupChatResponse extends
        GeneratedMessageLite<GetMySettingsForGroupChatResponse, GetMySettingsForGroupChatResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.chat.v1.GetMySettingsForGroupChatResponse)
        GetMySettingsForGroupChatResponseOrBuilder {
    private GetMySettingsForGroupChatResponse() {
        groupNickname_ = "";
    }

    public static final int GROUP_NICKNAME_FIELD_NUMBER = 1;
    private String groupNickname_ = null;

    /**
     * <pre>
     * グループ内でのニックネーム
     * </pre>
     *
     * <code>string group_nickname = 1;</code>
     */
    @Override
    public String getGroupNickname() {
        return groupNickname_;
    }

    /**
     * <pre>
     * グループ内でのニックネーム
     * </pre>
     *
     * <code>string group_nickname = 1;</code>
     */
    @Override
    public ByteString getGroupNicknameBytes() {
        return ByteString.copyFromUtf8(groupNickname_);
    }

    /**
     * <pre>
     * グループ内でのニックネーム
     * </pre>
     *
     * <code>string group_nickname = 1;</code>
     */
    private void setGroupNickname(
            String value
    ) {
        value.getClass();

        groupNickname_ = value;
    }

    /**
     * <pre>
     * グループ内でのニックネーム
     * </pre>
     *
     * <code>string group_nickname = 1;</code>
     */
    private void clearGroupNickname() {

        groupNickname_ = getDefaultInstance().getGroupNickname();
    }

    /**
     * <pre>
     * グループ内でのニックネーム
     * </pre>
     *
     * <code>string group_nickname = 1;</code>
     */
    private void setGroupNicknameBytes(
            ByteString value
    ) {
        checkByteStringIsUtf8(value);
        groupNickname_ = value.toStringUtf8();
    }

    public static final int ERROR_FIELD_NUMBER = 2;
    private Status error_;

    /**
     * <pre>
     * ステータス
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    @Override
    public boolean hasError() {
        return error_ != null;
    }

    /**
     * <pre>
     * ステータス
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    @Override
    public Status getError() {
        return error_ == null ? Status.getDefaultInstance() : error_;
    }

    /**
     * <pre>
     * ステータス
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    private void setError(Status value) {
        value.getClass();
        error_ = value;

    }

    /**
     * <pre>
     * ステータス
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    private void mergeError(Status value) {
        value.getClass();
        if (error_ != null &&
                error_ != Status.getDefaultInstance()) {
            error_ =
                    Status.newBuilder(error_)
                            .mergeFrom(value)
                            .buildPartial();
        } else {
            error_ = value;
        }

    }

    /**
     * <pre>
     * ステータス
     * </pre>
     *
     * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
     */
    private void clearError() {
        error_ = null;
    }

    public static GetMySettingsForGroupChatResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetMySettingsForGroupChatResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetMySettingsForGroupChatResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetMySettingsForGroupChatResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetMySettingsForGroupChatResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetMySettingsForGroupChatResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetMySettingsForGroupChatResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetMySettingsForGroupChatResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetMySettingsForGroupChatResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetMySettingsForGroupChatResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetMySettingsForGroupChatResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetMySettingsForGroupChatResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetMySettingsForGroupChatResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * グループチャットに対するユーザーの設定（プロフィール）を取得する
     * </pre>
     * <p>
     * Protobuf type {@code fennelin.api.chat.v1.GetMySettingsForGroupChatResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetMySettingsForGroupChatResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.chat.v1.GetMySettingsForGroupChatResponse)
            GetMySettingsForGroupChatResponseOrBuilder {
        // Construct using fennelin.api.chat.v1.GetMySettingsForGroupChatResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * グループ内でのニックネーム
         * </pre>
         *
         * <code>string group_nickname = 1;</code>
         */
        @Override
        public String getGroupNickname() {
            return instance.getGroupNickname();
        }

        /**
         * <pre>
         * グループ内でのニックネーム
         * </pre>
         *
         * <code>string group_nickname = 1;</code>
         */
        @Override
        public ByteString getGroupNicknameBytes() {
            return instance.getGroupNicknameBytes();
        }

        /**
         * <pre>
         * グループ内でのニックネーム
         * </pre>
         *
         * <code>string group_nickname = 1;</code>
         */
        public Builder setGroupNickname(
                String value) {
            copyOnWrite();
            instance.setGroupNickname(value);
            return this;
        }

        /**
         * <pre>
         * グループ内でのニックネーム
         * </pre>
         *
         * <code>string group_nickname = 1;</code>
         */
        public Builder clearGroupNickname() {
            copyOnWrite();
            instance.clearGroupNickname();
            return this;
        }

        /**
         * <pre>
         * グループ内でのニックネーム
         * </pre>
         *
         * <code>string group_nickname = 1;</code>
         */
        public Builder setGroupNicknameBytes(
                ByteString value) {
            copyOnWrite();
            instance.setGroupNicknameBytes(value);
            return this;
        }

        /**
         * <pre>
         * ステータス
         * </pre>
         *
         * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
         */
        @Override
        public boolean hasError() {
            return instance.hasError();
        }

        /**
         * <pre>
         * ステータス
         * </pre>
         *
         * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
         */
        @Override
        public Status getError() {
            return instance.getError();
        }

        /**
         * <pre>
         * ステータス
         * </pre>
         *
         * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
         */
        public Builder setError(Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }

        /**
         * <pre>
         * ステータス
         * </pre>
         *
         * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
         */
        public Builder setError(
                Status.Builder builderForValue) {
            copyOnWrite();
            instance.setError(builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * ステータス
         * </pre>
         *
         * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
         */
        public Builder mergeError(Status value) {
            copyOnWrite();
            instance.mergeError(value);
            return this;
        }

        /**
         * <pre>
         * ステータス
         * </pre>
         *
         * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
         */
        public Builder clearError() {
            copyOnWrite();
            instance.clearError();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.chat.v1.GetMySettingsForGroupChatResponse)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetMySettingsForGroupChatResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "groupNickname_",
                        "error_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetMySettingsForGroupChatResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetMySettingsForGroupChatResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetMySettingsForGroupChatResponse>(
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
            default:
                throw new UnsupportedOperationException();
        }
    }


    // @@protoc_insertion_point(class_scope:fennelin.api.chat.v1.GetMySettingsForGroupChatResponse)
    private static final GetMySettingsForGroupChatResponse DEFAULT_INSTANCE;

    static {
        GetMySettingsForGroupChatResponse defaultInstance = new GetMySettingsForGroupChatResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetMySettingsForGroupChatResponse.class, defaultInstance);
    }

    public static GetMySettingsForGroupChatResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetMySettingsForGroupChatResponse> PARSER;

    public static Parser<GetMySettingsForGroupChatResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
