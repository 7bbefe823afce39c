package fennelin.api.chat.v1;

/**
 * Read-only view shared by CreateGroupChatRequest and its Builder, so callers can read either one
 * without building first. Unset string fields read as "" and never null, and an unset list reads
 * as empty. getType turns a number outside 0-3 into UNRECOGNIZED, while getTypeValue keeps the raw
 * number: e.g. 7 gives UNRECOGNIZED and 7. The Bytes getters encode the String to UTF-8 on every
 * call. Through the Builder, the member list is wrapped as unmodifiable, so changes must go
 * through the Builder's add and set methods.
 */
public interface CreateGroupChatRequestOrBuilder extends
        // @@protoc_insertion_point(interface_extends:CreateGroupChatRequest)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <p>
     * グループ名
     * </p>
     *
     * <code>string group_chat_name = 1;</code>
     *
     * @return The groupChatName.
     */
    String getGroupChatName();

    /**
     * <p>
     * グループ名
     * </p>
     *
     * <code>string group_chat_name = 1;</code>
     *
     * @return The bytes for groupChatName.
     */
    com.google.protobuf.ByteString
    getGroupChatNameBytes();

    /**
     * <pre>
     * List of member's user id. "member's id"
     * </pre>
     * <p>
     * メンバになるユーザーID
     * </p>
     *
     * <code>repeated string member_user_ids = 2;</code>
     *
     * @return A list containing the memberUserIds.
     */
    java.util.List<String>
    getMemberUserIdsList();

    /**
     * <pre>
     * List of member's user id. "member's id"
     * </pre>
     * <p>
     * メンバになるユーザーID
     * </p>
     *
     * <code>repeated string member_user_ids = 2;</code>
     *
     * @return The count of memberUserIds.
     */
    int getMemberUserIdsCount();

    /**
     * <pre>
     * List of member's user id. "member's id"
     * </pre>
     * <p>
     * メンバになるユーザーID
     * </p>
     *
     * <code>repeated string member_user_ids = 2;</code>
     *
     * @param index The index of the element to return.
     * @return The memberUserIds at the given index.
     */
    String getMemberUserIds(int index);

    /**
     * <pre>
     * List of member's user id. "member's id"
     * </pre>
     * <p>
     * メンバになるユーザーID
     * </p>
     *
     * <code>repeated string member_user_ids = 2;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the memberUserIds at the given index.
     */
    com.google.protobuf.ByteString
    getMemberUserIdsBytes(int index);

    /**
     * <pre>
     * course laelで作成するとき
     * </pre>
     * <p>
     * 講義チャンネルを作成するときの講義ID
     * </p>
     *
     * <code>string course_id = 3;</code>
     *
     * @return The courseId.
     */
    String getCourseId();

    /**
     * <pre>
     * course laelで作成するとき
     * </pre>
     * <p>
     * 講義チャンネルを作成するときの講義ID
     * </p>
     *
     * <code>string course_id = 3;</code>
     *
     * @return The bytes for courseId.
     */
    com.google.protobuf.ByteString
    getCourseIdBytes();

    /**
     * <code>TypeEnum type = 4;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();
    /**
     * <code>TypeEnum type = 4;</code>
     *
     * @return The type.
     */
    CreateGroupChatRequest.TypeEnum getType();

    /**
     * <pre>
     * type schoolで作成するとき
     * </pre>
     * <p>
     * school laelで作成するときの SchoolID
     * </p>
     *
     * <code>string school_id = 5;</code>
     *
     * @return The schoolId.
     */
    String getSchoolId();
    /**
     * <pre>
     * type schoolで作成するとき
     * </pre>
     * <p>
     * school laelで作成するときの SchoolID
     * </p>
     *
     * <code>string school_id = 5;</code>
     *
     * @return The bytes for schoolId.
     */
    com.google.protobuf.ByteString
    getSchoolIdBytes();
}
