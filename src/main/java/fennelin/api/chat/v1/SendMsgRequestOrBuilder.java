package fennelin.api.chat.v1;

/**
 * Read-only view shared by SendMsgRequest and its Builder. getSessionType maps numbers outside
 * SessionTypeEnum to UNRECOGNIZED, while getSessionTypeValue keeps the raw number. String fields
 * start as "" rather than null, and each Bytes getter returns the UTF-8 encoding of the same
 * string.
 */
public interface SendMsgRequestOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
     */
    int getSessionTypeValue();

    /**
     * <pre>
     * 会话类型
     * </pre>
     *
     * <code>.chat.v1.SessionTypeEnum session_type = 1;</code>
     */
    SessionTypeEnum getSessionType();

    /**
     * <pre>
     * 信息内容
     * </pre>
     *
     * <code>string msg_content = 2;</code>
     */
    String getMsgContent();

    /**
     * <pre>
     * 信息内容
     * </pre>
     *
     * <code>string msg_content = 2;</code>
     */
    com.google.protobuf.ByteString
    getMsgContentBytes();

    /**
     * <pre>
     * 要发送的会话唯一ID
     * </pre>
     *
     * <code>string session_id = 3;</code>
     */
    String getSessionId();

    /**
     * <pre>
     * 要发送的会话唯一ID
     * </pre>
     *
     * <code>string session_id = 3;</code>
     */
    com.google.protobuf.ByteString
    getSessionIdBytes();

    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>uint32 msg_type = 4;</code>
     */
    int getMsgType();

    /**
     * <pre>
     *扩展属性
     * </pre>
     *
     * <code>string payload = 5;</code>
     */
    String getPayload();

    /**
     * <pre>
     *扩展属性
     * </pre>
     *
     * <code>string payload = 5;</code>
     */
    com.google.protobuf.ByteString
    getPayloadBytes();

    /**
     * <pre>
     * 推送内容
     * </pre>
     *
     * <code>string push_content = 6;</code>
     */
    String getPushContent();

    /**
     * <pre>
     * 推送内容
     * </pre>
     *
     * <code>string push_content = 6;</code>
     */
    com.google.protobuf.ByteString
    getPushContentBytes();
}
