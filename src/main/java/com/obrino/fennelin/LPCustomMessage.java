package com.obrino.fennelin;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class LPCustomMessage extends GeneratedMessageLite<LPCustomMessage, LPCustomMessage.Builder> implements LPCustomMessageOrBuilder {
    private static final LPCustomMessage DEFAULT_INSTANCE = new LPCustomMessage();
    public static final int BY_REPLY_CONTENT_FIELD_NUMBER = 21;
    public static final int BY_REPLY_FILE_HEIGHT_FIELD_NUMBER = 24;
    public static final int BY_REPLY_FILE_ID_FIELD_NUMBER = 22;
    public static final int BY_REPLY_FILE_WIDTH_FIELD_NUMBER = 23;
    public static final int BY_REPLY_MSG_ID_FIELD_NUMBER = 38;
    public static final int BY_REPLY_TYPE_FIELD_NUMBER = 20;
    public static final int BY_REPLY_USER_PLATFORM_ID_FIELD_NUMBER = 19;
    public static final int CALENDAR_EVENT_SHARE_ID_FIELD_NUMBER = 37;
    public static final int CALLER_FIELD_NUMBER = 48;
    public static final int CALL_DURATION_FIELD_NUMBER = 47;
    public static final int CALL_STATE_FIELD_NUMBER = 46;
    public static final int CALL_TYPE_FIELD_NUMBER = 45;
    public static final int COLLEGE_CIRCLE_SHARE_POST_CONTENT_FIELD_NUMBER = 55;
    public static final int COLLEGE_CIRCLE_SHARE_POST_ID_FIELD_NUMBER = 52;
    public static final int COLLEGE_CIRCLE_SHARE_POST_PICTURE_ID_FIELD_NUMBER = 53;
    public static final int COLLEGE_CIRCLE_SHARE_POST_TITLE_FIELD_NUMBER = 54;
    public static final int COLLEGE_CIRCLE_SHARE_USER_CIRCLE_AVATAR_FIELD_NUMBER = 58;
    public static final int COLLEGE_CIRCLE_SHARE_USER_CIRCLE_NICKNAME_FIELD_NUMBER = 57;
    public static final int COLLEGE_CIRCLE_SHARE_USER_CIRCLE_SCHOOL_NAME_FIELD_NUMBER = 59;
    public static final int COLLEGE_CIRCLE_SHARE_USER_LOOP_ID_FIELD_NUMBER = 56;
    public static final int CONTENT_FIELD_NUMBER = 3;
    public static final int DURATION_FIELD_NUMBER = 9;
    public static final int FILE_ID_FIELD_NUMBER = 5;
    public static final int FILE_NAME_FIELD_NUMBER = 13;
    public static final int FILE_SIZE_FIELD_NUMBER = 14;
    public static final int FILE_TYPE_FIELD_NUMBER = 18;
    public static final int GROUP_INVITE_MSG_ID_FIELD_NUMBER = 43;
    public static final int HEIGHT_FIELD_NUMBER = 7;
    public static final int INVITER_ID_FIELD_NUMBER = 40;
    public static final int INVITER_NAME_FIELD_NUMBER = 41;
    public static final int INVITE_GROUP_ID_FIELD_NUMBER = 42;
    public static final int INVITE_GROUP_MEMBER_COUNT_FIELD_NUMBER = 30;
    public static final int INVITE_GROUP_NAME_FIELD_NUMBER = 29;
    public static final int INVITE_TYPE_FIELD_NUMBER = 15;
    public static final int INVITE_URL_FIELD_NUMBER = 16;
    public static final int IS_LP_SNAPCHAT_FIELD_NUMBER = 2;
    public static final int LATITUDE_FIELD_NUMBER = 35;
    public static final int LINK_DESCRIPTION_FIELD_NUMBER = 26;
    public static final int LINK_ICON_FIELD_NUMBER = 28;
    public static final int LINK_TITLE_FIELD_NUMBER = 25;
    public static final int LINK_URL_FIELD_NUMBER = 27;
    public static final int LONGITUDE_FIELD_NUMBER = 36;
    public static final int LONG_TEXT_MSG_ID_FIELD_NUMBER = 39;
    private static volatile Parser<LPCustomMessage> PARSER;
    public static final int LP_SUB_TYPE_FIELD_NUMBER = 44;
    public static final int LP_TYPE_FIELD_NUMBER = 1;
    public static final int MULTI_FORWARD_MSG_ID_FIELD_NUMBER = 32;
    public static final int MULTI_MSGS_FIELD_NUMBER = 31;
    public static final int PASTER_NAME_FIELD_NUMBER = 17;
    public static final int SUB_TITLE_FIELD_NUMBER = 34;
    public static final int TEAM_MEETING_CALL_ID_FIELD_NUMBER = 51;
    public static final int TEAM_MEETING_INVITATION_CODE_FIELD_NUMBER = 49;
    public static final int TEAM_MEETING_TOPIC_FIELD_NUMBER = 50;
    public static final int THUMB_IMAGE_ID_FIELD_NUMBER = 8;
    public static final int TIMESTAMP_FIELD_NUMBER = 4;
    public static final int TITLE_FIELD_NUMBER = 33;
    public static final int USER_AVATAR_FIELD_NUMBER = 11;
    public static final int USER_NAME_FIELD_NUMBER = 10;
    public static final int USER_PLATFORM_ID_FIELD_NUMBER = 12;
    public static final int WIDTH_FIELD_NUMBER = 6;
    private float byReplyFileHeight_;
    private float byReplyFileWidth_;
    private long callDuration_;
    private long duration_;
    private double fileSize_;
    private float height_;
    private long inviteGroupMemberCount_;
    private boolean isLpSnapchat_;
    private double latitude_;
    private double longitude_;
    private double timestamp_;
    private float width_;
    private String lpType_ = "";
    private String content_ = "";
    private String fileId_ = "";
    private String thumbImageId_ = "";
    private String userName_ = "";
    private String userAvatar_ = "";
    private String userPlatformId_ = "";
    private String fileName_ = "";
    private String inviteType_ = "";
    private String inviteUrl_ = "";
    private String pasterName_ = "";
    private String fileType_ = "";
    private String byReplyUserPlatformId_ = "";
    private String byReplyType_ = "";
    private String byReplyContent_ = "";
    private String byReplyFileId_ = "";
    private String linkTitle_ = "";
    private String linkDescription_ = "";
    private String linkUrl_ = "";
    private String linkIcon_ = "";
    private String inviteGroupName_ = "";
    private Internal.ProtobufList<String> multiMsgs_ = GeneratedMessageLite.emptyProtobufList();
    private String multiForwardMsgId_ = "";
    private String title_ = "";
    private String subTitle_ = "";
    private String calendarEventShareId_ = "";
    private String byReplyMsgId_ = "";
    private String longTextMsgId_ = "";
    private String inviterId_ = "";
    private String inviterName_ = "";
    private String inviteGroupId_ = "";
    private String groupInviteMsgId_ = "";
    private String lpSubType_ = "";
    private String callType_ = "";
    private String callState_ = "";
    private String caller_ = "";
    private String teamMeetingInvitationCode_ = "";
    private String teamMeetingTopic_ = "";
    private String teamMeetingCallId_ = "";
    private String collegeCircleSharePostId_ = "";
    private String collegeCircleSharePostPictureId_ = "";
    private String collegeCircleSharePostTitle_ = "";
    private String collegeCircleSharePostContent_ = "";
    private String collegeCircleShareUserLoopId_ = "";
    private String collegeCircleShareUserCircleNickname_ = "";
    private String collegeCircleShareUserCircleAvatar_ = "";
    private String collegeCircleShareUserCircleSchoolName_ = "";

    // Makes the default instance known to the protobuf runtime.
    static {
        GeneratedMessageLite.registerDefaultInstance(LPCustomMessage.class, DEFAULT_INSTANCE);
    }

    private LPCustomMessage() {
    }

    public String getLpType() {
        return this.lpType_;
    }

    public ByteString getLpTypeBytes() {
        return ByteString.copyFromUtf8(this.lpType_);
    }

    private void setLpType(String value) {
        value.getClass();
        this.lpType_ = value;
    }

    private void clearLpType() {
        this.lpType_ = getDefaultInstance().getLpType();
    }

    private void setLpTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.lpType_ = value.toStringUtf8();
    }

    public boolean getIsLpSnapchat() {
        return this.isLpSnapchat_;
    }

    private void setIsLpSnapchat(boolean value) {
        this.isLpSnapchat_ = value;
    }

    private void clearIsLpSnapchat() {
        this.isLpSnapchat_ = false;
    }

    public String getContent() {
        return this.content_;
    }

    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    private void setContent(String value) {
        value.getClass();
        this.content_ = value;
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void setContentBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.content_ = value.toStringUtf8();
    }

    public double getTimestamp() {
        return this.timestamp_;
    }

    private void setTimestamp(double value) {
        this.timestamp_ = value;
    }

    private void clearTimestamp() {
        this.timestamp_ = 0.0d;
    }

    public String getFileId() {
        return this.fileId_;
    }

    public ByteString getFileIdBytes() {
        return ByteString.copyFromUtf8(this.fileId_);
    }

    private void setFileId(String value) {
        value.getClass();
        this.fileId_ = value;
    }

    private void clearFileId() {
        this.fileId_ = getDefaultInstance().getFileId();
    }

    private void setFileIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fileId_ = value.toStringUtf8();
    }

    public float getWidth() {
        return this.width_;
    }

    private void setWidth(float value) {
        this.width_ = value;
    }

    private void clearWidth() {
        this.width_ = 0.0f;
    }

    public float getHeight() {
        return this.height_;
    }

    private void setHeight(float value) {
        this.height_ = value;
    }

    private void clearHeight() {
        this.height_ = 0.0f;
    }

    public String getThumbImageId() {
        return this.thumbImageId_;
    }

    public ByteString getThumbImageIdBytes() {
        return ByteString.copyFromUtf8(this.thumbImageId_);
    }

    private void setThumbImageId(String value) {
        value.getClass();
        this.thumbImageId_ = value;
    }

    private void clearThumbImageId() {
        this.thumbImageId_ = getDefaultInstance().getThumbImageId();
    }

    private void setThumbImageIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.thumbImageId_ = value.toStringUtf8();
    }

    public long getDuration() {
        return this.duration_;
    }

    private void setDuration(long value) {
        this.duration_ = value;
    }

    private void clearDuration() {
        this.duration_ = 0;
    }

    public String getUserName() {
        return this.userName_;
    }

    public ByteString getUserNameBytes() {
        return ByteString.copyFromUtf8(this.userName_);
    }

    private void setUserName(String value) {
        value.getClass();
        this.userName_ = value;
    }

    private void clearUserName() {
        this.userName_ = getDefaultInstance().getUserName();
    }

    private void setUserNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.userName_ = value.toStringUtf8();
    }

    public String getUserAvatar() {
        return this.userAvatar_;
    }

    public ByteString getUserAvatarBytes() {
        return ByteString.copyFromUtf8(this.userAvatar_);
    }

    private void setUserAvatar(String value) {
        value.getClass();
        this.userAvatar_ = value;
    }

    private void clearUserAvatar() {
        this.userAvatar_ = getDefaultInstance().getUserAvatar();
    }

    private void setUserAvatarBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.userAvatar_ = value.toStringUtf8();
    }

    public String getUserPlatformId() {
        return this.userPlatformId_;
    }

    public ByteString getUserPlatformIdBytes() {
        return ByteString.copyFromUtf8(this.userPlatformId_);
    }

    private void setUserPlatformId(String value) {
        value.getClass();
        this.userPlatformId_ = value;
    }

    private void clearUserPlatformId() {
        this.userPlatformId_ = getDefaultInstance().getUserPlatformId();
    }

    private void setUserPlatformIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.userPlatformId_ = value.toStringUtf8();
    }

    public String getFileName() {
        return this.fileName_;
    }

    public ByteString getFileNameBytes() {
        return ByteString.copyFromUtf8(this.fileName_);
    }

    private void setFileName(String value) {
        value.getClass();
        this.fileName_ = value;
    }

    private void clearFileName() {
        this.fileName_ = getDefaultInstance().getFileName();
    }

    private void setFileNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fileName_ = value.toStringUtf8();
    }

    public double getFileSize() {
        return this.fileSize_;
    }

    private void setFileSize(double value) {
        this.fileSize_ = value;
    }

    private void clearFileSize() {
        this.fileSize_ = 0.0d;
    }

    public String getInviteType() {
        return this.inviteType_;
    }

    public ByteString getInviteTypeBytes() {
        return ByteString.copyFromUtf8(this.inviteType_);
    }

    private void setInviteType(String value) {
        value.getClass();
        this.inviteType_ = value;
    }

    private void clearInviteType() {
        this.inviteType_ = getDefaultInstance().getInviteType();
    }

    private void setInviteTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.inviteType_ = value.toStringUtf8();
    }

    public String getInviteUrl() {
        return this.inviteUrl_;
    }

    public ByteString getInviteUrlBytes() {
        return ByteString.copyFromUtf8(this.inviteUrl_);
    }

    private void setInviteUrl(String value) {
        value.getClass();
        this.inviteUrl_ = value;
    }

    private void clearInviteUrl() {
        this.inviteUrl_ = getDefaultInstance().getInviteUrl();
    }

    private void setInviteUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.inviteUrl_ = value.toStringUtf8();
    }

    public String getPasterName() {
        return this.pasterName_;
    }

    public ByteString getPasterNameBytes() {
        return ByteString.copyFromUtf8(this.pasterName_);
    }

    private void setPasterName(String value) {
        value.getClass();
        this.pasterName_ = value;
    }

    private void clearPasterName() {
        this.pasterName_ = getDefaultInstance().getPasterName();
    }

    private void setPasterNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.pasterName_ = value.toStringUtf8();
    }

    public String getFileType() {
        return this.fileType_;
    }

    public ByteString getFileTypeBytes() {
        return ByteString.copyFromUtf8(this.fileType_);
    }

    private void setFileType(String value) {
        value.getClass();
        this.fileType_ = value;
    }

    private void clearFileType() {
        this.fileType_ = getDefaultInstance().getFileType();
    }

    private void setFileTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.fileType_ = value.toStringUtf8();
    }

    public String getByReplyUserPlatformId() {
        return this.byReplyUserPlatformId_;
    }

    public ByteString getByReplyUserPlatformIdBytes() {
        return ByteString.copyFromUtf8(this.byReplyUserPlatformId_);
    }

    private void setByReplyUserPlatformId(String value) {
        value.getClass();
        this.byReplyUserPlatformId_ = value;
    }

    private void clearByReplyUserPlatformId() {
        this.byReplyUserPlatformId_ = getDefaultInstance().getByReplyUserPlatformId();
    }

    private void setByReplyUserPlatformIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.byReplyUserPlatformId_ = value.toStringUtf8();
    }

    public String getByReplyType() {
        return this.byReplyType_;
    }

    public ByteString getByReplyTypeBytes() {
        return ByteString.copyFromUtf8(this.byReplyType_);
    }

    private void setByReplyType(String value) {
        value.getClass();
        this.byReplyType_ = value;
    }

    private void clearByReplyType() {
        this.byReplyType_ = getDefaultInstance().getByReplyType();
    }

    private void setByReplyTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.byReplyType_ = value.toStringUtf8();
    }

    public String getByReplyContent() {
        return this.byReplyContent_;
    }

    public ByteString getByReplyContentBytes() {
        return ByteString.copyFromUtf8(this.byReplyContent_);
    }

    private void setByReplyContent(String value) {
        value.getClass();
        this.byReplyContent_ = value;
    }

    private void clearByReplyContent() {
        this.byReplyContent_ = getDefaultInstance().getByReplyContent();
    }

    private void setByReplyContentBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.byReplyContent_ = value.toStringUtf8();
    }

    public String getByReplyFileId() {
        return this.byReplyFileId_;
    }

    public ByteString getByReplyFileIdBytes() {
        return ByteString.copyFromUtf8(this.byReplyFileId_);
    }

    private void setByReplyFileId(String value) {
        value.getClass();
        this.byReplyFileId_ = value;
    }

    private void clearByReplyFileId() {
        this.byReplyFileId_ = getDefaultInstance().getByReplyFileId();
    }

    private void setByReplyFileIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.byReplyFileId_ = value.toStringUtf8();
    }

    public float getByReplyFileWidth() {
        return this.byReplyFileWidth_;
    }

    private void setByReplyFileWidth(float value) {
        this.byReplyFileWidth_ = value;
    }

    private void clearByReplyFileWidth() {
        this.byReplyFileWidth_ = 0.0f;
    }

    public float getByReplyFileHeight() {
        return this.byReplyFileHeight_;
    }

    private void setByReplyFileHeight(float value) {
        this.byReplyFileHeight_ = value;
    }

    private void clearByReplyFileHeight() {
        this.byReplyFileHeight_ = 0.0f;
    }

    public String getLinkTitle() {
        return this.linkTitle_;
    }

    public ByteString getLinkTitleBytes() {
        return ByteString.copyFromUtf8(this.linkTitle_);
    }

    private void setLinkTitle(String value) {
        value.getClass();
        this.linkTitle_ = value;
    }

    private void clearLinkTitle() {
        this.linkTitle_ = getDefaultInstance().getLinkTitle();
    }

    private void setLinkTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.linkTitle_ = value.toStringUtf8();
    }

    public String getLinkDescription() {
        return this.linkDescription_;
    }

    public ByteString getLinkDescriptionBytes() {
        return ByteString.copyFromUtf8(this.linkDescription_);
    }

    private void setLinkDescription(String value) {
        value.getClass();
        this.linkDescription_ = value;
    }

    private void clearLinkDescription() {
        this.linkDescription_ = getDefaultInstance().getLinkDescription();
    }

    private void setLinkDescriptionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.linkDescription_ = value.toStringUtf8();
    }

    public String getLinkUrl() {
        return this.linkUrl_;
    }

    public ByteString getLinkUrlBytes() {
        return ByteString.copyFromUtf8(this.linkUrl_);
    }

    private void setLinkUrl(String value) {
        value.getClass();
        this.linkUrl_ = value;
    }

    private void clearLinkUrl() {
        this.linkUrl_ = getDefaultInstance().getLinkUrl();
    }

    private void setLinkUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.linkUrl_ = value.toStringUtf8();
    }

    public String getLinkIcon() {
        return this.linkIcon_;
    }

    public ByteString getLinkIconBytes() {
        return ByteString.copyFromUtf8(this.linkIcon_);
    }

    private void setLinkIcon(String value) {
        value.getClass();
        this.linkIcon_ = value;
    }

    private void clearLinkIcon() {
        this.linkIcon_ = getDefaultInstance().getLinkIcon();
    }

    private void setLinkIconBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.linkIcon_ = value.toStringUtf8();
    }

    public String getInviteGroupName() {
        return this.inviteGroupName_;
    }

    public ByteString getInviteGroupNameBytes() {
        return ByteString.copyFromUtf8(this.inviteGroupName_);
    }

    private void setInviteGroupName(String value) {
        value.getClass();
        this.inviteGroupName_ = value;
    }

    private void clearInviteGroupName() {
        this.inviteGroupName_ = getDefaultInstance().getInviteGroupName();
    }

    private void setInviteGroupNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.inviteGroupName_ = value.toStringUtf8();
    }

    public long getInviteGroupMemberCount() {
        return this.inviteGroupMemberCount_;
    }

    private void setInviteGroupMemberCount(long value) {
        this.inviteGroupMemberCount_ = value;
    }

    private void clearInviteGroupMemberCount() {
        this.inviteGroupMemberCount_ = 0;
    }

    public List<String> getMultiMsgsList() {
        return this.multiMsgs_;
    }

    public int getMultiMsgsCount() {
        return this.multiMsgs_.size();
    }

    public String getMultiMsgs(int index) {
        return this.multiMsgs_.get(index);
    }

    public ByteString getMultiMsgsBytes(int index) {
        return ByteString.copyFromUtf8(this.multiMsgs_.get(index));
    }

    private void ensureMultiMsgsIsMutable() {
        Internal.ProtobufList<String> tmp = this.multiMsgs_;
        if (!tmp.isModifiable()) {
            this.multiMsgs_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setMultiMsgs(int index, String value) {
        value.getClass();
        ensureMultiMsgsIsMutable();
        this.multiMsgs_.set(index, value);
    }

    private void addMultiMsgs(String value) {
        value.getClass();
        ensureMultiMsgsIsMutable();
        this.multiMsgs_.add(value);
    }

    private void addAllMultiMsgs(Iterable<String> values) {
        ensureMultiMsgsIsMutable();
        AbstractMessageLite.addAll(values, this.multiMsgs_);
    }

    private void clearMultiMsgs() {
        this.multiMsgs_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void addMultiMsgsBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        ensureMultiMsgsIsMutable();
        this.multiMsgs_.add(value.toStringUtf8());
    }

    public String getMultiForwardMsgId() {
        return this.multiForwardMsgId_;
    }

    public ByteString getMultiForwardMsgIdBytes() {
        return ByteString.copyFromUtf8(this.multiForwardMsgId_);
    }

    private void setMultiForwardMsgId(String value) {
        value.getClass();
        this.multiForwardMsgId_ = value;
    }

    private void clearMultiForwardMsgId() {
        this.multiForwardMsgId_ = getDefaultInstance().getMultiForwardMsgId();
    }

    private void setMultiForwardMsgIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.multiForwardMsgId_ = value.toStringUtf8();
    }

    public String getTitle() {
        return this.title_;
    }

    public ByteString getTitleBytes() {
        return ByteString.copyFromUtf8(this.title_);
    }

    private void setTitle(String value) {
        value.getClass();
        this.title_ = value;
    }

    private void clearTitle() {
        this.title_ = getDefaultInstance().getTitle();
    }

    private void setTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.title_ = value.toStringUtf8();
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public ByteString getSubTitleBytes() {
        return ByteString.copyFromUtf8(this.subTitle_);
    }

    private void setSubTitle(String value) {
        value.getClass();
        this.subTitle_ = value;
    }

    private void clearSubTitle() {
        this.subTitle_ = getDefaultInstance().getSubTitle();
    }

    private void setSubTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.subTitle_ = value.toStringUtf8();
    }

    public double getLatitude() {
        return this.latitude_;
    }

    private void setLatitude(double value) {
        this.latitude_ = value;
    }

    private void clearLatitude() {
        this.latitude_ = 0.0d;
    }

    public double getLongitude() {
        return this.longitude_;
    }

    private void setLongitude(double value) {
        this.longitude_ = value;
    }

    private void clearLongitude() {
        this.longitude_ = 0.0d;
    }

    public String getCalendarEventShareId() {
        return this.calendarEventShareId_;
    }

    public ByteString getCalendarEventShareIdBytes() {
        return ByteString.copyFromUtf8(this.calendarEventShareId_);
    }

    private void setCalendarEventShareId(String value) {
        value.getClass();
        this.calendarEventShareId_ = value;
    }

    private void clearCalendarEventShareId() {
        this.calendarEventShareId_ = getDefaultInstance().getCalendarEventShareId();
    }

    private void setCalendarEventShareIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.calendarEventShareId_ = value.toStringUtf8();
    }

    public String getByReplyMsgId() {
        return this.byReplyMsgId_;
    }

    public ByteString getByReplyMsgIdBytes() {
        return ByteString.copyFromUtf8(this.byReplyMsgId_);
    }

    private void setByReplyMsgId(String value) {
        value.getClass();
        this.byReplyMsgId_ = value;
    }

    private void clearByReplyMsgId() {
        this.byReplyMsgId_ = getDefaultInstance().getByReplyMsgId();
    }

    private void setByReplyMsgIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.byReplyMsgId_ = value.toStringUtf8();
    }

    public String getLongTextMsgId() {
        return this.longTextMsgId_;
    }

    public ByteString getLongTextMsgIdBytes() {
        return ByteString.copyFromUtf8(this.longTextMsgId_);
    }

    private void setLongTextMsgId(String value) {
        value.getClass();
        this.longTextMsgId_ = value;
    }

    private void clearLongTextMsgId() {
        this.longTextMsgId_ = getDefaultInstance().getLongTextMsgId();
    }

    private void setLongTextMsgIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.longTextMsgId_ = value.toStringUtf8();
    }

    public String getInviterId() {
        return this.inviterId_;
    }

    public ByteString getInviterIdBytes() {
        return ByteString.copyFromUtf8(this.inviterId_);
    }

    private void setInviterId(String value) {
        value.getClass();
        this.inviterId_ = value;
    }

    private void clearInviterId() {
        this.inviterId_ = getDefaultInstance().getInviterId();
    }

    private void setInviterIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.inviterId_ = value.toStringUtf8();
    }

    public String getInviterName() {
        return this.inviterName_;
    }

    public ByteString getInviterNameBytes() {
        return ByteString.copyFromUtf8(this.inviterName_);
    }

    private void setInviterName(String value) {
        value.getClass();
        this.inviterName_ = value;
    }

    private void clearInviterName() {
        this.inviterName_ = getDefaultInstance().getInviterName();
    }

    private void setInviterNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.inviterName_ = value.toStringUtf8();
    }

    public String getInviteGroupId() {
        return this.inviteGroupId_;
    }

    public ByteString getInviteGroupIdBytes() {
        return ByteString.copyFromUtf8(this.inviteGroupId_);
    }

    private void setInviteGroupId(String value) {
        value.getClass();
        this.inviteGroupId_ = value;
    }

    private void clearInviteGroupId() {
        this.inviteGroupId_ = getDefaultInstance().getInviteGroupId();
    }

    private void setInviteGroupIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.inviteGroupId_ = value.toStringUtf8();
    }

    public String getGroupInviteMsgId() {
        return this.groupInviteMsgId_;
    }

    public ByteString getGroupInviteMsgIdBytes() {
        return ByteString.copyFromUtf8(this.groupInviteMsgId_);
    }

    private void setGroupInviteMsgId(String value) {
        value.getClass();
        this.groupInviteMsgId_ = value;
    }

    private void clearGroupInviteMsgId() {
        this.groupInviteMsgId_ = getDefaultInstance().getGroupInviteMsgId();
    }

    private void setGroupInviteMsgIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.groupInviteMsgId_ = value.toStringUtf8();
    }

    public String getLpSubType() {
        return this.lpSubType_;
    }

    public ByteString getLpSubTypeBytes() {
        return ByteString.copyFromUtf8(this.lpSubType_);
    }

    private void setLpSubType(String value) {
        value.getClass();
        this.lpSubType_ = value;
    }

    private void clearLpSubType() {
        this.lpSubType_ = getDefaultInstance().getLpSubType();
    }

    private void setLpSubTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.lpSubType_ = value.toStringUtf8();
    }

    public String getCallType() {
        return this.callType_;
    }

    public ByteString getCallTypeBytes() {
        return ByteString.copyFromUtf8(this.callType_);
    }

    private void setCallType(String value) {
        value.getClass();
        this.callType_ = value;
    }

    private void clearCallType() {
        this.callType_ = getDefaultInstance().getCallType();
    }

    private void setCallTypeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.callType_ = value.toStringUtf8();
    }

    public String getCallState() {
        return this.callState_;
    }

    public ByteString getCallStateBytes() {
        return ByteString.copyFromUtf8(this.callState_);
    }

    private void setCallState(String value) {
        value.getClass();
        this.callState_ = value;
    }

    private void clearCallState() {
        this.callState_ = getDefaultInstance().getCallState();
    }

    private void setCallStateBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.callState_ = value.toStringUtf8();
    }

    public long getCallDuration() {
        return this.callDuration_;
    }

    private void setCallDuration(long value) {
        this.callDuration_ = value;
    }

    private void clearCallDuration() {
        this.callDuration_ = 0;
    }

    public String getCaller() {
        return this.caller_;
    }

    public ByteString getCallerBytes() {
        return ByteString.copyFromUtf8(this.caller_);
    }

    private void setCaller(String value) {
        value.getClass();
        this.caller_ = value;
    }

    private void clearCaller() {
        this.caller_ = getDefaultInstance().getCaller();
    }

    private void setCallerBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.caller_ = value.toStringUtf8();
    }

    public String getTeamMeetingInvitationCode() {
        return this.teamMeetingInvitationCode_;
    }

    public ByteString getTeamMeetingInvitationCodeBytes() {
        return ByteString.copyFromUtf8(this.teamMeetingInvitationCode_);
    }

    private void setTeamMeetingInvitationCode(String value) {
        value.getClass();
        this.teamMeetingInvitationCode_ = value;
    }

    private void clearTeamMeetingInvitationCode() {
        this.teamMeetingInvitationCode_ = getDefaultInstance().getTeamMeetingInvitationCode();
    }

    private void setTeamMeetingInvitationCodeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.teamMeetingInvitationCode_ = value.toStringUtf8();
    }

    public String getTeamMeetingTopic() {
        return this.teamMeetingTopic_;
    }

    public ByteString getTeamMeetingTopicBytes() {
        return ByteString.copyFromUtf8(this.teamMeetingTopic_);
    }

    private void setTeamMeetingTopic(String value) {
        value.getClass();
        this.teamMeetingTopic_ = value;
    }

    private void clearTeamMeetingTopic() {
        this.teamMeetingTopic_ = getDefaultInstance().getTeamMeetingTopic();
    }

    private void setTeamMeetingTopicBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.teamMeetingTopic_ = value.toStringUtf8();
    }

    public String getTeamMeetingCallId() {
        return this.teamMeetingCallId_;
    }

    public ByteString getTeamMeetingCallIdBytes() {
        return ByteString.copyFromUtf8(this.teamMeetingCallId_);
    }

    private void setTeamMeetingCallId(String value) {
        value.getClass();
        this.teamMeetingCallId_ = value;
    }

    private void clearTeamMeetingCallId() {
        this.teamMeetingCallId_ = getDefaultInstance().getTeamMeetingCallId();
    }

    private void setTeamMeetingCallIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.teamMeetingCallId_ = value.toStringUtf8();
    }

    public String getCollegeCircleSharePostId() {
        return this.collegeCircleSharePostId_;
    }

    public ByteString getCollegeCircleSharePostIdBytes() {
        return ByteString.copyFromUtf8(this.collegeCircleSharePostId_);
    }

    private void setCollegeCircleSharePostId(String value) {
        value.getClass();
        this.collegeCircleSharePostId_ = value;
    }

    private void clearCollegeCircleSharePostId() {
        this.collegeCircleSharePostId_ = getDefaultInstance().getCollegeCircleSharePostId();
    }

    private void setCollegeCircleSharePostIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.collegeCircleSharePostId_ = value.toStringUtf8();
    }

    public String getCollegeCircleSharePostPictureId() {
        return this.collegeCircleSharePostPictureId_;
    }

    public ByteString getCollegeCircleSharePostPictureIdBytes() {
        return ByteString.copyFromUtf8(this.collegeCircleSharePostPictureId_);
    }

    private void setCollegeCircleSharePostPictureId(String value) {
        value.getClass();
        this.collegeCircleSharePostPictureId_ = value;
    }

    private void clearCollegeCircleSharePostPictureId() {
        this.collegeCircleSharePostPictureId_ = getDefaultInstance().getCollegeCircleSharePostPictureId();
    }

    private void setCollegeCircleSharePostPictureIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.collegeCircleSharePostPictureId_ = value.toStringUtf8();
    }

    public String getCollegeCircleSharePostTitle() {
        return this.collegeCircleSharePostTitle_;
    }

    public ByteString getCollegeCircleSharePostTitleBytes() {
        return ByteString.copyFromUtf8(this.collegeCircleSharePostTitle_);
    }

    private void setCollegeCircleSharePostTitle(String value) {
        value.getClass();
        this.collegeCircleSharePostTitle_ = value;
    }

    private void clearCollegeCircleSharePostTitle() {
        this.collegeCircleSharePostTitle_ = getDefaultInstance().getCollegeCircleSharePostTitle();
    }

    private void setCollegeCircleSharePostTitleBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.collegeCircleSharePostTitle_ = value.toStringUtf8();
    }

    public String getCollegeCircleSharePostContent() {
        return this.collegeCircleSharePostContent_;
    }

    public ByteString getCollegeCircleSharePostContentBytes() {
        return ByteString.copyFromUtf8(this.collegeCircleSharePostContent_);
    }

    private void setCollegeCircleSharePostContent(String value) {
        value.getClass();
        this.collegeCircleSharePostContent_ = value;
    }

    private void clearCollegeCircleSharePostContent() {
        this.collegeCircleSharePostContent_ = getDefaultInstance().getCollegeCircleSharePostContent();
    }

    private void setCollegeCircleSharePostContentBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.collegeCircleSharePostContent_ = value.toStringUtf8();
    }

    public String getCollegeCircleShareUserLoopId() {
        return this.collegeCircleShareUserLoopId_;
    }

    public ByteString getCollegeCircleShareUserLoopIdBytes() {
        return ByteString.copyFromUtf8(this.collegeCircleShareUserLoopId_);
    }

    private void setCollegeCircleShareUserLoopId(String value) {
        value.getClass();
        this.collegeCircleShareUserLoopId_ = value;
    }

    private void clearCollegeCircleShareUserLoopId() {
        this.collegeCircleShareUserLoopId_ = getDefaultInstance().getCollegeCircleShareUserLoopId();
    }

    private void setCollegeCircleShareUserLoopIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.collegeCircleShareUserLoopId_ = value.toStringUtf8();
    }

    public String getCollegeCircleShareUserCircleNickname() {
        return this.collegeCircleShareUserCircleNickname_;
    }

    public ByteString getCollegeCircleShareUserCircleNicknameBytes() {
        return ByteString.copyFromUtf8(this.collegeCircleShareUserCircleNickname_);
    }

    private void setCollegeCircleShareUserCircleNickname(String value) {
        value.getClass();
        this.collegeCircleShareUserCircleNickname_ = value;
    }

    private void clearCollegeCircleShareUserCircleNickname() {
        this.collegeCircleShareUserCircleNickname_ = getDefaultInstance().getCollegeCircleShareUserCircleNickname();
    }

    private void setCollegeCircleShareUserCircleNicknameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.collegeCircleShareUserCircleNickname_ = value.toStringUtf8();
    }

    public String getCollegeCircleShareUserCircleAvatar() {
        return this.collegeCircleShareUserCircleAvatar_;
    }

    public ByteString getCollegeCircleShareUserCircleAvatarBytes() {
        return ByteString.copyFromUtf8(this.collegeCircleShareUserCircleAvatar_);
    }

    private void setCollegeCircleShareUserCircleAvatar(String value) {
        value.getClass();
        this.collegeCircleShareUserCircleAvatar_ = value;
    }

    private void clearCollegeCircleShareUserCircleAvatar() {
        this.collegeCircleShareUserCircleAvatar_ = getDefaultInstance().getCollegeCircleShareUserCircleAvatar();
    }

    private void setCollegeCircleShareUserCircleAvatarBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.collegeCircleShareUserCircleAvatar_ = value.toStringUtf8();
    }

    public String getCollegeCircleShareUserCircleSchoolName() {
        return this.collegeCircleShareUserCircleSchoolName_;
    }

    public ByteString getCollegeCircleShareUserCircleSchoolNameBytes() {
        return ByteString.copyFromUtf8(this.collegeCircleShareUserCircleSchoolName_);
    }

    private void setCollegeCircleShareUserCircleSchoolName(String value) {
        value.getClass();
        this.collegeCircleShareUserCircleSchoolName_ = value;
    }

    private void clearCollegeCircleShareUserCircleSchoolName() {
        this.collegeCircleShareUserCircleSchoolName_ = getDefaultInstance().getCollegeCircleShareUserCircleSchoolName();
    }

    private void setCollegeCircleShareUserCircleSchoolNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.collegeCircleShareUserCircleSchoolName_ = value.toStringUtf8();
    }

    public static LPCustomMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (LPCustomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LPCustomMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LPCustomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LPCustomMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LPCustomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LPCustomMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LPCustomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LPCustomMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LPCustomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LPCustomMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LPCustomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LPCustomMessage parseFrom(InputStream input) throws IOException {
        return (LPCustomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LPCustomMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LPCustomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LPCustomMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (LPCustomMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LPCustomMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LPCustomMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LPCustomMessage parseFrom(CodedInputStream input) throws IOException {
        return (LPCustomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LPCustomMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LPCustomMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LPCustomMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LPCustomMessage, Builder> implements LPCustomMessageOrBuilder {
        private Builder() {
            super(LPCustomMessage.DEFAULT_INSTANCE);
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getLpType() {
            return ((LPCustomMessage) this.instance).getLpType();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getLpTypeBytes() {
            return ((LPCustomMessage) this.instance).getLpTypeBytes();
        }

        public Builder setLpType(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLpType(value);
            return this;
        }

        public Builder clearLpType() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearLpType();
            return this;
        }

        public Builder setLpTypeBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLpTypeBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public boolean getIsLpSnapchat() {
            return ((LPCustomMessage) this.instance).getIsLpSnapchat();
        }

        public Builder setIsLpSnapchat(boolean value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setIsLpSnapchat(value);
            return this;
        }

        public Builder clearIsLpSnapchat() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearIsLpSnapchat();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getContent() {
            return ((LPCustomMessage) this.instance).getContent();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getContentBytes() {
            return ((LPCustomMessage) this.instance).getContentBytes();
        }

        public Builder setContent(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setContent(value);
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearContent();
            return this;
        }

        public Builder setContentBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setContentBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public double getTimestamp() {
            return ((LPCustomMessage) this.instance).getTimestamp();
        }

        public Builder setTimestamp(double value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setTimestamp(value);
            return this;
        }

        public Builder clearTimestamp() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearTimestamp();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getFileId() {
            return ((LPCustomMessage) this.instance).getFileId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getFileIdBytes() {
            return ((LPCustomMessage) this.instance).getFileIdBytes();
        }

        public Builder setFileId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setFileId(value);
            return this;
        }

        public Builder clearFileId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearFileId();
            return this;
        }

        public Builder setFileIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setFileIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public float getWidth() {
            return ((LPCustomMessage) this.instance).getWidth();
        }

        public Builder setWidth(float value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setWidth(value);
            return this;
        }

        public Builder clearWidth() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearWidth();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public float getHeight() {
            return ((LPCustomMessage) this.instance).getHeight();
        }

        public Builder setHeight(float value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setHeight(value);
            return this;
        }

        public Builder clearHeight() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearHeight();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getThumbImageId() {
            return ((LPCustomMessage) this.instance).getThumbImageId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getThumbImageIdBytes() {
            return ((LPCustomMessage) this.instance).getThumbImageIdBytes();
        }

        public Builder setThumbImageId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setThumbImageId(value);
            return this;
        }

        public Builder clearThumbImageId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearThumbImageId();
            return this;
        }

        public Builder setThumbImageIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setThumbImageIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public long getDuration() {
            return ((LPCustomMessage) this.instance).getDuration();
        }

        public Builder setDuration(long value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setDuration(value);
            return this;
        }

        public Builder clearDuration() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearDuration();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getUserName() {
            return ((LPCustomMessage) this.instance).getUserName();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getUserNameBytes() {
            return ((LPCustomMessage) this.instance).getUserNameBytes();
        }

        public Builder setUserName(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setUserName(value);
            return this;
        }

        public Builder clearUserName() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearUserName();
            return this;
        }

        public Builder setUserNameBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setUserNameBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getUserAvatar() {
            return ((LPCustomMessage) this.instance).getUserAvatar();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getUserAvatarBytes() {
            return ((LPCustomMessage) this.instance).getUserAvatarBytes();
        }

        public Builder setUserAvatar(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setUserAvatar(value);
            return this;
        }

        public Builder clearUserAvatar() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearUserAvatar();
            return this;
        }

        public Builder setUserAvatarBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setUserAvatarBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getUserPlatformId() {
            return ((LPCustomMessage) this.instance).getUserPlatformId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getUserPlatformIdBytes() {
            return ((LPCustomMessage) this.instance).getUserPlatformIdBytes();
        }

        public Builder setUserPlatformId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setUserPlatformId(value);
            return this;
        }

        public Builder clearUserPlatformId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearUserPlatformId();
            return this;
        }

        public Builder setUserPlatformIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setUserPlatformIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getFileName() {
            return ((LPCustomMessage) this.instance).getFileName();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getFileNameBytes() {
            return ((LPCustomMessage) this.instance).getFileNameBytes();
        }

        public Builder setFileName(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setFileName(value);
            return this;
        }

        public Builder clearFileName() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearFileName();
            return this;
        }

        public Builder setFileNameBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setFileNameBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public double getFileSize() {
            return ((LPCustomMessage) this.instance).getFileSize();
        }

        public Builder setFileSize(double value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setFileSize(value);
            return this;
        }

        public Builder clearFileSize() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearFileSize();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getInviteType() {
            return ((LPCustomMessage) this.instance).getInviteType();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getInviteTypeBytes() {
            return ((LPCustomMessage) this.instance).getInviteTypeBytes();
        }

        public Builder setInviteType(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviteType(value);
            return this;
        }

        public Builder clearInviteType() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearInviteType();
            return this;
        }

        public Builder setInviteTypeBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviteTypeBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getInviteUrl() {
            return ((LPCustomMessage) this.instance).getInviteUrl();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getInviteUrlBytes() {
            return ((LPCustomMessage) this.instance).getInviteUrlBytes();
        }

        public Builder setInviteUrl(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviteUrl(value);
            return this;
        }

        public Builder clearInviteUrl() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearInviteUrl();
            return this;
        }

        public Builder setInviteUrlBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviteUrlBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getPasterName() {
            return ((LPCustomMessage) this.instance).getPasterName();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getPasterNameBytes() {
            return ((LPCustomMessage) this.instance).getPasterNameBytes();
        }

        public Builder setPasterName(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setPasterName(value);
            return this;
        }

        public Builder clearPasterName() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearPasterName();
            return this;
        }

        public Builder setPasterNameBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setPasterNameBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getFileType() {
            return ((LPCustomMessage) this.instance).getFileType();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getFileTypeBytes() {
            return ((LPCustomMessage) this.instance).getFileTypeBytes();
        }

        public Builder setFileType(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setFileType(value);
            return this;
        }

        public Builder clearFileType() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearFileType();
            return this;
        }

        public Builder setFileTypeBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setFileTypeBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getByReplyUserPlatformId() {
            return ((LPCustomMessage) this.instance).getByReplyUserPlatformId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getByReplyUserPlatformIdBytes() {
            return ((LPCustomMessage) this.instance).getByReplyUserPlatformIdBytes();
        }

        public Builder setByReplyUserPlatformId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyUserPlatformId(value);
            return this;
        }

        public Builder clearByReplyUserPlatformId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearByReplyUserPlatformId();
            return this;
        }

        public Builder setByReplyUserPlatformIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyUserPlatformIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getByReplyType() {
            return ((LPCustomMessage) this.instance).getByReplyType();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getByReplyTypeBytes() {
            return ((LPCustomMessage) this.instance).getByReplyTypeBytes();
        }

        public Builder setByReplyType(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyType(value);
            return this;
        }

        public Builder clearByReplyType() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearByReplyType();
            return this;
        }

        public Builder setByReplyTypeBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyTypeBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getByReplyContent() {
            return ((LPCustomMessage) this.instance).getByReplyContent();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getByReplyContentBytes() {
            return ((LPCustomMessage) this.instance).getByReplyContentBytes();
        }

        public Builder setByReplyContent(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyContent(value);
            return this;
        }

        public Builder clearByReplyContent() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearByReplyContent();
            return this;
        }

        public Builder setByReplyContentBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyContentBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getByReplyFileId() {
            return ((LPCustomMessage) this.instance).getByReplyFileId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getByReplyFileIdBytes() {
            return ((LPCustomMessage) this.instance).getByReplyFileIdBytes();
        }

        public Builder setByReplyFileId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyFileId(value);
            return this;
        }

        public Builder clearByReplyFileId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearByReplyFileId();
            return this;
        }

        public Builder setByReplyFileIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyFileIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public float getByReplyFileWidth() {
            return ((LPCustomMessage) this.instance).getByReplyFileWidth();
        }

        public Builder setByReplyFileWidth(float value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyFileWidth(value);
            return this;
        }

        public Builder clearByReplyFileWidth() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearByReplyFileWidth();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public float getByReplyFileHeight() {
            return ((LPCustomMessage) this.instance).getByReplyFileHeight();
        }

        public Builder setByReplyFileHeight(float value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyFileHeight(value);
            return this;
        }

        public Builder clearByReplyFileHeight() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearByReplyFileHeight();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getLinkTitle() {
            return ((LPCustomMessage) this.instance).getLinkTitle();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getLinkTitleBytes() {
            return ((LPCustomMessage) this.instance).getLinkTitleBytes();
        }

        public Builder setLinkTitle(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLinkTitle(value);
            return this;
        }

        public Builder clearLinkTitle() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearLinkTitle();
            return this;
        }

        public Builder setLinkTitleBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLinkTitleBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getLinkDescription() {
            return ((LPCustomMessage) this.instance).getLinkDescription();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getLinkDescriptionBytes() {
            return ((LPCustomMessage) this.instance).getLinkDescriptionBytes();
        }

        public Builder setLinkDescription(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLinkDescription(value);
            return this;
        }

        public Builder clearLinkDescription() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearLinkDescription();
            return this;
        }

        public Builder setLinkDescriptionBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLinkDescriptionBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getLinkUrl() {
            return ((LPCustomMessage) this.instance).getLinkUrl();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getLinkUrlBytes() {
            return ((LPCustomMessage) this.instance).getLinkUrlBytes();
        }

        public Builder setLinkUrl(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLinkUrl(value);
            return this;
        }

        public Builder clearLinkUrl() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearLinkUrl();
            return this;
        }

        public Builder setLinkUrlBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLinkUrlBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getLinkIcon() {
            return ((LPCustomMessage) this.instance).getLinkIcon();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getLinkIconBytes() {
            return ((LPCustomMessage) this.instance).getLinkIconBytes();
        }

        public Builder setLinkIcon(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLinkIcon(value);
            return this;
        }

        public Builder clearLinkIcon() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearLinkIcon();
            return this;
        }

        public Builder setLinkIconBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLinkIconBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getInviteGroupName() {
            return ((LPCustomMessage) this.instance).getInviteGroupName();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getInviteGroupNameBytes() {
            return ((LPCustomMessage) this.instance).getInviteGroupNameBytes();
        }

        public Builder setInviteGroupName(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviteGroupName(value);
            return this;
        }

        public Builder clearInviteGroupName() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearInviteGroupName();
            return this;
        }

        public Builder setInviteGroupNameBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviteGroupNameBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public long getInviteGroupMemberCount() {
            return ((LPCustomMessage) this.instance).getInviteGroupMemberCount();
        }

        public Builder setInviteGroupMemberCount(long value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviteGroupMemberCount(value);
            return this;
        }

        public Builder clearInviteGroupMemberCount() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearInviteGroupMemberCount();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public List<String> getMultiMsgsList() {
            return Collections.unmodifiableList(((LPCustomMessage) this.instance).getMultiMsgsList());
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public int getMultiMsgsCount() {
            return ((LPCustomMessage) this.instance).getMultiMsgsCount();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getMultiMsgs(int index) {
            return ((LPCustomMessage) this.instance).getMultiMsgs(index);
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getMultiMsgsBytes(int index) {
            return ((LPCustomMessage) this.instance).getMultiMsgsBytes(index);
        }

        public Builder setMultiMsgs(int index, String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setMultiMsgs(index, value);
            return this;
        }

        public Builder addMultiMsgs(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).addMultiMsgs(value);
            return this;
        }

        public Builder addAllMultiMsgs(Iterable<String> values) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).addAllMultiMsgs(values);
            return this;
        }

        public Builder clearMultiMsgs() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearMultiMsgs();
            return this;
        }

        public Builder addMultiMsgsBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).addMultiMsgsBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getMultiForwardMsgId() {
            return ((LPCustomMessage) this.instance).getMultiForwardMsgId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getMultiForwardMsgIdBytes() {
            return ((LPCustomMessage) this.instance).getMultiForwardMsgIdBytes();
        }

        public Builder setMultiForwardMsgId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setMultiForwardMsgId(value);
            return this;
        }

        public Builder clearMultiForwardMsgId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearMultiForwardMsgId();
            return this;
        }

        public Builder setMultiForwardMsgIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setMultiForwardMsgIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getTitle() {
            return ((LPCustomMessage) this.instance).getTitle();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getTitleBytes() {
            return ((LPCustomMessage) this.instance).getTitleBytes();
        }

        public Builder setTitle(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setTitle(value);
            return this;
        }

        public Builder clearTitle() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearTitle();
            return this;
        }

        public Builder setTitleBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setTitleBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getSubTitle() {
            return ((LPCustomMessage) this.instance).getSubTitle();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getSubTitleBytes() {
            return ((LPCustomMessage) this.instance).getSubTitleBytes();
        }

        public Builder setSubTitle(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setSubTitle(value);
            return this;
        }

        public Builder clearSubTitle() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearSubTitle();
            return this;
        }

        public Builder setSubTitleBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setSubTitleBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public double getLatitude() {
            return ((LPCustomMessage) this.instance).getLatitude();
        }

        public Builder setLatitude(double value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLatitude(value);
            return this;
        }

        public Builder clearLatitude() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearLatitude();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public double getLongitude() {
            return ((LPCustomMessage) this.instance).getLongitude();
        }

        public Builder setLongitude(double value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLongitude(value);
            return this;
        }

        public Builder clearLongitude() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearLongitude();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCalendarEventShareId() {
            return ((LPCustomMessage) this.instance).getCalendarEventShareId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCalendarEventShareIdBytes() {
            return ((LPCustomMessage) this.instance).getCalendarEventShareIdBytes();
        }

        public Builder setCalendarEventShareId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCalendarEventShareId(value);
            return this;
        }

        public Builder clearCalendarEventShareId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCalendarEventShareId();
            return this;
        }

        public Builder setCalendarEventShareIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCalendarEventShareIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getByReplyMsgId() {
            return ((LPCustomMessage) this.instance).getByReplyMsgId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getByReplyMsgIdBytes() {
            return ((LPCustomMessage) this.instance).getByReplyMsgIdBytes();
        }

        public Builder setByReplyMsgId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyMsgId(value);
            return this;
        }

        public Builder clearByReplyMsgId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearByReplyMsgId();
            return this;
        }

        public Builder setByReplyMsgIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setByReplyMsgIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getLongTextMsgId() {
            return ((LPCustomMessage) this.instance).getLongTextMsgId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getLongTextMsgIdBytes() {
            return ((LPCustomMessage) this.instance).getLongTextMsgIdBytes();
        }

        public Builder setLongTextMsgId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLongTextMsgId(value);
            return this;
        }

        public Builder clearLongTextMsgId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearLongTextMsgId();
            return this;
        }

        public Builder setLongTextMsgIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLongTextMsgIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getInviterId() {
            return ((LPCustomMessage) this.instance).getInviterId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getInviterIdBytes() {
            return ((LPCustomMessage) this.instance).getInviterIdBytes();
        }

        public Builder setInviterId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviterId(value);
            return this;
        }

        public Builder clearInviterId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearInviterId();
            return this;
        }

        public Builder setInviterIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviterIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getInviterName() {
            return ((LPCustomMessage) this.instance).getInviterName();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getInviterNameBytes() {
            return ((LPCustomMessage) this.instance).getInviterNameBytes();
        }

        public Builder setInviterName(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviterName(value);
            return this;
        }

        public Builder clearInviterName() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearInviterName();
            return this;
        }

        public Builder setInviterNameBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviterNameBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getInviteGroupId() {
            return ((LPCustomMessage) this.instance).getInviteGroupId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getInviteGroupIdBytes() {
            return ((LPCustomMessage) this.instance).getInviteGroupIdBytes();
        }

        public Builder setInviteGroupId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviteGroupId(value);
            return this;
        }

        public Builder clearInviteGroupId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearInviteGroupId();
            return this;
        }

        public Builder setInviteGroupIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setInviteGroupIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getGroupInviteMsgId() {
            return ((LPCustomMessage) this.instance).getGroupInviteMsgId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getGroupInviteMsgIdBytes() {
            return ((LPCustomMessage) this.instance).getGroupInviteMsgIdBytes();
        }

        public Builder setGroupInviteMsgId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setGroupInviteMsgId(value);
            return this;
        }

        public Builder clearGroupInviteMsgId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearGroupInviteMsgId();
            return this;
        }

        public Builder setGroupInviteMsgIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setGroupInviteMsgIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getLpSubType() {
            return ((LPCustomMessage) this.instance).getLpSubType();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getLpSubTypeBytes() {
            return ((LPCustomMessage) this.instance).getLpSubTypeBytes();
        }

        public Builder setLpSubType(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLpSubType(value);
            return this;
        }

        public Builder clearLpSubType() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearLpSubType();
            return this;
        }

        public Builder setLpSubTypeBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setLpSubTypeBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCallType() {
            return ((LPCustomMessage) this.instance).getCallType();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCallTypeBytes() {
            return ((LPCustomMessage) this.instance).getCallTypeBytes();
        }

        public Builder setCallType(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCallType(value);
            return this;
        }

        public Builder clearCallType() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCallType();
            return this;
        }

        public Builder setCallTypeBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCallTypeBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCallState() {
            return ((LPCustomMessage) this.instance).getCallState();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCallStateBytes() {
            return ((LPCustomMessage) this.instance).getCallStateBytes();
        }

        public Builder setCallState(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCallState(value);
            return this;
        }

        public Builder clearCallState() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCallState();
            return this;
        }

        public Builder setCallStateBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCallStateBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public long getCallDuration() {
            return ((LPCustomMessage) this.instance).getCallDuration();
        }

        public Builder setCallDuration(long value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCallDuration(value);
            return this;
        }

        public Builder clearCallDuration() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCallDuration();
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCaller() {
            return ((LPCustomMessage) this.instance).getCaller();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCallerBytes() {
            return ((LPCustomMessage) this.instance).getCallerBytes();
        }

        public Builder setCaller(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCaller(value);
            return this;
        }

        public Builder clearCaller() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCaller();
            return this;
        }

        public Builder setCallerBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCallerBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getTeamMeetingInvitationCode() {
            return ((LPCustomMessage) this.instance).getTeamMeetingInvitationCode();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getTeamMeetingInvitationCodeBytes() {
            return ((LPCustomMessage) this.instance).getTeamMeetingInvitationCodeBytes();
        }

        public Builder setTeamMeetingInvitationCode(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setTeamMeetingInvitationCode(value);
            return this;
        }

        public Builder clearTeamMeetingInvitationCode() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearTeamMeetingInvitationCode();
            return this;
        }

        public Builder setTeamMeetingInvitationCodeBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setTeamMeetingInvitationCodeBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getTeamMeetingTopic() {
            return ((LPCustomMessage) this.instance).getTeamMeetingTopic();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getTeamMeetingTopicBytes() {
            return ((LPCustomMessage) this.instance).getTeamMeetingTopicBytes();
        }

        public Builder setTeamMeetingTopic(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setTeamMeetingTopic(value);
            return this;
        }

        public Builder clearTeamMeetingTopic() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearTeamMeetingTopic();
            return this;
        }

        public Builder setTeamMeetingTopicBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setTeamMeetingTopicBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getTeamMeetingCallId() {
            return ((LPCustomMessage) this.instance).getTeamMeetingCallId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getTeamMeetingCallIdBytes() {
            return ((LPCustomMessage) this.instance).getTeamMeetingCallIdBytes();
        }

        public Builder setTeamMeetingCallId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setTeamMeetingCallId(value);
            return this;
        }

        public Builder clearTeamMeetingCallId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearTeamMeetingCallId();
            return this;
        }

        public Builder setTeamMeetingCallIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setTeamMeetingCallIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCollegeCircleSharePostId() {
            return ((LPCustomMessage) this.instance).getCollegeCircleSharePostId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCollegeCircleSharePostIdBytes() {
            return ((LPCustomMessage) this.instance).getCollegeCircleSharePostIdBytes();
        }

        public Builder setCollegeCircleSharePostId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleSharePostId(value);
            return this;
        }

        public Builder clearCollegeCircleSharePostId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCollegeCircleSharePostId();
            return this;
        }

        public Builder setCollegeCircleSharePostIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleSharePostIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCollegeCircleSharePostPictureId() {
            return ((LPCustomMessage) this.instance).getCollegeCircleSharePostPictureId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCollegeCircleSharePostPictureIdBytes() {
            return ((LPCustomMessage) this.instance).getCollegeCircleSharePostPictureIdBytes();
        }

        public Builder setCollegeCircleSharePostPictureId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleSharePostPictureId(value);
            return this;
        }

        public Builder clearCollegeCircleSharePostPictureId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCollegeCircleSharePostPictureId();
            return this;
        }

        public Builder setCollegeCircleSharePostPictureIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleSharePostPictureIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCollegeCircleSharePostTitle() {
            return ((LPCustomMessage) this.instance).getCollegeCircleSharePostTitle();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCollegeCircleSharePostTitleBytes() {
            return ((LPCustomMessage) this.instance).getCollegeCircleSharePostTitleBytes();
        }

        public Builder setCollegeCircleSharePostTitle(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleSharePostTitle(value);
            return this;
        }

        public Builder clearCollegeCircleSharePostTitle() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCollegeCircleSharePostTitle();
            return this;
        }

        public Builder setCollegeCircleSharePostTitleBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleSharePostTitleBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCollegeCircleSharePostContent() {
            return ((LPCustomMessage) this.instance).getCollegeCircleSharePostContent();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCollegeCircleSharePostContentBytes() {
            return ((LPCustomMessage) this.instance).getCollegeCircleSharePostContentBytes();
        }

        public Builder setCollegeCircleSharePostContent(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleSharePostContent(value);
            return this;
        }

        public Builder clearCollegeCircleSharePostContent() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCollegeCircleSharePostContent();
            return this;
        }

        public Builder setCollegeCircleSharePostContentBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleSharePostContentBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCollegeCircleShareUserLoopId() {
            return ((LPCustomMessage) this.instance).getCollegeCircleShareUserLoopId();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCollegeCircleShareUserLoopIdBytes() {
            return ((LPCustomMessage) this.instance).getCollegeCircleShareUserLoopIdBytes();
        }

        public Builder setCollegeCircleShareUserLoopId(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleShareUserLoopId(value);
            return this;
        }

        public Builder clearCollegeCircleShareUserLoopId() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCollegeCircleShareUserLoopId();
            return this;
        }

        public Builder setCollegeCircleShareUserLoopIdBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleShareUserLoopIdBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCollegeCircleShareUserCircleNickname() {
            return ((LPCustomMessage) this.instance).getCollegeCircleShareUserCircleNickname();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCollegeCircleShareUserCircleNicknameBytes() {
            return ((LPCustomMessage) this.instance).getCollegeCircleShareUserCircleNicknameBytes();
        }

        public Builder setCollegeCircleShareUserCircleNickname(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleShareUserCircleNickname(value);
            return this;
        }

        public Builder clearCollegeCircleShareUserCircleNickname() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCollegeCircleShareUserCircleNickname();
            return this;
        }

        public Builder setCollegeCircleShareUserCircleNicknameBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleShareUserCircleNicknameBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCollegeCircleShareUserCircleAvatar() {
            return ((LPCustomMessage) this.instance).getCollegeCircleShareUserCircleAvatar();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCollegeCircleShareUserCircleAvatarBytes() {
            return ((LPCustomMessage) this.instance).getCollegeCircleShareUserCircleAvatarBytes();
        }

        public Builder setCollegeCircleShareUserCircleAvatar(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleShareUserCircleAvatar(value);
            return this;
        }

        public Builder clearCollegeCircleShareUserCircleAvatar() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCollegeCircleShareUserCircleAvatar();
            return this;
        }

        public Builder setCollegeCircleShareUserCircleAvatarBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleShareUserCircleAvatarBytes(value);
            return this;
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public String getCollegeCircleShareUserCircleSchoolName() {
            return ((LPCustomMessage) this.instance).getCollegeCircleShareUserCircleSchoolName();
        }

        @Override // com.obrino.fennelin.LPCustomMessageOrBuilder
        public ByteString getCollegeCircleShareUserCircleSchoolNameBytes() {
            return ((LPCustomMessage) this.instance).getCollegeCircleShareUserCircleSchoolNameBytes();
        }

        public Builder setCollegeCircleShareUserCircleSchoolName(String value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleShareUserCircleSchoolName(value);
            return this;
        }

        public Builder clearCollegeCircleShareUserCircleSchoolName() {
            copyOnWrite();
            ((LPCustomMessage) this.instance).clearCollegeCircleShareUserCircleSchoolName();
            return this;
        }

        public Builder setCollegeCircleShareUserCircleSchoolNameBytes(ByteString value) {
            copyOnWrite();
            ((LPCustomMessage) this.instance).setCollegeCircleShareUserCircleSchoolNameBytes(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Parser<LPCustomMessage> parser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LPCustomMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0;\0\0\u0001;;\0\u0001\0\u0001\u0208\u0002\u0007\u0003\u0208\u0004\0\u0005\u0208\u0006\u0001\u0007\u0001\b\u0208\t\u0002\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\0\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208\u0017\u0001\u0018\u0001\u0019\u0208\u001a\u0208\u001b\u0208\u001c\u0208\u001d\u0208\u001e\u0002\u001f\u021a \u0208!\u0208\"\u0208#\0$\0%\u0208&\u0208'\u0208(\u0208)\u0208*\u0208+\u0208,\u0208-\u0208.\u0208/\u00020\u02081\u02082\u02083\u02084\u02085\u02086\u02087\u02088\u02089\u0208:\u0208;\u0208", new Object[]{"lpType_", "isLpSnapchat_", "content_", "timestamp_", "fileId_", "width_", "height_", "thumbImageId_", "duration_", "userName_", "userAvatar_", "userPlatformId_", "fileName_", "fileSize_", "inviteType_", "inviteUrl_", "pasterName_", "fileType_", "byReplyUserPlatformId_", "byReplyType_", "byReplyContent_", "byReplyFileId_", "byReplyFileWidth_", "byReplyFileHeight_", "linkTitle_", "linkDescription_", "linkUrl_", "linkIcon_", "inviteGroupName_", "inviteGroupMemberCount_", "multiMsgs_", "multiForwardMsgId_", "title_", "subTitle_", "latitude_", "longitude_", "calendarEventShareId_", "byReplyMsgId_", "longTextMsgId_", "inviterId_", "inviterName_", "inviteGroupId_", "groupInviteMsgId_", "lpSubType_", "callType_", "callState_", "callDuration_", "caller_", "teamMeetingInvitationCode_", "teamMeetingTopic_", "teamMeetingCallId_", "collegeCircleSharePostId_", "collegeCircleSharePostPictureId_", "collegeCircleSharePostTitle_", "collegeCircleSharePostContent_", "collegeCircleShareUserLoopId_", "collegeCircleShareUserCircleNickname_", "collegeCircleShareUserCircleAvatar_", "collegeCircleShareUserCircleSchoolName_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LPCustomMessage> parser2 = PARSER;
                if (parser2 != null) {
                    return parser2;
                }
                synchronized (LPCustomMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LPCustomMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LPCustomMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
