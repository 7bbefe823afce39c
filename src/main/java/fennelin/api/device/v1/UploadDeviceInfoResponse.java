package fennelin.api.device.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import fennelin.api.v1.rpc.Status;

public final class UploadDeviceInfoResponse extends
        GeneratedMessageLite<
                UploadDeviceInfoResponse, UploadDeviceInfoResponse.Builder> implements
        UploadDeviceInfoResponseOrBuilder {
    private UploadDeviceInfoResponse() {
    }

    public static final int ERROR_FIELD_NUMBER = 1;
    private Status error_;

    @Override
    public boolean hasError() {
        return error_ != null;
    }

    @Override
    public Status getError() {
        return error_ == null ? Status.getDefaultInstance() : error_;
    }

    private void setError(Status value) {
        value.getClass();
        error_ = value;
    }

    private void mergeError(Status value) {
        value.getClass();
        if ( error_ != null && error_ != Status.getDefaultInstance() ) {
            error_ = Status.newBuilder(error_).mergeFrom(value).buildPartial();
        } else {
            error_ = value;
        }
    }

    private void clearError() {
        error_ = null;
    }

    public static UploadDeviceInfoResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadDeviceInfoResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadDeviceInfoResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadDeviceInfoResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadDeviceInfoResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static UploadDeviceInfoResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static UploadDeviceInfoResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadDeviceInfoResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadDeviceInfoResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadDeviceInfoResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static UploadDeviceInfoResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static UploadDeviceInfoResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(UploadDeviceInfoResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UploadDeviceInfoResponse();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "error_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UploadDeviceInfoResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (UploadDeviceInfoResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UploadDeviceInfoResponse>(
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


    private static final UploadDeviceInfoResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new UploadDeviceInfoResponse();
        GeneratedMessageLite.registerDefaultInstance(
                UploadDeviceInfoResponse.class, DEFAULT_INSTANCE);
    }

    public static UploadDeviceInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UploadDeviceInfoResponse> PARSER;

    public static com.google.protobuf.Parser<UploadDeviceInfoResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UploadDeviceInfoResponse, Builder> implements
            UploadDeviceInfoResponseOrBuilder {
        // Construct using fennelin.api.device.v1.UploadDeviceInfoResponse.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public boolean hasError() {
            return instance.hasError();
        }
        @Override
        public Status getError() {
            return instance.getError();
        }
        public Builder setError(Status value) {
            copyOnWrite();
            instance.setError(value);
            return this;
        }
        public Builder setError(
                Status.Builder builderForValue) {
            copyOnWrite();
            instance.setError(builderForValue.build());
            return this;
        }
        public Builder mergeError(Status value) {
            copyOnWrite();
            instance.mergeError(value);
            return this;
        }
        public Builder clearError() {
            copyOnWrite();
            instance.clearError();
            return this;
        }
    }

}
