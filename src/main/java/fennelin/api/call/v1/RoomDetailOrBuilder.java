package fennelin.api.call.v1;

import java.util.List;

/**
 * Read-only view shared by RoomDetail and its Builder, so code that only reads fields can take
 * either one. Unset string fields read as "" and never null, and an unset members list reads as
 * empty. The getXxxBytes methods encode the string to UTF-8 again on every call. getType and
 * getCallOrigin return UNRECOGNIZED when the stored number has no matching enum constant, and the
 * matching Value getters still return that raw number. Use the Value getters when an unknown
 * number must be kept when a message is copied or forwarded. On the Builder, getMembersList
 * returns an unmodifiable list, so members must be changed through the Builder's add, set and
 * remove methods.
 */
public interface RoomDetailOrBuilder extends
        // @@protoc_insertion_point(interface_extends:fennelin.api.call.v1.RoomDetail)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * user가 속한 call의 id
     * </pre>
     *
     * <code>string call_id = 1;</code>
     *
     * @return The callId.
     */
    String getCallId();

    /**
     * <pre>
     * user가 속한 call의 id
     * </pre>
     *
     * <code>string call_id = 1;</code>
     *
     * @return The bytes for callId.
     */
    com.google.protobuf.ByteString
    getCallIdBytes();

    /**
     * <pre>
     * user가 속한 room의 id
     * </pre>
     *
     * <code>string room_id = 2;</code>
     *
     * @return The roomId.
     */
    String getRoomId();

    /**
     * <pre>
     * user가 속한 room의 id
     * </pre>
     *
     * <code>string room_id = 2;</code>
     *
     * @return The bytes for roomId.
     */
    com.google.protobuf.ByteString
    getRoomIdBytes();

    /**
     * <pre>
     * 방 이름
     * </pre>
     *
     * <code>string room_name = 3;</code>
     *
     * @return The roomName.
     */
    String getRoomName();

    /**
     * <pre>
     * 방 이름
     * </pre>
     *
     * <code>string room_name = 3;</code>
     *
     * @return The bytes for roomName.
     */
    com.google.protobuf.ByteString
    getRoomNameBytes();

    /**
     * <pre>
     * 방을 만든 사람
     * </pre>
     *
     * <code>string creator = 4;</code>
     *
     * @return The creator.
     */
    String getCreator();

    /**
     * <pre>
     * 방을 만든 사람
     * </pre>
     *
     * <code>string creator = 4;</code>
     *
     * @return The bytes for creator.
     */
    com.google.protobuf.ByteString
    getCreatorBytes();

    /**
     * <pre>
     * 방의 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     *
     * @return The owner.
     */
    String getOwner();

    /**
     * <pre>
     * 방의 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     *
     * @return The bytes for owner.
     */
    com.google.protobuf.ByteString
    getOwnerBytes();

    /**
     * <pre>
     * 다이얼 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();

    /**
     * <pre>
     * 다이얼 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     *
     * @return The type.
     */
    DialType getType();

    /**
     * <pre>
     * 방이 생성된 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     *
     * @return The createdTime.
     */
    String getCreatedTime();

    /**
     * <pre>
     * 방이 생성된 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     *
     * @return The bytes for createdTime.
     */
    com.google.protobuf.ByteString
    getCreatedTimeBytes();

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    List<RoomMemberDetail>
    getMembersList();

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    RoomMemberDetail getMembers(int index);

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    int getMembersCount();

    /**
     * <pre>
     * call의 생성 위치 정보
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     *
     * @return The enum numeric value on the wire for callOrigin.
     */
    int getCallOriginValue();

    /**
     * <pre>
     * call의 생성 위치 정보
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     *
     * @return The callOrigin.
     */
    CallOrigin getCallOrigin();

    /**
     * <pre>
     * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     *
     * @return The affiliatedSessionId.
     */
    String getAffiliatedSessionId();

    /**
     * <pre>
     * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     *
     * @return The bytes for affiliatedSessionId.
     */
    com.google.protobuf.ByteString
    getAffiliatedSessionIdBytes();
}
