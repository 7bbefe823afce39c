/*
 * Read-only view shared by the request and its builder: a code held in a one-of source slot, and a
 * content string, each readable as text or as UTF-8 bytes.
 */
package fennelin.api.chat.v1;

public interface CreateJoinGroupChatRequestRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.chat.v1.CreateJoinGroupChatRequestRequest)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>string code = 1;</code>
     */
    java.lang.String getCode();
    /**
     * <code>string code = 1;</code>
     */
    com.google.protobuf.ByteString
    getCodeBytes();

    /**
     * Gives CODE once a code is set, otherwise SOURCE_NOT_SET, in which case getCode returns an
     * empty string.
     */
    CreateJoinGroupChatRequestRequest.SourceCase getSourceCase();

    /**
     * <code>string content = 3;</code>
     */
    java.lang.String getContent();
    /**
     * <code>string content = 3;</code>
     */
    com.google.protobuf.ByteString
    getContentBytes();
}
