package fennelin.api.call.v1;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * 콜 관련 디테일 정보 객체
 */
public final class OpenRoomDetail extends
        GeneratedMessageLite<OpenRoomDetail, OpenRoomDetail.Builder> implements
        OpenRoomDetailOrBuilder {
    private OpenRoomDetail() {
        callId_ = "";
        roomId_ = "";
        roomName_ = "";
        creator_ = "";
        owner_ = "";
        createdTime_ = "";
        affiliatedSessionId_ = "";
    }
    public static final int CALL_ID_FIELD_NUMBER = 1;
    private String callId_;
    /**
     * <pre>
     * 콜 아이디
     * </pre>
     *
     * <code>string call_id = 1;</code>
     */
    @Override
    public String getCallId() {
        return callId_;
    }
    /**
     * <pre>
     * 콜 아이디
     * </pre>
     *
     * <code>string call_id = 1;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getCallIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(callId_);
    }
    /**
     * <pre>
     * 콜 아이디
     * </pre>
     *
     * <code>string call_id = 1;</code>
     */
    private void setCallId(
            String value) {
        value.getClass();

        callId_ = value;
    }
    /**
     * <pre>
     * 콜 아이디
     * </pre>
     *
     * <code>string call_id = 1;</code>
     */
    private void clearCallId() {

        callId_ = getDefaultInstance().getCallId();
    }
    /**
     * <pre>
     * 콜 아이디
     * </pre>
     *
     * <code>string call_id = 1;</code>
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
     * 방 아이디
     * </pre>
     *
     * <code>string room_id = 2;</code>
     */
    @Override
    public String getRoomId() {
        return roomId_;
    }
    /**
     * <pre>
     * 방 아이디
     * </pre>
     *
     * <code>string room_id = 2;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getRoomIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(roomId_);
    }
    /**
     * <pre>
     * 방 아이디
     * </pre>
     *
     * <code>string room_id = 2;</code>
     */
    private void setRoomId(
            String value) {
        value.getClass();

        roomId_ = value;
    }
    /**
     * <pre>
     * 방 아이디
     * </pre>
     *
     * <code>string room_id = 2;</code>
     */
    private void clearRoomId() {

        roomId_ = getDefaultInstance().getRoomId();
    }
    /**
     * <pre>
     * 방 아이디
     * </pre>
     *
     * <code>string room_id = 2;</code>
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
     * 방 생성자
     * </pre>
     *
     * <code>string creator = 4;</code>
     */
    @Override
    public String getCreator() {
        return creator_;
    }
    /**
     * <pre>
     * 방 생성자
     * </pre>
     *
     * <code>string creator = 4;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getCreatorBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(creator_);
    }
    /**
     * <pre>
     * 방 생성자
     * </pre>
     *
     * <code>string creator = 4;</code>
     */
    private void setCreator(
            String value) {
        value.getClass();

        creator_ = value;
    }
    /**
     * <pre>
     * 방 생성자
     * </pre>
     *
     * <code>string creator = 4;</code>
     */
    private void clearCreator() {

        creator_ = getDefaultInstance().getCreator();
    }
    /**
     * <pre>
     * 방 생성자
     * </pre>
     *
     * <code>string creator = 4;</code>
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
     * 방 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     */
    @Override
    public String getOwner() {
        return owner_;
    }
    /**
     * <pre>
     * 방 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getOwnerBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(owner_);
    }
    /**
     * <pre>
     * 방 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     */
    private void setOwner(
            String value) {
        value.getClass();

        owner_ = value;
    }
    /**
     * <pre>
     * 방 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
     */
    private void clearOwner() {

        owner_ = getDefaultInstance().getOwner();
    }
    /**
     * <pre>
     * 방 주인
     * </pre>
     *
     * <code>string owner = 5;</code>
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
     * 콜 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     */
    @Override
    public int getTypeValue() {
        return type_;
    }
    /**
     * <pre>
     * 콜 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     */
    @Override
    public DialType getType() {
        DialType result = DialType.forNumber(type_);
        return result == null ? DialType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 콜 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     */
    private void setTypeValue(int value) {
        type_ = value;
    }
    /**
     * <pre>
     * 콜 타입
     * </pre>
     *
     * <code>.fennelin.api.call.v1.DialType type = 6;</code>
     */
    private void setType(DialType value) {
        type_ = value.getNumber();

    }
    /**
     * <pre>
     * 콜 타입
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
     * 생성 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     */
    @Override
    public String getCreatedTime() {
        return createdTime_;
    }
    /**
     * <pre>
     * 생성 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getCreatedTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(createdTime_);
    }
    /**
     * <pre>
     * 생성 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     */
    private void setCreatedTime(
            String value) {
        value.getClass();

        createdTime_ = value;
    }
    /**
     * <pre>
     * 생성 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     */
    private void clearCreatedTime() {

        createdTime_ = getDefaultInstance().getCreatedTime();
    }
    /**
     * <pre>
     * 생성 시간
     * </pre>
     *
     * <code>string created_time = 7;</code>
     */
    private void setCreatedTimeBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        createdTime_ = value.toStringUtf8();

    }

    public static final int MEMBER_NUM_FIELD_NUMBER = 8;
    private int memberNum_;
    /**
     * <pre>
     * 멤버 숫자
     * </pre>
     *
     * <code>int32 member_num = 8;</code>
     */
    @Override
    public int getMemberNum() {
        return memberNum_;
    }
    /**
     * <pre>
     * 멤버 숫자
     * </pre>
     *
     * <code>int32 member_num = 8;</code>
     */
    private void setMemberNum(int value) {

        memberNum_ = value;
    }
    /**
     * <pre>
     * 멤버 숫자
     * </pre>
     *
     * <code>int32 member_num = 8;</code>
     */
    private void clearMemberNum() {

        memberNum_ = 0;
    }

    public static final int CALL_ORIGIN_FIELD_NUMBER = 9;
    private int callOrigin_;
    /**
     * <pre>
     * 방 오리진
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     */
    @Override
    public int getCallOriginValue() {
        return callOrigin_;
    }
    /**
     * <pre>
     * 방 오리진
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     */
    @Override
    public CallOrigin getCallOrigin() {
        CallOrigin result = CallOrigin.forNumber(callOrigin_);
        return result == null ? CallOrigin.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 방 오리진
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     */
    private void setCallOriginValue(int value) {
        callOrigin_ = value;
    }
    /**
     * <pre>
     * 방 오리진
     * </pre>
     *
     * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
     */
    private void setCallOrigin(CallOrigin value) {
        callOrigin_ = value.getNumber();

    }
    /**
     * <pre>
     * 방 오리진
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
     * 제휴 기능을 이용하는 서비스 등의 세션 아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     */
    @Override
    public String getAffiliatedSessionId() {
        return affiliatedSessionId_;
    }
    /**
     * <pre>
     * 제휴 기능을 이용하는 서비스 등의 세션 아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     */
    @Override
    public com.google.protobuf.ByteString
    getAffiliatedSessionIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(affiliatedSessionId_);
    }
    /**
     * <pre>
     * 제휴 기능을 이용하는 서비스 등의 세션 아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     */
    private void setAffiliatedSessionId(
            String value) {
        value.getClass();

        affiliatedSessionId_ = value;
    }
    /**
     * <pre>
     * 제휴 기능을 이용하는 서비스 등의 세션 아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     */
    private void clearAffiliatedSessionId() {

        affiliatedSessionId_ = getDefaultInstance().getAffiliatedSessionId();
    }
    /**
     * <pre>
     * 제휴 기능을 이용하는 서비스 등의 세션 아이디
     * </pre>
     *
     * <code>string affiliated_session_id = 10;</code>
     */
    private void setAffiliatedSessionIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        affiliatedSessionId_ = value.toStringUtf8();

    }

    public static OpenRoomDetail parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OpenRoomDetail parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OpenRoomDetail parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OpenRoomDetail parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OpenRoomDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static OpenRoomDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OpenRoomDetail parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static OpenRoomDetail parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OpenRoomDetail parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OpenRoomDetail parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OpenRoomDetail parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static OpenRoomDetail parseFrom(
            com.google.protobuf.CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(OpenRoomDetail prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 콜 관련 디테일 정보 객체
     * </pre>
     *
     * Protobuf type {@code fennelin.api.call.v1.OpenRoomDetail}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    OpenRoomDetail, Builder> implements
            OpenRoomDetailOrBuilder {
        // Construct using fennelin.api.call.v1.OpenRoomDetail.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 콜 아이디
         * </pre>
         *
         * <code>string call_id = 1;</code>
         */
        @Override
        public String getCallId() {
            return instance.getCallId();
        }
        /**
         * <pre>
         * 콜 아이디
         * </pre>
         *
         * <code>string call_id = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getCallIdBytes() {
            return instance.getCallIdBytes();
        }
        /**
         * <pre>
         * 콜 아이디
         * </pre>
         *
         * <code>string call_id = 1;</code>
         */
        public Builder setCallId(
                String value) {
            copyOnWrite();
            instance.setCallId(value);
            return this;
        }
        /**
         * <pre>
         * 콜 아이디
         * </pre>
         *
         * <code>string call_id = 1;</code>
         */
        public Builder clearCallId() {
            copyOnWrite();
            instance.clearCallId();
            return this;
        }
        /**
         * <pre>
         * 콜 아이디
         * </pre>
         *
         * <code>string call_id = 1;</code>
         */
        public Builder setCallIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCallIdBytes(value);
            return this;
        }

        /**
         * <pre>
         * 방 아이디
         * </pre>
         *
         * <code>string room_id = 2;</code>
         */
        @Override
        public String getRoomId() {
            return instance.getRoomId();
        }
        /**
         * <pre>
         * 방 아이디
         * </pre>
         *
         * <code>string room_id = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getRoomIdBytes() {
            return instance.getRoomIdBytes();
        }
        /**
         * <pre>
         * 방 아이디
         * </pre>
         *
         * <code>string room_id = 2;</code>
         */
        public Builder setRoomId(
                String value) {
            copyOnWrite();
            instance.setRoomId(value);
            return this;
        }
        /**
         * <pre>
         * 방 아이디
         * </pre>
         *
         * <code>string room_id = 2;</code>
         */
        public Builder clearRoomId() {
            copyOnWrite();
            instance.clearRoomId();
            return this;
        }
        /**
         * <pre>
         * 방 아이디
         * </pre>
         *
         * <code>string room_id = 2;</code>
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
         */
        public Builder setRoomNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setRoomNameBytes(value);
            return this;
        }

        /**
         * <pre>
         * 방 생성자
         * </pre>
         *
         * <code>string creator = 4;</code>
         */
        @Override
        public String getCreator() {
            return instance.getCreator();
        }
        /**
         * <pre>
         * 방 생성자
         * </pre>
         *
         * <code>string creator = 4;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getCreatorBytes() {
            return instance.getCreatorBytes();
        }
        /**
         * <pre>
         * 방 생성자
         * </pre>
         *
         * <code>string creator = 4;</code>
         */
        public Builder setCreator(
                String value) {
            copyOnWrite();
            instance.setCreator(value);
            return this;
        }
        /**
         * <pre>
         * 방 생성자
         * </pre>
         *
         * <code>string creator = 4;</code>
         */
        public Builder clearCreator() {
            copyOnWrite();
            instance.clearCreator();
            return this;
        }
        /**
         * <pre>
         * 방 생성자
         * </pre>
         *
         * <code>string creator = 4;</code>
         */
        public Builder setCreatorBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCreatorBytes(value);
            return this;
        }

        /**
         * <pre>
         * 방 주인
         * </pre>
         *
         * <code>string owner = 5;</code>
         */
        @Override
        public String getOwner() {
            return instance.getOwner();
        }
        /**
         * <pre>
         * 방 주인
         * </pre>
         *
         * <code>string owner = 5;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getOwnerBytes() {
            return instance.getOwnerBytes();
        }
        /**
         * <pre>
         * 방 주인
         * </pre>
         *
         * <code>string owner = 5;</code>
         */
        public Builder setOwner(
                String value) {
            copyOnWrite();
            instance.setOwner(value);
            return this;
        }
        /**
         * <pre>
         * 방 주인
         * </pre>
         *
         * <code>string owner = 5;</code>
         */
        public Builder clearOwner() {
            copyOnWrite();
            instance.clearOwner();
            return this;
        }
        /**
         * <pre>
         * 방 주인
         * </pre>
         *
         * <code>string owner = 5;</code>
         */
        public Builder setOwnerBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOwnerBytes(value);
            return this;
        }

        /**
         * <pre>
         * 콜 타입
         * </pre>
         *
         * <code>.fennelin.api.call.v1.DialType type = 6;</code>
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }
        /**
         * <pre>
         * 콜 타입
         * </pre>
         *
         * <code>.fennelin.api.call.v1.DialType type = 6;</code>
         */
        public Builder setTypeValue(int value) {
            copyOnWrite();
            instance.setTypeValue(value);
            return this;
        }
        /**
         * <pre>
         * 콜 타입
         * </pre>
         *
         * <code>.fennelin.api.call.v1.DialType type = 6;</code>
         */
        @Override
        public DialType getType() {
            return instance.getType();
        }
        /**
         * <pre>
         * 콜 타입
         * </pre>
         *
         * <code>.fennelin.api.call.v1.DialType type = 6;</code>
         */
        public Builder setType(DialType value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }
        /**
         * <pre>
         * 콜 타입
         * </pre>
         *
         * <code>.fennelin.api.call.v1.DialType type = 6;</code>
         */
        public Builder clearType() {
            copyOnWrite();
            instance.clearType();
            return this;
        }

        /**
         * <pre>
         * 생성 시간
         * </pre>
         *
         * <code>string created_time = 7;</code>
         */
        @Override
        public String getCreatedTime() {
            return instance.getCreatedTime();
        }
        /**
         * <pre>
         * 생성 시간
         * </pre>
         *
         * <code>string created_time = 7;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getCreatedTimeBytes() {
            return instance.getCreatedTimeBytes();
        }
        /**
         * <pre>
         * 생성 시간
         * </pre>
         *
         * <code>string created_time = 7;</code>
         */
        public Builder setCreatedTime(
                String value) {
            copyOnWrite();
            instance.setCreatedTime(value);
            return this;
        }
        /**
         * <pre>
         * 생성 시간
         * </pre>
         *
         * <code>string created_time = 7;</code>
         */
        public Builder clearCreatedTime() {
            copyOnWrite();
            instance.clearCreatedTime();
            return this;
        }
        /**
         * <pre>
         * 생성 시간
         * </pre>
         *
         * <code>string created_time = 7;</code>
         */
        public Builder setCreatedTimeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCreatedTimeBytes(value);
            return this;
        }

        /**
         * <pre>
         * 멤버 숫자
         * </pre>
         *
         * <code>int32 member_num = 8;</code>
         */
        @Override
        public int getMemberNum() {
            return instance.getMemberNum();
        }
        /**
         * <pre>
         * 멤버 숫자
         * </pre>
         *
         * <code>int32 member_num = 8;</code>
         */
        public Builder setMemberNum(int value) {
            copyOnWrite();
            instance.setMemberNum(value);
            return this;
        }
        /**
         * <pre>
         * 멤버 숫자
         * </pre>
         *
         * <code>int32 member_num = 8;</code>
         */
        public Builder clearMemberNum() {
            copyOnWrite();
            instance.clearMemberNum();
            return this;
        }

        /**
         * <pre>
         * 방 오리진
         * </pre>
         *
         * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
         */
        @Override
        public int getCallOriginValue() {
            return instance.getCallOriginValue();
        }
        /**
         * <pre>
         * 방 오리진
         * </pre>
         *
         * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
         */
        public Builder setCallOriginValue(int value) {
            copyOnWrite();
            instance.setCallOriginValue(value);
            return this;
        }
        /**
         * <pre>
         * 방 오리진
         * </pre>
         *
         * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
         */
        @Override
        public CallOrigin getCallOrigin() {
            return instance.getCallOrigin();
        }
        /**
         * <pre>
         * 방 오리진
         * </pre>
         *
         * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
         */
        public Builder setCallOrigin(CallOrigin value) {
            copyOnWrite();
            instance.setCallOrigin(value);
            return this;
        }
        /**
         * <pre>
         * 방 오리진
         * </pre>
         *
         * <code>.fennelin.api.call.v1.CallOrigin call_origin = 9;</code>
         */
        public Builder clearCallOrigin() {
            copyOnWrite();
            instance.clearCallOrigin();
            return this;
        }

        /**
         * <pre>
         * 제휴 기능을 이용하는 서비스 등의 세션 아이디
         * </pre>
         *
         * <code>string affiliated_session_id = 10;</code>
         */
        @Override
        public String getAffiliatedSessionId() {
            return instance.getAffiliatedSessionId();
        }
        /**
         * <pre>
         * 제휴 기능을 이용하는 서비스 등의 세션 아이디
         * </pre>
         *
         * <code>string affiliated_session_id = 10;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getAffiliatedSessionIdBytes() {
            return instance.getAffiliatedSessionIdBytes();
        }
        /**
         * <pre>
         * 제휴 기능을 이용하는 서비스 등의 세션 아이디
         * </pre>
         *
         * <code>string affiliated_session_id = 10;</code>
         */
        public Builder setAffiliatedSessionId(
                String value) {
            copyOnWrite();
            instance.setAffiliatedSessionId(value);
            return this;
        }
        /**
         * <pre>
         * 제휴 기능을 이용하는 서비스 등의 세션 아이디
         * </pre>
         *
         * <code>string affiliated_session_id = 10;</code>
         */
        public Builder clearAffiliatedSessionId() {
            copyOnWrite();
            instance.clearAffiliatedSessionId();
            return this;
        }
        /**
         * <pre>
         * 제휴 기능을 이용하는 서비스 등의 세션 아이디
         * </pre>
         *
         * <code>string affiliated_session_id = 10;</code>
         */
        public Builder setAffiliatedSessionIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAffiliatedSessionIdBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OpenRoomDetail();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "callId_",
                        "roomId_",
                        "roomName_",
                        "creator_",
                        "owner_",
                        "type_",
                        "createdTime_",
                        "memberNum_",
                        "callOrigin_",
                        "affiliatedSessionId_",
                };
                String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004"
                                + "\u0208\u0005\u0208\u0006\f\u0007\u0208\b\u0004\t\f\n\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<OpenRoomDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (OpenRoomDetail.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<OpenRoomDetail>(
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


    private static final OpenRoomDetail DEFAULT_INSTANCE;
    static {
        OpenRoomDetail defaultInstance = new OpenRoomDetail();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                OpenRoomDetail.class, defaultInstance);
    }

    public static OpenRoomDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<OpenRoomDetail> PARSER;

    public static com.google.protobuf.Parser<OpenRoomDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
