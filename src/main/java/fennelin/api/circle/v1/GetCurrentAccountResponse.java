package fennelin.api.circle.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetCurrentAccountResponse extends
        GeneratedMessageLite<GetCurrentAccountResponse, GetCurrentAccountResponse.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.circle.v1.GetCurrentAccountResponse)
        GetCurrentAccountResponseOrBuilder {
    private GetCurrentAccountResponse() {
    }

    public static final int USER_FIELD_NUMBER = 1;
    private AccountDetail user_;

    @Override
    public boolean hasUser() {
        return user_ != null;
    }

    @Override
    public AccountDetail getUser() {
        return user_ == null ? AccountDetail.getDefaultInstance() : user_;
    }

    private void setUser(AccountDetail value) {
        value.getClass();
        user_ = value;

    }

    private void mergeUser(AccountDetail value) {
        value.getClass();
        if (user_ != null && user_ != AccountDetail.getDefaultInstance()) {
            user_ = AccountDetail.newBuilder(user_).mergeFrom(value).buildPartial();
        } else {
            user_ = value;
        }

    }

    private void clearUser() {
        user_ = null;
    }

    public static GetCurrentAccountResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCurrentAccountResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCurrentAccountResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCurrentAccountResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCurrentAccountResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetCurrentAccountResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetCurrentAccountResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCurrentAccountResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCurrentAccountResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCurrentAccountResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetCurrentAccountResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetCurrentAccountResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetCurrentAccountResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new GetCurrentAccountResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "user_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<GetCurrentAccountResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetCurrentAccountResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<GetCurrentAccountResponse>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.circle.v1.GetCurrentAccountResponse)
    private static final GetCurrentAccountResponse DEFAULT_INSTANCE;

    static {
        GetCurrentAccountResponse defaultInstance = new GetCurrentAccountResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                GetCurrentAccountResponse.class, defaultInstance);
    }

    public static GetCurrentAccountResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<GetCurrentAccountResponse> PARSER;

    public static Parser<GetCurrentAccountResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Protobuf type {@code fennelin.api.circle.v1.GetCurrentAccountResponse}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<GetCurrentAccountResponse, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.circle.v1.GetCurrentAccountResponse)
            GetCurrentAccountResponseOrBuilder {
        // Construct using fennelin.api.circle.v1.GetCurrentAccountResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasUser() {
            return instance.hasUser();
        }

        @Override
        public AccountDetail getUser() {
            return instance.getUser();
        }

        public Builder setUser(AccountDetail value) {
            copyOnWrite();
            instance.setUser(value);
            return this;
        }

        public Builder setUser(
                AccountDetail.Builder builderForValue) {
            copyOnWrite();
            instance.setUser(builderForValue.build());
            return this;
        }

        public Builder mergeUser(AccountDetail value) {
            copyOnWrite();
            instance.mergeUser(value);
            return this;
        }

        public Builder clearUser() {
            copyOnWrite();
            instance.clearUser();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.circle.v1.GetCurrentAccountResponse)
    }
}
