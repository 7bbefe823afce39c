package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChatServiceError extends GeneratedMessageLite<ChatServiceError, ChatServiceError.Builder> implements ChatServiceErrorOrBuilder {
	private ChatServiceError() {
		message_ = "";
	}
        private int errorCode_;
        public static final int ERROR_CODE_FIELD_NUMBER = 1;
        @Override
        public int getErrorCodeValue() {
            return errorCode_;
        }
        @Override
        public ChatServiceError.ErrorCode getErrorCode() {
            final ChatServiceError.ErrorCode result = ChatServiceError.ErrorCode.forNumber(errorCode_);
            return result == null ? ChatServiceError.ErrorCode.UNRECOGNIZED : result;
        }
        private void setErrorCodeValue(int value)  {
            errorCode_ = value;
        }
        private void setErrorCode(ChatServiceError.ErrorCode value) {
            errorCode_ = value.getNumber();
        }
        private void clearErrorCode() {
            errorCode_ = 0;
        }
        public static final int MESSAGE_FIELD_NUMBER = 2;
        private String message_;
        @Override
        public String getMessage() {
            return message_;
        }
        @Override
        public ByteString getMessageBytes() {
            return ByteString.copyFromUtf8(message_);
        }
        private void setMessage(String value) {
            value.getClass();
            message_ = value;
        }
        private void clearMessage() {
            message_ = getDefaultInstance().getMessage();
        }
        private void setMessageBytes(ByteString value) {
            checkByteStringIsUtf8(value);
            message_ = value.toStringUtf8();
        }
        public static ChatServiceError parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ChatServiceError parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException  {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatServiceError parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ChatServiceError parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException  {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data,extensionRegistry);
        }
        public static ChatServiceError parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ChatServiceError parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException  {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ChatServiceError parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ChatServiceError parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChatServiceError parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ChatServiceError parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChatServiceError parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ChatServiceError parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ChatServiceError.Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static ChatServiceError.Builder newBuilder(final ChatServiceError prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }
        public static final class Builder extends GeneratedMessageLite.Builder<ChatServiceError, Builder> implements ChatServiceErrorOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            public int getErrorCodeValue() {
                return instance.getErrorCodeValue();
            }
            public Builder setErrorCodeValue(int value) {
                copyOnWrite();
                instance.setErrorCodeValue(value);
                return this;
            }
            @Override
            public ChatServiceError.ErrorCode getErrorCode() {
                return instance.getErrorCode();
            }
            public Builder setErrorCode(ChatServiceError.ErrorCode value) {
                copyOnWrite();
                instance.setErrorCode(value);
                return this;
            }
            public Builder clearErrorCode() {
                copyOnWrite();
                instance.clearErrorCode();
                return this;
            }
            @Override
            public String getMessage() {
                return instance.getMessage();
            }
            @Override
            public ByteString getMessageBytes() {
                return instance.getMessageBytes();
            }
            public Builder setMessage(String value) {
                copyOnWrite();
                instance.setMessage(value);
                return this;
            }
            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }
            public Builder setMessageBytes(ByteString value) {
                copyOnWrite();
                instance.setMessageBytes(value);
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
		    return new ChatServiceError();
                case NEW_BUILDER:
		    return new Builder();
                case BUILD_MESSAGE_INFO:
                    {
			final java.lang.Object[] objects = new java.lang.Object[]{
				"errorCode_",
				"message_"
			};
		    final String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208";
		    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
		}
                case GET_DEFAULT_INSTANCE:
		    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
			com.google.protobuf.Parser<ChatServiceError> parser = PARSER;
			if (parser == null) {
			    synchronized (ChatServiceError.class) {
				parser = PARSER;
				if (parser == null) {
				    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
				    PARSER = parser;
				}
			    }
			}
			return parser;
		    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    {
			return (byte) 1;
		    }
                case SET_MEMOIZED_IS_INITIALIZED:
                    {
			return null;
		    }
            }
            throw new UnsupportedOperationException();
        }
        private static final ChatServiceError DEFAULT_INSTANCE;
        static {
            final ChatServiceError defaultInstance = new ChatServiceError();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ChatServiceError.class, defaultInstance);
        }
        public static ChatServiceError getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        private static volatile com.google.protobuf.Parser<ChatServiceError> PARSER;
        public static com.google.protobuf.Parser<ChatServiceError> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        public enum ErrorCode implements com.google.protobuf.Internal.EnumLite {
            ERROR_CODE_UNSPECIFIED(0),
            ERROR_CODE_MAX_GROUPS_OWNABLE_EXCEEDED(1),
            ERROR_CODE_SESSION_NOT_FOUND(2),
            ERROR_CODE_ADMIN_MESSAGE_ONLY(3),
            ERROR_CODE_MAX_GROUPS_JOINED_EXCEEDED(4),
            ERROR_CODE_MAX_GROUP_MEMBER_EXCEEDED(5),
            ERROR_CODE_MAX_GROUP_ADMIN_EXCEEDED(6),
            ERROR_CODE_GROUP_ALREADY_DISMISS(7),
            ERROR_CODE_GROUP_MEMBER_ALREADY_LEAVE(8),
            ERROR_CODE_GROUP_JOIN_APPROVAL_ON(9),
            ERROR_CODE_GROUP_EMAIL_VALIDATION_ON(10),
            ERROR_CODE_GROUP_MEMBER_NO_PERMISSION(11),
            ERROR_CODE_GROUP_MEMBER_NOT_FOUND(12),
            ERROR_CODE_GROUP_MEMBER_IDENTITY_CONFLICTING(13),
            ERROR_CODE_NO_VALID_MEMBERS_IN_INVITATION(14),
            ERROR_CODE_GROUP_MEMBER_CODE_INVALID(15),
            UNRECOGNIZED(-1),
	    ;

            public static final int ERROR_CODE_UNSPECIFIED_VALUE = 0;
            public static final int ERROR_CODE_MAX_GROUPS_OWNABLE_EXCEEDED_VALUE = 1;
            public static final int ERROR_CODE_SESSION_NOT_FOUND_VALUE = 2;
            public static final int ERROR_CODE_ADMIN_MESSAGE_ONLY_VALUE = 3;
            public static final int ERROR_CODE_MAX_GROUPS_JOINED_EXCEEDED_VALUE = 4;
            public static final int ERROR_CODE_MAX_GROUP_MEMBER_EXCEEDED_VALUE = 5;
            public static final int ERROR_CODE_MAX_GROUP_ADMIN_EXCEEDED_VALUE = 6;
            public static final int ERROR_CODE_GROUP_ALREADY_DISMISS_VALUE = 7;
            public static final int ERROR_CODE_GROUP_MEMBER_ALREADY_LEAVE_VALUE = 8;
            public static final int ERROR_CODE_GROUP_JOIN_APPROVAL_ON_VALUE = 9;
            public static final int ERROR_CODE_GROUP_EMAIL_VALIDATION_ON_VALUE = 10;
            public static final int ERROR_CODE_GROUP_MEMBER_NO_PERMISSION_VALUE = 11;
            public static final int ERROR_CODE_GROUP_MEMBER_NOT_FOUND_VALUE = 12;
            public static final int ERROR_CODE_GROUP_MEMBER_IDENTITY_CONFLICTING_VALUE = 13;
            public static final int ERROR_CODE_NO_VALID_MEMBERS_IN_INVITATION_VALUE = 14;
            public static final int ERROR_CODE_GROUP_MEMBER_CODE_INVALID_VALUE = 15;

            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }
            @Deprecated
            public static ErrorCode valueOf(final int value) {
                return forNumber(value);
            }
            public static ErrorCode forNumber(final int value) {
                switch (value) {
                    case 0: return ERROR_CODE_UNSPECIFIED;
                    case 1: return ERROR_CODE_MAX_GROUPS_OWNABLE_EXCEEDED;
					case 2: return ERROR_CODE_SESSION_NOT_FOUND;
					case 3: return ERROR_CODE_ADMIN_MESSAGE_ONLY;
					case 4: return ERROR_CODE_MAX_GROUPS_JOINED_EXCEEDED;
					case 5: return ERROR_CODE_MAX_GROUP_MEMBER_EXCEEDED;
					case 6: return ERROR_CODE_MAX_GROUP_ADMIN_EXCEEDED;
					case 7: return ERROR_CODE_GROUP_ALREADY_DISMISS;
					case 8: return ERROR_CODE_GROUP_MEMBER_ALREADY_LEAVE;
					case 9: return ERROR_CODE_GROUP_JOIN_APPROVAL_ON;
					case 10: return ERROR_CODE_GROUP_EMAIL_VALIDATION_ON;
					case 11: return ERROR_CODE_GROUP_MEMBER_NO_PERMISSION;
					case 12: return ERROR_CODE_GROUP_MEMBER_NOT_FOUND;
					case 13: return ERROR_CODE_GROUP_MEMBER_IDENTITY_CONFLICTING;
					case 14: return ERROR_CODE_NO_VALID_MEMBERS_IN_INVITATION;
					case 15: return ERROR_CODE_GROUP_MEMBER_CODE_INVALID;
                    default: return null;
                }
            }
            public static com.google.protobuf.Internal.EnumLiteMap<ErrorCode>
                internalGetValueMap() {
                return internalValueMap;
            }
            private static final com.google.protobuf.Internal.EnumLiteMap<
                ErrorCode> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<ErrorCode>() {
                        @Override
                        public ErrorCode findValueByNumber(int number) {
                            return ErrorCode.forNumber(number);
                        }
                    };
            public static com.google.protobuf.Internal.EnumVerifier
                internalGetVerifier() {
                return ErrorCodeVerifier.INSTANCE;
            }
            private static final class ErrorCodeVerifier implements com.google.protobuf.Internal.EnumVerifier {
                static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new ErrorCodeVerifier();
                @Override
                public boolean isInRange(final int number) {
                    return ErrorCode.forNumber(number) != null;
                }
            }
            private ErrorCode(final int value) {
                this.value = value;
            }

		private final int value;
	}
}
