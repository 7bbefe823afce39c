package fennelin.api.call.v1;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read side shared by OpenRoomDetail and its Builder, so code can accept either; the Builder
 * answers from the instance it is currently editing. Unset string fields read as an empty string
 * and member_num as 0. getType and getCallOrigin turn a number with no matching constant into
 * UNRECOGNIZED, while getTypeValue and getCallOriginValue keep the raw number, so use the Value
 * form to pass such numbers on unchanged. Each Bytes getter encodes the stored String to a new
 * UTF-8 ByteString on every call.
 */
public interface OpenRoomDetailOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 콜 아이디
     * </pre>
     *
     * <code>string call_id = 1;</code>
     */
    String getCallId();
    /**
     * <pre>
     * 콜 아이디
     * </pre>
     *
     * <code>string call_id = 1;</code>
     */
    com.google.protobuf.ByteString
    getCallIdBytes();

    /**
     * <pre>
     * 방 아이디
     * </pre>
     *
     * <code>string room_id = 2;</code>
     */
    String getRoomId();
    /**
     * <pre>
     * 방 아이디
     * </pre>
     *
     * <code>string room_id = 2;</code>
     */
    com.google.protobuf.ByteString
    getRoomIdBytes();

    /**
     * <pre>
     * 방 이름
     * </pre>
     *
     * <code>string room_name = 3;</code>
     */
    String getRoomName();
    /**
     * <pre>
     * 방 이름
     * </pre>
     *
     * <code>string room_name = 3;</code>
     */
    com.google.protobuf.ByteString
    getRoomNameBytes();

    /**
     * <pre>
     * 방 생성자
     * </pre>
     *
     * <code>string creator = 4;</code>
     */
    String getCreator();
    /**
     * <pre>
     * 방 생성자
     * </pre>
     *
     * <code>string creator = 4;</code>
     */
    com.google.protobuf.ByteString
    getCreatorBytes();

    /**
     * <pre>
     * 방 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     */
    String getOwner();
    /**
     * <pre>
     * 방 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     */
    com.google.protobuf.ByteString
    getOwnerBytes();

    /**
     * <pre>
     * 콜 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     */
    int getTypeValue();
    /**
     * <pre>
     * 콜 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     */
    DialType getType();

    /**
     * <pre>
     * 생성 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     */
    String getCreatedTime();
    /**
     * <pre>
     * 생성 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     */
    com.google.protobuf.ByteString
    getCreatedTimeBytes();

    /**
     * <pre>
     * 멤버 숫자
     * </pre>
     *
     * <code>int32 member_num = 8;</code>
     */
    int getMemberNum();

    /**
     * <pre>
     * 방 오리진
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     */
    int getCallOriginValue();
    /**
     * <pre>
     * 방 오리진
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     */
    CallOrigin getCallOrigin();

    /**
     * <pre>
     * 제휴 기능을 이용하는 서비스 등의 세션 아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     */
    String getAffiliatedSessionId();
    /**
     * <pre>
     * 제휴 기능을 이용하는 서비스 등의 세션 아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     */
    com.google.protobuf.ByteString
    getAffiliatedSessionIdBytes();
}
