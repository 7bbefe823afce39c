package fennelin.api.chat.v1;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * <pre>
 * チャット作成リクエスト
 * </pre>
 *
 * Protobuf type {@code CreateGroupChatRequest}
 */
public final class CreateGroupChatRequest extends
        com.google.protobuf.GeneratedMessageLite<
                CreateGroupChatRequest, CreateGroupChatRequest.Builder> implements
        // @@protoc_insertion_point(message_implements:CreateGroupChatRequest)
        CreateGroupChatRequestOrBuilder {
    private CreateGroupChatRequest() {
        groupChatName_ = "";
        memberUserIds_ = emptyProtobufList();
        courseId_ = "";
        schoolId_ = "";
    }

    public static final int GROUP_CHAT_NAME_FIELD_NUMBER = 1;

    /**
     * <p>
     * グループ名
     * </p>
     *
     * <code>string group_chat_name = 1;</code>
     */
    private String groupChatName_;

    /**
     * <p>
     * グループ名
     * </p>
     *
     * <code>string group_chat_name = 1;</code>
     *
     * @return The groupChatName.
     */
    @Override
    public String getGroupChatName() {
        return groupChatName_;
    }

    /**
     * <p>
     * グループ名
     * </p>
     *
     * <code>string group_chat_name = 1;</code>
     *
     * @return The bytes for groupChatName.
     */
    @Override
    public com.google.protobuf.ByteString
    getGroupChatNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(groupChatName_);
    }

    /**
     * <p>
     * グループ名
     * </p>
     *
     * <code>string group_chat_name = 1;</code>
     *
     * @param value The groupChatName to set.
     */
    private void setGroupChatName(
            String value) {
        java.util.Objects.requireNonNull(value);

        groupChatName_ = value;
    }

    /**
     * <p>
     * グループ名
     * </p>
     *
     * <code>string group_chat_name = 1;</code>
     */
    private void clearGroupChatName() {

        groupChatName_ = getDefaultInstance().getGroupChatName();
    }

    /**
     * <p>
     * グループ名
     * </p>
     *
     * <code>string group_chat_name = 1;</code>
     *
     * @param value The bytes for groupChatName to set.
     */
    private void setGroupChatNameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        groupChatName_ = value.toStringUtf8();

    }

    public static final int MEMBER_USER_IDS_FIELD_NUMBER = 2;
    private com.google.protobuf.Internal.ProtobufList<String> memberUserIds_;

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
    @Override
    public java.util.List<String>
    getMemberUserIdsList() {
        return memberUserIds_;
    }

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
    @Override
    public int getMemberUserIdsCount() {
        return memberUserIds_.size();
    }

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
    @Override
    public String getMemberUserIds(int index) {
        return memberUserIds_.get(index);
    }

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
    @Override
    public com.google.protobuf.ByteString
    getMemberUserIdsBytes(int index) {
        return com.google.protobuf.ByteString.copyFromUtf8(
                memberUserIds_.get(index));
    }

    private void ensureMemberUserIdsIsMutable() {
        com.google.protobuf.Internal.ProtobufList<String> tmp =
                memberUserIds_;
        if (!tmp.isModifiable()) {
            memberUserIds_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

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
     * @param index The index to set the value at.
     * @param value The memberUserIds to set.
     */
    private void setMemberUserIds(
            int index, String value) {
        java.util.Objects.requireNonNull(value);
        ensureMemberUserIdsIsMutable();
        memberUserIds_.set(index, value);
    }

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
     * @param value The memberUserIds to add.
     */
    private void addMemberUserIds(
            String value) {
        java.util.Objects.requireNonNull(value);
        ensureMemberUserIdsIsMutable();
        memberUserIds_.add(value);
    }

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
     * @param values The memberUserIds to add.
     */
    private void addAllMemberUserIds(
            Iterable<String> values) {
        ensureMemberUserIdsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
                values, memberUserIds_);
    }

    /**
     * <pre>
     * List of member's user id. "member's id"
     * </pre>
     * <p>
     * メンバになるユーザーID
     * </p>
     *
     * <code>repeated string member_user_ids = 2;</code>
     */
    private void clearMemberUserIds() {
        memberUserIds_ = emptyProtobufList();
    }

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
     * @param value The bytes of the memberUserIds to add.
     */
    private void addMemberUserIdsBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        ensureMemberUserIdsIsMutable();
        memberUserIds_.add(value.toStringUtf8());
    }

    public static final int COURSE_ID_FIELD_NUMBER = 3;
    private String courseId_;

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
    @Override
    public String getCourseId() {
        return courseId_;
    }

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
    @Override
    public com.google.protobuf.ByteString
    getCourseIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(courseId_);
    }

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
     * @param value The courseId to set.
     */
    private void setCourseId(
            String value) {
        java.util.Objects.requireNonNull(value);

        courseId_ = value;
    }

    /**
     * <pre>
     * course laelで作成するとき
     * </pre>
     * <p>
     * 講義チャンネルを作成するときの講義ID
     * </p>
     *
     * <code>string course_id = 3;</code>
     */
    private void clearCourseId() {

        courseId_ = getDefaultInstance().getCourseId();
    }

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
     * @param value The bytes for courseId to set.
     */
    private void setCourseIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        courseId_ = value.toStringUtf8();

    }

    public static final int TYPE_FIELD_NUMBER = 4;
    private int type_;

    /**
     * <code>TypeEnum type = 4;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    @Override
    public int getTypeValue() {
        return type_;
    }

    /**
     * <code>TypeEnum type = 4;</code>
     *
     * @return The type.
     */
    @Override
    public TypeEnum getType() {
        TypeEnum result = TypeEnum.forNumber(type_);
        return result == null ? TypeEnum.UNRECOGNIZED : result;
    }

    /**
     * <code>TypeEnum type = 4;</code>
     *
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setTypeValue(int value) {
        type_ = value;
    }

    /**
     * <code>TypeEnum type = 4;</code>
     *
     * @param value The type to set.
     */
    private void setType(TypeEnum value) {
        type_ = value.getNumber();

    }

    /**
     * <code>TypeEnum type = 4;</code>
     */
    private void clearType() {
        type_ = 0;
    }

    public static final int SCHOOL_ID_FIELD_NUMBER = 5;
    private String schoolId_;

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
    @Override
    public String getSchoolId() {
        return schoolId_;
    }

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
    @Override
    public com.google.protobuf.ByteString
    getSchoolIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(schoolId_);
    }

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
     * @param value The schoolId to set.
     */
    private void setSchoolId(
            String value) {
        java.util.Objects.requireNonNull(value);

        schoolId_ = value;
    }

    /**
     * <pre>
     * type schoolで作成するとき
     * </pre>
     * <p>
     * school laelで作成するときの SchoolID
     * </p>
     *
     * <code>string school_id = 5;</code>
     */
    private void clearSchoolId() {

        schoolId_ = getDefaultInstance().getSchoolId();
    }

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
     * @param value The bytes for schoolId to set.
     */
    private void setSchoolIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        schoolId_ = value.toStringUtf8();

    }

    public static CreateGroupChatRequest parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CreateGroupChatRequest parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateGroupChatRequest parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CreateGroupChatRequest parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateGroupChatRequest parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CreateGroupChatRequest parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateGroupChatRequest parseFrom(java.io.InputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CreateGroupChatRequest parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateGroupChatRequest parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateGroupChatRequest parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateGroupChatRequest parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CreateGroupChatRequest parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CreateGroupChatRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code CreateGroupChatRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    CreateGroupChatRequest, Builder> implements
            // @@protoc_insertion_point(builder_implements:CreateGroupChatRequest)
            CreateGroupChatRequestOrBuilder {
        // Construct using fennelin.api.chat.v1.CreateGroupChatRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <p>
         * グループ名
         * </p>
         *
         * <code>string group_chat_name = 1;</code>
         *
         * @return The groupChatName.
         */
        @Override
        public String getGroupChatName() {
            return instance.getGroupChatName();
        }

        /**
         * <p>
         * グループ名
         * </p>
         *
         * <code>string group_chat_name = 1;</code>
         *
         * @return The bytes for groupChatName.
         */
        @Override
        public com.google.protobuf.ByteString
        getGroupChatNameBytes() {
            return instance.getGroupChatNameBytes();
        }

        /**
         * <p>
         * グループ名
         * </p>
         *
         * <code>string group_chat_name = 1;</code>
         *
         * @param value The groupChatName to set.
         * @return This builder for chaining.
         */
        public Builder setGroupChatName(
                String value) {
            copyOnWrite();
            instance.setGroupChatName(value);
            return this;
        }

        /**
         * <p>
         * グループ名
         * </p>
         *
         * <code>string group_chat_name = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearGroupChatName() {
            copyOnWrite();
            instance.clearGroupChatName();
            return this;
        }

        /**
         * <p>
         * グループ名
         * </p>
         *
         * <code>string group_chat_name = 1;</code>
         *
         * @param value The bytes for groupChatName to set.
         * @return This builder for chaining.
         */
        public Builder setGroupChatNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setGroupChatNameBytes(value);
            return this;
        }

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
        @Override
        public java.util.List<String>
        getMemberUserIdsList() {
            return java.util.Collections.unmodifiableList(
                    instance.getMemberUserIdsList());
        }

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
        @Override
        public int getMemberUserIdsCount() {
            return instance.getMemberUserIdsCount();
        }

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
        @Override
        public String getMemberUserIds(int index) {
            return instance.getMemberUserIds(index);
        }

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
        @Override
        public com.google.protobuf.ByteString
        getMemberUserIdsBytes(int index) {
            return instance.getMemberUserIdsBytes(index);
        }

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
         * @param index The index to set the value at.
         * @param value The memberUserIds to set.
         * @return This builder for chaining.
         */
        public Builder setMemberUserIds(
                int index, String value) {
            copyOnWrite();
            instance.setMemberUserIds(index, value);
            return this;
        }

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
         * @param value The memberUserIds to add.
         * @return This builder for chaining.
         */
        public Builder addMemberUserIds(
                String value) {
            copyOnWrite();
            instance.addMemberUserIds(value);
            return this;
        }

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
         * @param values The memberUserIds to add.
         * @return This builder for chaining.
         */
        public Builder addAllMemberUserIds(
                Iterable<String> values) {
            copyOnWrite();
            instance.addAllMemberUserIds(values);
            return this;
        }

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
         * @return This builder for chaining.
         */
        public Builder clearMemberUserIds() {
            copyOnWrite();
            instance.clearMemberUserIds();
            return this;
        }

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
         * @param value The bytes of the memberUserIds to add.
         * @return This builder for chaining.
         */
        public Builder addMemberUserIdsBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addMemberUserIdsBytes(value);
            return this;
        }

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
        @Override
        public String getCourseId() {
            return instance.getCourseId();
        }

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
        @Override
        public com.google.protobuf.ByteString
        getCourseIdBytes() {
            return instance.getCourseIdBytes();
        }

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
         * @param value The courseId to set.
         * @return This builder for chaining.
         */
        public Builder setCourseId(
                String value) {
            copyOnWrite();
            instance.setCourseId(value);
            return this;
        }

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
         * @return This builder for chaining.
         */
        public Builder clearCourseId() {
            copyOnWrite();
            instance.clearCourseId();
            return this;
        }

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
         * @param value The bytes for courseId to set.
         * @return This builder for chaining.
         */
        public Builder setCourseIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setCourseIdBytes(value);
            return this;
        }

        /**
         * <code>TypeEnum type = 4;</code>
         *
         * @return The enum numeric value on the wire for type.
         */
        @Override
        public int getTypeValue() {
            return instance.getTypeValue();
        }

        /**
         * <code>TypeEnum type = 4;</code>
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
         * <code>TypeEnum type = 4;</code>
         *
         * @return The type.
         */
        @Override
        public TypeEnum getType() {
            return instance.getType();
        }

        /**
         * <code>TypeEnum type = 4;</code>
         *
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(TypeEnum value) {
            copyOnWrite();
            instance.setType(value);
            return this;
        }

        /**
         * <code>TypeEnum type = 4;</code>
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
        @Override
        public String getSchoolId() {
            return instance.getSchoolId();
        }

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
        @Override
        public com.google.protobuf.ByteString
        getSchoolIdBytes() {
            return instance.getSchoolIdBytes();
        }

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
         * @param value The schoolId to set.
         * @return This builder for chaining.
         */
        public Builder setSchoolId(
                String value) {
            copyOnWrite();
            instance.setSchoolId(value);
            return this;
        }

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
         * @return This builder for chaining.
         */
        public Builder clearSchoolId() {
            copyOnWrite();
            instance.clearSchoolId();
            return this;
        }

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
         * @param value The bytes for schoolId to set.
         * @return This builder for chaining.
         */
        public Builder setSchoolIdBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setSchoolIdBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:CreateGroupChatRequest)
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CreateGroupChatRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "groupChatName_",
                        "memberUserIds_",
                        "courseId_",
                        "type_",
                        "schoolId_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u0208\u0002" +
                                "\u021a\u0003\u0208\u0004\f\u0005\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<CreateGroupChatRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateGroupChatRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CreateGroupChatRequest>(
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


    private static final CreateGroupChatRequest DEFAULT_INSTANCE;

    static {
        CreateGroupChatRequest defaultInstance = new CreateGroupChatRequest();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                CreateGroupChatRequest.class, defaultInstance);
    }

    public static CreateGroupChatRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<CreateGroupChatRequest> PARSER;

    public static com.google.protobuf.Parser<CreateGroupChatRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Type of the group chat to create.
     */
    public enum TypeEnum
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>TYPE_ENUM_UNSPECIFIED = 0;</code>
         */
        TYPE_ENUM_UNSPECIFIED(0),
        /**
         * school
         *
         * <code>TYPE_ENUM_SCHOOL = 1;</code>
         */
        TYPE_ENUM_SCHOOL(1),
        /**
         * course
         *
         * <code>TYPE_ENUM_COURSE = 2;</code>
         */
        TYPE_ENUM_COURSE(2),
        /**
         * public
         *
         * <code>TYPE_ENUM_PUBLIC = 3;</code>
         */
        TYPE_ENUM_PUBLIC(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>TYPE_ENUM_UNSPECIFIED = 0;</code>
         */
        public static final int TYPE_ENUM_UNSPECIFIED_VALUE = 0;
        /**
         * school
         *
         * <code>TYPE_ENUM_SCHOOL = 1;</code>
         */
        public static final int TYPE_ENUM_SCHOOL_VALUE = 1;
        /**
         * course
         *
         * <code>TYPE_ENUM_COURSE = 2;</code>
         */
        public static final int TYPE_ENUM_COURSE_VALUE = 2;
        /**
         * public
         *
         * <code>TYPE_ENUM_PUBLIC = 3;</code>
         */
        public static final int TYPE_ENUM_PUBLIC_VALUE = 3;

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw
                        new IllegalArgumentException(
                                "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static TypeEnum valueOf(int value) {
            return forNumber(value);
        }

        public static TypeEnum forNumber(int value) {
            switch (value) {
                case 0:
                    return TYPE_ENUM_UNSPECIFIED;
                case 1:
                    return TYPE_ENUM_SCHOOL;
                case 2:
                    return TYPE_ENUM_COURSE;
                case 3:
                    return TYPE_ENUM_PUBLIC;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<TypeEnum>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                TypeEnum> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<TypeEnum>() {
                    @Override
                    public TypeEnum findValueByNumber(int number) {
                        return TypeEnum.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return TypeEnumVerifier.INSTANCE;
        }

        private static final class TypeEnumVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                    new TypeEnumVerifier();

            @Override
            public boolean isInRange(int number) {
                return TypeEnum.forNumber(number) != null;
            }
        }

        private final int value;

        private TypeEnum(int value) {
            this.value = value;
        }
    }

}
