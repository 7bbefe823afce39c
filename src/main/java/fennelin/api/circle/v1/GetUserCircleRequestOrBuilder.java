package fennelin.api.circle.v1;

/**
 * Read-only view shared by the message and its builder; loop_user_id is empty, never null, when
 * unset.
 */
public interface GetUserCircleRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string loop_user_id = 1;</code>
     * @return The loopUserId.
     */
    java.lang.String getLoopUserId();
    /**
     * <code>string loop_user_id = 1;</code>
     * @return The bytes for loopUserId.
     */
    com.google.protobuf.ByteString
    getLoopUserIdBytes();
}
