package fennelin.api.user.v1;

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

public final class GetWebLoginAuthorizationFromQRCodeResponse extends
        GeneratedMessageLite<GetWebLoginAuthorizationFromQRCodeResponse, GetWebLoginAuthorizationFromQRCodeResponse.Builder> implements
        GetWebLoginAuthorizationFromQRCodeResponseOrBuilder {
    private GetWebLoginAuthorizationFromQRCodeResponse() {
    }

    public static final int CREDENTIAL_FIELD_NUMBER = 1;
    private Credential credential_;

    public boolean hasCredential() {
        return credential_ != null;
    }

    public Credential getCredential() {
        return credential_ == null ? Credential.getDefaultInstance() : credential_;
    }

    private void setCredential(Credential value) {
        value.getClass();
        this.credential_ = value;
    }

    private void mergeCredential(Credential value) {
        value.getClass();
        if (credential_ != null && credential_ != Credential.getDefaultInstance()) {
            this.credential_ = Credential.newBuilder(credential_).mergeFrom(value).buildPartial();
        } else {
            this.credential_ = value;
        }
    }

    private void clearCredential() {
        this.credential_ = null;
    }

    public static final int ERROR_FIELD_NUMBER = 2;
    private Status error_;

    public boolean hasError() {
        return error_ != null;
    }

    public Status getError() {
        return error_ == null ? Status.getDefaultInstance() : error_;
    }

    private void setError(Status value) {
        value.getClass();
        this.error_ = value;
    }

    private void mergeError(Status value) {
        value.getClass();
        if (error_ != null && error_ != Status.getDefaultInstance()) {
            this.error_ = Status.newBuilder(error_).mergeFrom(value).buildPartial();
        } else {
            this.error_ = value;
        }
    }

    private void clearError() {
        this.error_ = null;
    }

    public static GetWebLoginAuthorizationFromQRCodeResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetWebLoginAuthorizationFromQRCodeResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetWebLoginAuthorizationFromQRCodeResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetWebLoginAuthorizationFromQRCodeResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetWebLoginAuthorizationFromQRCodeResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static GetWebLoginAuthorizationFromQRCodeResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetWebLoginAuthorizationFromQRCodeResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static GetWebLoginAuthorizationFromQRCodeResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetWebLoginAuthorizationFromQRCodeResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GetWebLoginAuthorizationFromQRCodeResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GetWebLoginAuthorizationFromQRCodeResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static GetWebLoginAuthorizationFromQRCodeResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GetWebLoginAuthorizationFromQRCodeResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <p>Protobuf type {@code fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse}</p>
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    GetWebLoginAuthorizationFromQRCodeResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse)
            GetWebLoginAuthorizationFromQRCodeResponseOrBuilder {
        // Construct using GetWebLoginAuthorizationFromQRCodeResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * Web ログイン用クレデンシャル
         * </pre>
         *
         * <code>.fennelin.api.user.v1.Credential credential = 1;</code>
         */
        public boolean hasCredential() {
            return instance.hasCredential();
        }
        /**
         * <pre>
         * Web ログイン用クレデンシャル
         * </pre>
         *
         * <code>.fennelin.api.user.v1.Credential credential = 1;</code>
         */
        public Credential getCredential() {
            return instance.getCredential();
        }
        /**
         * <pre>
         * Web ログイン用クレデンシャル
         * </pre>
         *
         * <code>.fennelin.api.user.v1.Credential credential = 1;</code>
         */
        public Builder setCredential(Credential value) {
            copyOnWrite();
            instance.setCredential(value);
            return this;
        }
        /**
         * <pre>
         * Web ログイン用クレデンシャル
         * </pre>
         *
         * <code>.fennelin.api.user.v1.Credential credential = 1;</code>
         */
        public Builder setCredential(
                Credential.Builder builderForValue) {
            copyOnWrite();
            instance.setCredential(builderForValue.build());
            return this;
        }
        /**
         * <pre>
         * Web ログイン用クレデンシャル
         * </pre>
         *
         * <code>.fennelin.api.user.v1.Credential credential = 1;</code>
         */
        public Builder mergeCredential(Credential value) {
            copyOnWrite();
            instance.mergeCredential(value);
            return this;
        }
        /**
         * <pre>
         * Web ログイン用クレデンシャル
         * </pre>
         *
         * <code>.fennelin.api.user.v1.Credential credential = 1;</code>
         */
        public Builder clearCredential() {
            copyOnWrite();
            instance.clearCredential();
            return this;
        }

        /**
         * <pre>
         * エラーステータス
         * </pre>
         *
         * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
         */
        public boolean hasError() {
            return instance.hasError();
        }
        /**
         * <pre>
         * エラーステータス
         * </pre>
         *
         * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
         */
        public Status getError() {
            return instance.getError();
        }
        /**
         * <pre>
         * エラーステータス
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
         * エラーステータス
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
         * エラーステータス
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
         * エラーステータス
         * </pre>
         *
         * <code>.fennelin.api.v1.rpc.Status error = 2;</code>
         */
        public Builder clearError() {
            copyOnWrite();
            instance.clearError();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse)
    }

    @Override
    @SuppressWarnings("unchecked")
    protected final Object dynamicMethod(MethodToInvoke method,
                                         Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetWebLoginAuthorizationFromQRCodeResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "credential_",
                        "error_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t"
                        ;
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<GetWebLoginAuthorizationFromQRCodeResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetWebLoginAuthorizationFromQRCodeResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetWebLoginAuthorizationFromQRCodeResponse>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.user.v1.GetWebLoginAuthorizationFromQRCodeResponse)
    private static final GetWebLoginAuthorizationFromQRCodeResponse DEFAULT_INSTANCE;
    static {
        GetWebLoginAuthorizationFromQRCodeResponse defaultInstance = new GetWebLoginAuthorizationFromQRCodeResponse();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetWebLoginAuthorizationFromQRCodeResponse.class, defaultInstance);
    }

    public static GetWebLoginAuthorizationFromQRCodeResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetWebLoginAuthorizationFromQRCodeResponse> PARSER;

    public static Parser<GetWebLoginAuthorizationFromQRCodeResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
