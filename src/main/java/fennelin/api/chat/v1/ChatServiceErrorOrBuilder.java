package fennelin.api.chat.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * getErrorCode turns numbers outside 0-15 into UNRECOGNIZED; getErrorCodeValue still returns the
 * raw number.
 */
@SuppressWarnings("deprecation")
public interface ChatServiceErrorOrBuilder extends MessageLiteOrBuilder {

	/**
	 * @return The enum numeric value on the wire for errorCode.
	 */
	int getErrorCodeValue();
	/**
	 * @return The errorCode.
	 */
	ChatServiceError.ErrorCode getErrorCode();

	/**
	 * @return The message.
	 */
	String getMessage();
	/**
	 * @return The bytes for message.
	 */
	ByteString getMessageBytes();
}
