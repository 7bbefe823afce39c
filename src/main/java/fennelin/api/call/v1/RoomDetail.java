package fennelin.api.call.v1;

import com.google.protobuf.Internal;

import java.util.List;

/**
 * <pre>
 * Room의 상세 정보
 * </pre>
 *
 * Protobuf type {@code fennelin.api.call.v1.RoomDetail}
 */
public final class RoomDetail extends
        com.google.protobuf.GeneratedMessageLite<
                RoomDetail, RoomDetail.Builder> implements
        // @@protoc_insertion_point(message_implements:fennelin.api.call.v1.RoomDetail)
        RoomDetailOrBuilder {
    private RoomDetail() {
        callId_ = "";
        roomId_ = "";
        roomName_ = "";
        creator_ = "";
        owner_ = "";
        createdTime_ = "";
        members_ = emptyProtobufList();
        affiliatedSessionId_ = "";
    }

    public static final int CALL_ID_FIELD_NUMBER = 1;
    private String callId_;

    /**
     * <pre>
     * user가 속한 call의 id
     * </pre>
     *
     * <code>string call_id = 1;</code>
     *
     * @return The callId.
     */
    @Override
    public String getCallId() {
        return callId_;
    }

    /**
     * <pre>
     * user가 속한 call의 id
     * </pre>
     *
     * <code>string call_id = 1;</code>
     *
     * @return The bytes for callId.
     */
    @Override
    public com.google.protobuf.ByteString
    getCallIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(callId_);
    }

    /**
     * <pre>
     * user가 속한 call의 id
     * </pre>
     *
     * <code>string call_id = 1;</code>
     *
     * @param value The callId to set.
     */
    private void setCallId(
            String value) {
        value.getClass();

        callId_ = value;
    }

    /**
     * <pre>
     * user가 속한 call의 id
     * </pre>
     *
     * <code>string call_id = 1;</code>
     */
    private void clearCallId() {

        callId_ = getDefaultInstance().getCallId();
    }

    /**
     * <pre>
     * user가 속한 call의 id
     * </pre>
     *
     * <code>string call_id = 1;</code>
     *
     * @param value The bytes for callId to set.
     */
    private void setCallIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        callId_ = value.toStringUtf8();

    }

    public static final int ROOM_ID_FIELD_NUMBER = 2;
    private String roomId_;

    /**
     * <pre>
     * user가 속한 room의 id
     * </pre>
     *
     * <code>string room_id = 2;</code>
     *
     * @return The roomId.
     */
    @Override
    public String getRoomId() {
        return roomId_;
    }

    /**
     * <pre>
     * user가 속한 room의 id
     * </pre>
     *
     * <code>string room_id = 2;</code>
     *
     * @return The bytes for roomId.
     */
    @Override
    public com.google.protobuf.ByteString
    getRoomIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
    }

    /**
     * <pre>
     * user가 속한 room의 id
     * </pre>
     *
     * <code>string room_id = 2;</code>
     *
     * @param value The roomId to set.
     */
    private void setRoomId(
            String value) {
        value.getClass();

        roomId_ = value;
    }

    /**
     * <pre>
     * user가 속한 room의 id
     * </pre>
     *
     * <code>string room_id = 2;</code>
     */
    private void clearRoomId() {

        roomId_ = getDefaultInstance().getRoomId();
    }

    /**
     * <pre>
     * user가 속한 room의 id
     * </pre>
     *
     * <code>string room_id = 2;</code>
     *
     * @param value The bytes for roomId to set.
     */
    private void setRoomIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        roomId_ = value.toStringUtf8();

    }

    public static final int ROOM_NAME_FIELD_NUMBER = 3;
    private String roomName_;

    /**
     * <pre>
     * 방 이름
     * </pre>
     *
     * <code>string room_name = 3;</code>
     *
     * @return The roomName.
     */
    @Override
    public String getRoomName() {
        return roomName_;
    }

    /**
     * <pre>
     * 방 이름
     * </pre>
     *
     * <code>string room_name = 3;</code>
     *
     * @return The bytes for roomName.
     */
    @Override
    public com.google.protobuf.ByteString
    getRoomNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(roomName_);
    }

    /**
     * <pre>
     * 방 이름
     * </pre>
     *
     * <code>string room_name = 3;</code>
     *
     * @param value The roomName to set.
     */
    private void setRoomName(
            String value) {
        value.getClass();

        roomName_ = value;
    }

    /**
     * <pre>
     * 방 이름
     * </pre>
     *
     * <code>string room_name = 3;</code>
     */
    private void clearRoomName() {

        roomName_ = getDefaultInstance().getRoomName();
    }

    /**
     * <pre>
     * 방 이름
     * </pre>
     *
     * <code>string room_name = 3;</code>
     *
     * @param value The bytes for roomName to set.
     */
    private void setRoomNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        roomName_ = value.toStringUtf8();

    }

    public static final int CREATOR_FIELD_NUMBER = 4;
    private String creator_;

    /**
     * <pre>
     * 방을 만든 사람
     * </pre>
     *
     * <code>string creator = 4;</code>
     *
     * @return The creator.
     */
    @Override
    public String getCreator() {
        return creator_;
    }

    /**
     * <pre>
     * 방을 만든 사람
     * </pre>
     *
     * <code>string creator = 4;</code>
     *
     * @return The bytes for creator.
     */
    @Override
    public com.google.protobuf.ByteString
    getCreatorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(creator_);
    }

    /**
     * <pre>
     * 방을 만든 사람
     * </pre>
     *
     * <code>string creator = 4;</code>
     *
     * @param value The creator to set.
     */
    private void setCreator(
            String value) {
        value.getClass();

        creator_ = value;
    }

    /**
     * <pre>
     * 방을 만든 사람
     * </pre>
     *
     * <code>string creator = 4;</code>
     */
    private void clearCreator() {

        creator_ = getDefaultInstance().getCreator();
    }

    /**
     * <pre>
     * 방을 만든 사람
     * </pre>
     *
     * <code>string creator = 4;</code>
     *
     * @param value The bytes for creator to set.
     */
    private void setCreatorBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        creator_ = value.toStringUtf8();

    }

    public static final int OWNER_FIELD_NUMBER = 5;
    private String owner_;

    /**
     * <pre>
     * 방의 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     *
     * @return The owner.
     */
    @Override
    public String getOwner() {
        return owner_;
    }

    /**
     * <pre>
     * 방의 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     *
     * @return The bytes for owner.
     */
    @Override
    public com.google.protobuf.ByteString
    getOwnerBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(owner_);
    }

    /**
     * <pre>
     * 방의 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     *
     * @param value The owner to set.
     */
    private void setOwner(
            String value) {
        value.getClass();

        owner_ = value;
    }

    /**
     * <pre>
     * 방의 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     */
    private void clearOwner() {

        owner_ = getDefaultInstance().getOwner();
    }

    /**
     * <pre>
     * 방의 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     *
     * @param value The bytes for owner to set.
     */
    private void setOwnerBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        owner_ = value.toStringUtf8();

    }

    public static final int TYPE_FIELD_NUMBER = 6;
    private int type_;

    /**
     * <pre>
     * 다이얼 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <pre>
     * 다이얼 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     *
     * @return The type.
     */
    @Override
    public DialType getType() {
        DialType result = DialType.forNumber(type_);
        return result == null ? DialType.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * 다이얼 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     *
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }

    /**
     * <pre>
     * 다이얼 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     *
     * @param value The type to set.
     */
    private void setType(DialType value) {
        type_ = value.getNumber();

    }

    /**
     * <pre>
     * 다이얼 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     */
    private void clearType() {

        type_ = 0;
    }

    public static final int CREATED_TIME_FIELD_NUMBER = 7;
    private String createdTime_;

    /**
     * <pre>
     * 방이 생성된 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     *
     * @return The createdTime.
     */
    @Override
    public String getCreatedTime() {
        return createdTime_;
    }

    /**
     * <pre>
     * 방이 생성된 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     *
     * @return The bytes for createdTime.
     */
    @Override
    public com.google.protobuf.ByteString
    getCreatedTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(createdTime_);
    }

    /**
     * <pre>
     * 방이 생성된 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     *
     * @param value The createdTime to set.
     */
    private void setCreatedTime(
            String value) {
        value.getClass();

        createdTime_ = value;
    }

    /**
     * <pre>
     * 방이 생성된 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     */
    private void clearCreatedTime() {

        createdTime_ = getDefaultInstance().getCreatedTime();
    }

    /**
     * <pre>
     * 방이 생성된 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     *
     * @param value The bytes for createdTime to set.
     */
    private void setCreatedTimeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        createdTime_ = value.toStringUtf8();

    }

    public static final int MEMBERS_FIELD_NUMBER = 8;
    private Internal.ProtobufList<RoomMemberDetail> members_;

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    @Override
    public List<RoomMemberDetail> getMembersList() {
        return members_;
    }

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    public List<? extends RoomMemberDetailOrBuilder>
    getMembersOrBuilderList() {
        return members_;
    }

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    @Override
    public int getMembersCount() {
        return members_.size();
    }

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    @Override
    public RoomMemberDetail getMembers(int index) {
        return members_.get(index);
    }

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    public RoomMemberDetailOrBuilder getMembersOrBuilder(
            int index) {
        return members_.get(index);
    }

    private void ensureMembersIsMutable() {
        Internal.ProtobufList<RoomMemberDetail> tmp = members_;
        if (!tmp.isModifiable()) {
            members_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    private void setMembers(
            int index, RoomMemberDetail value) {
        value.getClass();
        ensureMembersIsMutable();
        members_.set(index, value);
    }

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    private void addMembers(RoomMemberDetail value) {
        value.getClass();
        ensureMembersIsMutable();
        members_.add(value);
    }

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    private void addMembers(
            int index, RoomMemberDetail value) {
        value.getClass();
        ensureMembersIsMutable();
        members_.add(index, value);
    }

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    private void addAllMembers(
            Iterable<? extends RoomMemberDetail> values) {
        ensureMembersIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values,
                members_
        );
    }

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    private void clearMembers() {
        members_ = emptyProtobufList();
    }

    /**
     * <pre>
     * 방의 멤버들
     * </pre>
     *
     * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
     */
    private void removeMembers(int index) {
        ensureMembersIsMutable();
        members_.remove(index);
    }

    public static final int CALL_ORIGIN_FIELD_NUMBER = 9;
    private int callOrigin_;

    /**
     * <pre>
     * call의 생성 위치 정보
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     *
     * @return The enum numeric value on the wire for callOrigin.
     */
    @Override
    public int getCallOriginValue() {
        return callOrigin_;
    }

    /**
     * <pre>
     * call의 생성 위치 정보
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     *
     * @return The callOrigin.
     */
    @Override
    public CallOrigin getCallOrigin() {
        CallOrigin result = CallOrigin.forNumber(callOrigin_);
        return result == null ? CallOrigin.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * call의 생성 위치 정보
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     *
     * @param value The enum numeric value on the wire for callOrigin to set.
     */
    private void setCallOriginValue(int value) {
        callOrigin_ = value;
    }

    /**
     * <pre>
     * call의 생성 위치 정보
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     *
     * @param value The callOrigin to set.
     */
    private void setCallOrigin(CallOrigin value) {
        callOrigin_ = value.getNumber();

    }

    /**
     * <pre>
     * call의 생성 위치 정보
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     */
    private void clearCallOrigin() {

        callOrigin_ = 0;
    }

    public static final int AFFILIATED_SESSION_ID_FIELD_NUMBER = 10;
    private String affiliatedSessionId_;

    /**
     * <pre>
     * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     *
     * @return The affiliatedSessionId.
     */
    @Override
    public String getAffiliatedSessionId() {
        return affiliatedSessionId_;
    }

    /**
     * <pre>
     * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     *
     * @return The bytes for affiliatedSessionId.
     */
    @Override
    public com.google.protobuf.ByteString
    getAffiliatedSessionIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(affiliatedSessionId_);
    }

    /**
     * <pre>
     * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     *
     * @param value The affiliatedSessionId to set.
     */
    private void setAffiliatedSessionId(
            String value) {
        value.getClass();

        affiliatedSessionId_ = value;
    }

    /**
     * <pre>
     * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     */
    private void clearAffiliatedSessionId() {

        affiliatedSessionId_ = getDefaultInstance().getAffiliatedSessionId();
    }

    /**
     * <pre>
     * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     *
     * @param value The bytes for affiliatedSessionId to set.
     */
    private void setAffiliatedSessionIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        affiliatedSessionId_ = value.toStringUtf8();

    }

    public static RoomDetail parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RoomDetail parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomDetail parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RoomDetail parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomDetail parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static RoomDetail parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RoomDetail parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RoomDetail parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoomDetail parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RoomDetail parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RoomDetail parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static RoomDetail parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RoomDetail prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Room의 상세 정보
     * </pre>
     *
     * Protobuf type {@code fennelin.api.call.v1.RoomDetail}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    RoomDetail, Builder> implements
            // @@protoc_insertion_point(builder_implements:fennelin.api.call.v1.RoomDetail)
            RoomDetailOrBuilder {
        // Construct using fennelin.api.call.v1.RoomDetail.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * user가 속한 call의 id
         * </pre>
         *
         * <code>string call_id = 1;</code>
         *
         * @return The callId.
         */
        @Override
        public String getCallId() {
            return instance.getCallId();
        }

        /**
         * <pre>
         * user가 속한 call의 id
         * </pre>
         *
         * <code>string call_id = 1;</code>
         *
         * @return The bytes for callId.
         */
        @Override
        public com.google.protobuf.ByteString
        getCallIdBytes() {
            return instance.getCallIdBytes();
        }

        /**
         * <pre>
         * user가 속한 call의 id
         * </pre>
         *
         * <code>string call_id = 1;</code>
         *
         * @param value The callId to set.
         * @return This builder for chaining.
         */
        public Builder setCallId(
                String value) {
            copyOnWrite();
            instance.setCallId(value);
            return this;
        }

        /**
         * <pre>
         * user가 속한 call의 id
         * </pre>
         *
         * <code>string call_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCallId() {
            copyOnWrite();
            instance.clearCallId();
            return this;
        }

        /**
         * <pre>
         * user가 속한 call의 id
         * </pre>
         *
         * <code>string call_id = 1;</code>
         *
         * @param value The bytes for callId to set.
         * @return This builder for chaining.
         */
        public Builder setCallIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCallIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * user가 속한 room의 id
         * </pre>
         *
         * <code>string room_id = 2;</code>
         *
         * @return The roomId.
         */
        @Override
        public String getRoomId() {
            return instance.getRoomId();
        }

        /**
         * <pre>
         * user가 속한 room의 id
         * </pre>
         *
         * <code>string room_id = 2;</code>
         *
         * @return The bytes for roomId.
         */
        @Override
        public com.google.protobuf.ByteString
        getRoomIdBytes() {
            return instance.getRoomIdBytes();
        }

        /**
         * <pre>
         * user가 속한 room의 id
         * </pre>
         *
         * <code>string room_id = 2;</code>
         *
         * @param value The roomId to set.
         * @return This builder for chaining.
         */
        public Builder setRoomId(
                String value) {
            copyOnWrite();
            instance.setRoomId(value);
            return this;
        }

        /**
         * <pre>
         * user가 속한 room의 id
         * </pre>
         *
         * <code>string room_id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRoomId() {
            copyOnWrite();
            instance.clearRoomId();
            return this;
        }

        /**
         * <pre>
         * user가 속한 room의 id
         * </pre>
         *
         * <code>string room_id = 2;</code>
         *
         * @param value The bytes for roomId to set.
         * @return This builder for chaining.
         */
        public Builder setRoomIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setRoomIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * 방 이름
         * </pre>
         *
         * <code>string room_name = 3;</code>
         *
         * @return The roomName.
         */
        @Override
        public String getRoomName() {
            return instance.getRoomName();
        }

        /**
         * <pre>
         * 방 이름
         * </pre>
         *
         * <code>string room_name = 3;</code>
         *
         * @return The bytes for roomName.
         */
        @Override
        public com.google.protobuf.ByteString
        getRoomNameBytes() {
            return instance.getRoomNameBytes();
        }

        /**
         * <pre>
         * 방 이름
         * </pre>
         *
         * <code>string room_name = 3;</code>
         *
         * @param value The roomName to set.
         * @return This builder for chaining.
         */
        public Builder setRoomName(
                String value) {
            copyOnWrite();
            instance.setRoomName(value);
            return this;
        }

        /**
         * <pre>
         * 방 이름
         * </pre>
         *
         * <code>string room_name = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRoomName() {
            copyOnWrite();
            instance.clearRoomName();
            return this;
        }

        /**
         * <pre>
         * 방 이름
         * </pre>
         *
         * <code>string room_name = 3;</code>
         *
         * @param value The bytes for roomName to set.
         * @return This builder for chaining.
         */
        public Builder setRoomNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setRoomNameBytes(value);
            return this;
        }

        /**
         * <pre>
         * 방을 만든 사람
         * </pre>
         *
         * <code>string creator = 4;</code>
         *
         * @return The creator.
         */
        @Override
        public String getCreator() {
            return instance.getCreator();
        }

        /**
         * <pre>
         * 방을 만든 사람
         * </pre>
         *
         * <code>string creator = 4;</code>
         *
         * @return The bytes for creator.
         */
        @Override
        public com.google.protobuf.ByteString
        getCreatorBytes() {
            return instance.getCreatorBytes();
        }

        /**
         * <pre>
         * 방을 만든 사람
         * </pre>
         *
         * <code>string creator = 4;</code>
         *
         * @param value The creator to set.
         * @return This builder for chaining.
         */
        public Builder setCreator(
                String value) {
            copyOnWrite();
            instance.setCreator(value);
            return this;
        }

        /**
         * <pre>
         * 방을 만든 사람
         * </pre>
         *
         * <code>string creator = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCreator() {
            copyOnWrite();
            instance.clearCreator();
            return this;
        }

        /**
         * <pre>
         * 방을 만든 사람
         * </pre>
         *
         * <code>string creator = 4;</code>
         *
         * @param value The bytes for creator to set.
         * @return This builder for chaining.
         */
        public Builder setCreatorBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCreatorBytes(value);
            return this;
        }

        /**
         * <pre>
         * 방의 주인
         * </pre>
         *
         * <code>string owner = 5;</code>
         *
         * @return The owner.
         */
        @Override
        public String getOwner() {
            return instance.getOwner();
        }

        /**
         * <pre>
         * 방의 주인
         * </pre>
         *
         * <code>string owner = 5;</code>
         *
         * @return The bytes for owner.
         */
        @Override
        public com.google.protobuf.ByteString
        getOwnerBytes() {
            return instance.getOwnerBytes();
        }

        /**
         * <pre>
         * 방의 주인
         * </pre>
         *
         * <code>string owner = 5;</code>
         *
         * @param value The owner to set.
         * @return This builder for chaining.
         */
        public Builder setOwner(
                String value) {
            copyOnWrite();
            instance.setOwner(value);
            return this;
        }

        /**
         * <pre>
         * 방의 주인
         * </pre>
         *
         * <code>string owner = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOwner() {
            copyOnWrite();
            instance.clearOwner();
            return this;
        }

        /**
         * <pre>
         * 방의 주인
         * </pre>
         *
         * <code>string owner = 5;</code>
         *
         * @param value The bytes for owner to set.
         * @return This builder for chaining.
         */
        public Builder setOwnerBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOwnerBytes(value);
            return this;
        }

        /**
         * <pre>
         * 다이얼 타입
         * </pre>
         *
         * <code>.fennelin.api.call.v1.DialType type = 6;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        /**
         * <pre>
         * 다이얼 타입
         * </pre>
         *
         * <code>.fennelin.api.call.v1.DialType type = 6;</code>
         *
         * @param value The enum numeric value on the wire for type to set.
         * @return This builder for chaining.
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }

        /**
         * <pre>
         * 다이얼 타입
         * </pre>
         *
         * <code>.fennelin.api.call.v1.DialType type = 6;</code>
         *
         * @return The type.
         */
        @Override
        public DialType getType() {
            return instance.getType();
        }

        /**
         * <pre>
         * 다이얼 타입
         * </pre>
         *
         * <code>.fennelin.api.call.v1.DialType type = 6;</code>
         *
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(DialType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <pre>
         * 다이얼 타입
         * </pre>
         *
         * <code>.fennelin.api.call.v1.DialType type = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <pre>
         * 방이 생성된 시간
         * </pre>
         *
         * <code>string created_time = 7;</code>
         *
         * @return The createdTime.
         */
        @Override
        public String getCreatedTime() {
            return instance.getCreatedTime();
        }

        /**
         * <pre>
         * 방이 생성된 시간
         * </pre>
         *
         * <code>string created_time = 7;</code>
         *
         * @return The bytes for createdTime.
         */
        @Override
        public com.google.protobuf.ByteString
        getCreatedTimeBytes() {
            return instance.getCreatedTimeBytes();
        }

        /**
         * <pre>
         * 방이 생성된 시간
         * </pre>
         *
         * <code>string created_time = 7;</code>
         *
         * @param value The createdTime to set.
         * @return This builder for chaining.
         */
        public Builder setCreatedTime(
                String value) {
            copyOnWrite();
            instance.setCreatedTime(value);
            return this;
        }

        /**
         * <pre>
         * 방이 생성된 시간
         * </pre>
         *
         * <code>string created_time = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCreatedTime() {
            copyOnWrite();
            instance.clearCreatedTime();
            return this;
        }

        /**
         * <pre>
         * 방이 생성된 시간
         * </pre>
         *
         * <code>string created_time = 7;</code>
         *
         * @param value The bytes for createdTime to set.
         * @return This builder for chaining.
         */
        public Builder setCreatedTimeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCreatedTimeBytes(value);
            return this;
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        @Override
        public List<RoomMemberDetail> getMembersList() {
            return java.util.Collections.unmodifiableList(
                    instance.getMembersList());
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        @Override
        public int getMembersCount() {
            return instance.getMembersCount();
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        @Override
        public RoomMemberDetail getMembers(int index) {
            return instance.getMembers(index);
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        public Builder setMembers(
                int index, RoomMemberDetail value) {
            copyOnWrite();
            instance.setMembers(
                    index,
                    value);
            return this;
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        public Builder setMembers(
                int index, RoomMemberDetail.Builder builderForValue) {
            copyOnWrite();
            instance.setMembers(
                    index,
                    builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        public Builder addMembers(RoomMemberDetail value) {
            copyOnWrite();
            instance.addMembers(value);
            return this;
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        public Builder addMembers(
                int index, RoomMemberDetail value) {
            copyOnWrite();
            instance.addMembers(
                    index,
                    value);
            return this;
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        public Builder addMembers(
                RoomMemberDetail.Builder builderForValue) {
            copyOnWrite();
            instance.addMembers(builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        public Builder addMembers(
                int index, RoomMemberDetail.Builder builderForValue) {
            copyOnWrite();
            instance.addMembers(index, builderForValue.build());
            return this;
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        public Builder addAllMembers(
                Iterable<? extends RoomMemberDetail> values) {
            copyOnWrite();
            instance.addAllMembers(values);
            return this;
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        public Builder clearMembers() {
            copyOnWrite();
            instance.clearMembers();
            return this;
        }

        /**
         * <pre>
         * 방의 멤버들
         * </pre>
         *
         * <code>repeated .fennelin.api.call.v1.RoomMemberDetail members = 8;</code>
         */
        public Builder removeMembers(int index) {
            copyOnWrite();
            instance.removeMembers(index);
            return this;
        }

        /**
         * <pre>
         * call의 생성 위치 정보
         * </pre>
         *
         * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
         *
         * @return The enum numeric value on the wire for callOrigin.
         */
        @Override
        public int getCallOriginValue() {
            return instance.getCallOriginValue();
        }

        /**
         * <pre>
         * call의 생성 위치 정보
         * </pre>
         *
         * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
         *
         * @param value The enum numeric value on the wire for callOrigin to set.
         * @return This builder for chaining.
         */
        public Builder setCallOriginValue(int value) {
            copyOnWrite();
            instance.setCallOriginValue(value);
            return this;
        }

        /**
         * <pre>
         * call의 생성 위치 정보
         * </pre>
         *
         * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
         *
         * @return The callOrigin.
         */
        @Override
        public CallOrigin getCallOrigin() {
            return instance.getCallOrigin();
        }

        /**
         * <pre>
         * call의 생성 위치 정보
         * </pre>
         *
         * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
         *
         * @param value The callOrigin to set.
         * @return This builder for chaining.
         */
        public Builder setCallOrigin(CallOrigin value) {
            copyOnWrite();
            instance.setCallOrigin(value);
            return this;
        }

        /**
         * <pre>
         * call의 생성 위치 정보
         * </pre>
         *
         * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCallOrigin() {
            copyOnWrite();
            instance.clearCallOrigin();
            return this;
        }

        /**
         * <pre>
         * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
         * </pre>
         *
         * <code>string affiliated_session_id = 10;</code>
         *
         * @return The affiliatedSessionId.
         */
        @Override
        public String getAffiliatedSessionId() {
            return instance.getAffiliatedSessionId();
        }

        /**
         * <pre>
         * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
         * </pre>
         *
         * <code>string affiliated_session_id = 10;</code>
         *
         * @return The bytes for affiliatedSessionId.
         */
        @Override
        public com.google.protobuf.ByteString
        getAffiliatedSessionIdBytes() {
            return instance.getAffiliatedSessionIdBytes();
        }

        /**
         * <pre>
         * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
         * </pre>
         *
         * <code>string affiliated_session_id = 10;</code>
         *
         * @param value The affiliatedSessionId to set.
         * @return This builder for chaining.
         */
        public Builder setAffiliatedSessionId(
                String value) {
            copyOnWrite();
            instance.setAffiliatedSessionId(value);
            return this;
        }

        /**
         * <pre>
         * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
         * </pre>
         *
         * <code>string affiliated_session_id = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAffiliatedSessionId() {
            copyOnWrite();
            instance.clearAffiliatedSessionId();
            return this;
        }

        /**
         * <pre>
         * 그룹 콜에 속한 콜인 경우 그룹 콜의 세션아이디
         * </pre>
         *
         * <code>string affiliated_session_id = 10;</code>
         *
         * @param value The bytes for affiliatedSessionId to set.
         * @return This builder for chaining.
         */
        public Builder setAffiliatedSessionIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAffiliatedSessionIdBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:fennelin.api.call.v1.RoomDetail)
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new RoomDetail();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "callId_",
                        "roomId_",
                        "roomName_",
                        "creator_",
                        "owner_",
                        "type_",
                        "createdTime_",
                        "members_",
                        RoomMemberDetail.class,
                        "callOrigin_",
                        "affiliatedSessionId_",
                };
                String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000\u0001\u0208\u0002" +
                                "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\f\u0007\u0208\b\u001b" +
                                "\t\f\n\u0208";
                return newMessageInfo(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<RoomDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (RoomDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<RoomDetail>(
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


    // @@protoc_insertion_point(class_scope:fennelin.api.call.v1.RoomDetail)
    private static final RoomDetail DEFAULT_INSTANCE;

    static {
        RoomDetail defaultInstance = new RoomDetail();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                RoomDetail.class, defaultInstance);
    }

    public static RoomDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<RoomDetail> PARSER;

    public static com.google.protobuf.Parser<RoomDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
