package com.obrino.fennelin;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read accessors shared by the LPCustomMessage protocol buffer message and its builder. Getters
 * never return null: an unset field reads as its default, which is empty text for strings, zero
 * for numbers and false for booleans. Every string field has a Bytes twin that returns its UTF-8
 * encoding. multiMsgs is the only repeated field. getMultiMsgs and getMultiMsgsBytes accept
 * indexes from 0 to getMultiMsgsCount() minus one and throw outside that range. Sizes are mixed:
 * width, height and the reply image sizes are float; fileSize, latitude, longitude and timestamp
 * are double; the durations and inviteGroupMemberCount are long. Per the field comments, one flat
 * field set covers several kinds of custom message, and lpType and lpSubType name the kind in use.
 */
public interface LPCustomMessageOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.obrino.fennelin.LPCustomMessage)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 消息文本内容
     * </pre>
     *
     * @return The content.
     */
    String getContent();
    /**
     * <pre>
     * 消息文本内容
     * </pre>
     *
     * @return The bytes for content.
     */
    ByteString
    getContentBytes();

    /**
     * <pre>
     * 自定义消息的类别
     * </pre>
     *
     * @return The lpType.
     */
    String getLpType();
    /**
     * <pre>
     * 自定义消息的类别
     * </pre>
     *
     * @return The bytes for lpType.
     */
    ByteString
    getLpTypeBytes();

    /**
     * <pre>
     * 自定义消息的二级类别
     * </pre>
     *
     * @return The lpSubType.
     */
    String getLpSubType();
    /**
     * <pre>
     * 自定义消息的二级类别
     * </pre>
     *
     * @return The bytes for lpSubType.
     */
    ByteString
    getLpSubTypeBytes();

    /**
     * <pre>
     * 骰子
     * </pre>
     *
     * @return The subTitle.
     */
    String getSubTitle();
    /**
     * <pre>
     * 骰子
     * </pre>
     *
     * @return The bytes for subTitle.
     */
    ByteString
    getSubTitleBytes();

    /**
     * <pre>
     * 石头布
     * </pre>
     *
     * @return The title.
     */
    String getTitle();
    /**
     * <pre>
     * 石头布
     * </pre>
     *
     * @return The bytes for title.
     */
    ByteString
    getTitleBytes();

    /**
     * <pre>
     * 多条合并转发消息里面对应的messageId列表
     * </pre>
     *
     * @return A list containing the multiMsgs.
     */
    List<String>
    getMultiMsgsList();
    /**
     * <pre>
     * 多条合并转发消息里面对应的messageId列表
     * </pre>
     *
     * @return The count of multiMsgs.
     */
    int getMultiMsgsCount();
    /**
     * <pre>
     * 多条合并转发消息里面对应的messageId列表
     * </pre>
     *
     * @param index The index of the element to return.
     * @return The multiMsgs at the given index.
     */
    String getMultiMsgs(int index);
    /**
     * <pre>
     * 多条合并转发消息里面对应的messageId列表
     * </pre>
     *
     * @param index The index of the element to return.
     * @return The bytes of the multiMsgs at the given index.
     */
    ByteString 	getMultiMsgsBytes(int index);

    /**
     * <pre>
     * 贴纸昵称
     * </pre>
     *
     * @return The pasterName.
     */
    String getPasterName();
    /**
     * <pre>
     * 贴纸昵称
     * </pre>
     *
     * @return The bytes for pasterName.
     */
    ByteString
    getPasterNameBytes();

    /**
     * <pre>
     * 发送消息的用户昵称
     * </pre>
     *
     * @return The userName.
     */
    String getUserName();
    /**
     * <pre>
     * 发送消息的用户昵称
     * </pre>
     *
     * @return The bytes for userName.
     */
    ByteString
    getUserNameBytes();

    /**
     * <pre>
     * 发送消息的用户头像地址
     * </pre>
     *
     * @return The userAvatar.
     */
    String getUserAvatar();
    /**
     * <pre>
     * 发送消息的用户头像地址
     * </pre>
     *
     * @return The bytes for userAvatar.
     */
    ByteString
    getUserAvatarBytes();

    /**
     * <pre>
     * 是否是lp阅后即焚消息
     * </pre>
     *
     * @return The isLpSnapchat.
     */
    boolean getIsLpSnapchat();

    /**
     * <pre>
     * 通话邀请
     * </pre>
     *
     * @return The callType.
     */
    String getCallType();
    /**
     * <pre>
     * 通话邀请
     * </pre>
     *
     * @return The bytes for callType.
     */
    ByteString
    getCallTypeBytes();

    /**
     * <pre>
     * 通话邀请人loopid
     * </pre>
     *
     * @return The caller.
     */
    String getCaller();
    /**
     * <pre>
     * 通话邀请人loopid
     * </pre>
     *
     * @return The bytes for caller.
     */
    ByteString
    getCallerBytes();

    /**
     * <pre>
     * 通话状态
     * </pre>
     *
     * @return The callState.
     */
    String getCallState();
    /**
     * <pre>
     * 通话状态
     * </pre>
     *
     * @return The bytes for callState.
     */
    ByteString
    getCallStateBytes();

    /**
     * <pre>
     * 通话时间
     * </pre>
     *
     * @return The callDuration.
     */
    long getCallDuration();

    /**
     * <pre>
     * lp_file 文件的上传类型
     * </pre>
     *
     * @return The fileType.
     */
    String getFileType();
    /**
     * <pre>
     * lp_file 文件的上传类型
     * </pre>
     *
     * @return The bytes for fileType.
     */
    ByteString
    getFileTypeBytes();

    /**
     * <pre>
     * 文件id
     * </pre>
     *
     * @return The fileId.
     */
    String getFileId();
    /**
     * <pre>
     * 文件id
     * </pre>
     *
     * @return The bytes for fileId.
     */
    ByteString
    getFileIdBytes();

    /**
     * <pre>
     * 文件名称
     * </pre>
     *
     * @return The fileName.
     */
    String getFileName();
    /**
     * <pre>
     * 文件名称
     * </pre>
     *
     * @return The bytes for fileName.
     */
    ByteString
    getFileNameBytes();

    /**
     * <pre>
     * 文件大小
     * </pre>
     *
     * @return The fileSize.
     */
    double getFileSize();

    /**
     * <pre>
     * 定位信息纬度
     * </pre>
     *
     * @return The latitude.
     */
    double getLatitude();

    /**
     * <pre>
     * 定位信息经度
     * </pre>
     *
     * @return The longitude.
     */
    double getLongitude();

    /**
     * <pre>
     * 录音时长
     * </pre>
     *
     * @return The duration.
     */
    long getDuration();

    /**
     * <pre>
     * 图片宽度
     * </pre>
     *
     * @return The width.
     */
    float getWidth();

    /**
     * <pre>
     * 图片高度
     * </pre>
     *
     * @return The height.
     */
    float getHeight();

    /**
     * <pre>
     * 被回复文件体的文件id（对应原图）
     * </pre>
     *
     * @return The byReplyFileId.
     */
    String getByReplyFileId();
    /**
     * <pre>
     * 被回复文件体的文件id（对应原图）
     * </pre>
     *
     * @return The bytes for byReplyFileId.
     */
    ByteString
    getByReplyFileIdBytes();

    /**
     * <pre>
     * 被回复图片的宽度
     * </pre>
     *
     * @return The byReplyFileWidth.
     */
    float getByReplyFileWidth();

    /**
     * <pre>
     * 被回复图片的高度
     * </pre>
     *
     * @return The byReplyFileHeight.
     */
    float getByReplyFileHeight();

    /**
     * <pre>
     * 被回复内容的消息类型（text,image,personal card,video）
     * </pre>
     *
     * @return The byReplyType.
     */
    String getByReplyType();
    /**
     * <pre>
     * 被回复内容的消息类型（text,image,personal card,video）
     * </pre>
     *
     * @return The bytes for byReplyType.
     */
    ByteString
    getByReplyTypeBytes();

    /**
     * <pre>
     * 被回复内容的中文信息
     * </pre>
     *
     * @return The byReplyContent.
     */
    String getByReplyContent();
    /**
     * <pre>
     * 被回复内容的中文信息
     * </pre>
     *
     * @return The bytes for byReplyContent.
     */
    ByteString
    getByReplyContentBytes();

    /**
     * <pre>
     * 被回复用户的id
     * </pre>
     *
     * @return The byReplyUserPlatformId.
     */
    String getByReplyUserPlatformId();
    /**
     * <pre>
     * 被回复用户的id
     * </pre>
     *
     * @return The bytes for byReplyUserPlatformId.
     */
    ByteString
    getByReplyUserPlatformIdBytes();

    /**
     * <pre>
     * By回复消息体移除展示用长文id
     * </pre>
     *
     * @return The longTextMsgId.
     */
    String getLongTextMsgId();
    /**
     * <pre>
     * By回复消息体移除展示用长文id
     * </pre>
     *
     * @return The bytes for longTextMsgId.
     */
    ByteString
    getLongTextMsgIdBytes();

    /**
     * <pre>
     * 转发的多条消息id，将多条转发消息的messageId存储在一个扩展字段里面
     * </pre>
     *
     * @return The multiForwardMsgId.
     */
    String getMultiForwardMsgId();
    /**
     * <pre>
     * 转发的多条消息id，将多条转发消息的messageId存储在一个扩展字段里面
     * </pre>
     *
     * @return The bytes for multiForwardMsgId.
     */
    ByteString
    getMultiForwardMsgIdBytes();

    /**
     * <pre>
     * 拍一拍消息时间戳
     * </pre>
     *
     * @return The timestamp.
     */
    double getTimestamp();

    /**
     * <pre>
     * 拍一拍发送人姓名
     * </pre>
     *
     * @return The inviterName.
     */
    String getInviterName();
    /**
     * <pre>
     * 拍一拍发送人姓名
     * </pre>
     *
     * @return The bytes for inviterName.
     */
    ByteString
    getInviterNameBytes();

    /**
     * <pre>
     * 拍一拍接收者id
     * </pre>
     *
     * @return The userPlatformId.
     */
    String getUserPlatformId();
    /**
     * <pre>
     * 拍一拍接收者id
     * </pre>
     *
     * @return The bytes for userPlatformId.
     */
    ByteString
    getUserPlatformIdBytes();

    /**
     * <pre>
     * 拍一拍发送者loopId
     * </pre>
     *
     * @return The inviterId.
     */
    String getInviterId();
    /**
     * <pre>
     * 拍一拍发送者loopId
     * </pre>
     *
     * @return The bytes for inviterId.
     */
    ByteString
    getInviterIdBytes();

    /**
     * <pre>
     * 群聊邀请人员文案类型
     * </pre>
     *
     * @return The inviteType.
     */
    String getInviteType();
    /**
     * <pre>
     * 群聊邀请人员文案类型
     * </pre>
     *
     * @return The bytes for inviteType.
     */
    ByteString
    getInviteTypeBytes();

    /**
     * <pre>
     * 群聊邀请链接
     * </pre>
     *
     * @return The inviteUrl.
     */
    String getInviteUrl();
    /**
     * <pre>
     * 群聊邀请链接
     * </pre>
     *
     * @return The bytes for inviteUrl.
     */
    ByteString
    getInviteUrlBytes();

    /**
     * <pre>
     * 邀请群聊名称
     * </pre>
     *
     * @return The inviteGroupName.
     */
    String getInviteGroupName();
    /**
     * <pre>
     * 邀请群聊名称
     * </pre>
     *
     * @return The bytes for inviteGroupName.
     */
    ByteString
    getInviteGroupNameBytes();

    /**
     * <pre>
     * 邀请群聊人数
     * </pre>
     *
     * @return The inviteGroupMemberCount.
     */
    long getInviteGroupMemberCount();

    /**
     * <pre>
     * 邀请群聊后群聊id
     * </pre>
     *
     * @return The inviteGroupId.
     */
    String getInviteGroupId();
    /**
     * <pre>
     * 邀请群聊后群聊id
     * </pre>
     *
     * @return The bytes for inviteGroupId.
     */
    ByteString
    getInviteGroupIdBytes();

    /**
     * <pre>
     * 群聊邀请消息id
     * </pre>
     *
     * @return The groupInviteMsgId.
     */
    String getGroupInviteMsgId();
    /**
     * <pre>
     * 群聊邀请消息id
     * </pre>
     *
     * @return The bytes for groupInviteMsgId.
     */
    ByteString
    getGroupInviteMsgIdBytes();

    /**
     * <pre>
     * 社区所选图片id
     * </pre>
     *
     * @return The collegeCircleSharePostPictureId.
     */
    String getCollegeCircleSharePostPictureId();
    /**
     * <pre>
     * 社区所选图片id
     * </pre>
     *
     * @return The bytes for collegeCircleSharePostPictureId.
     */
    ByteString
    getCollegeCircleSharePostPictureIdBytes();

    /**
     * <pre>
     * 分享的帖子id
     * </pre>
     *
     * @return The collegeCircleSharePostId.
     */
    String getCollegeCircleSharePostId();
    /**
     * <pre>
     * 分享的帖子id
     * </pre>
     *
     * @return The bytes for collegeCircleSharePostId.
     */
    ByteString
    getCollegeCircleSharePostIdBytes();

    /**
     * <pre>
     * 分享的帖子标题
     * </pre>
     *
     * @return The collegeCircleSharePostTitle.
     */
    String getCollegeCircleSharePostTitle();
    /**
     * <pre>
     * 分享的帖子标题
     * </pre>
     *
     * @return The bytes for collegeCircleSharePostTitle.
     */
    ByteString
    getCollegeCircleSharePostTitleBytes();

    /**
     * <pre>
     * 分享的帖子内容
     * </pre>
     *
     * @return The collegeCircleSharePostContent.
     */
    String getCollegeCircleSharePostContent();
    /**
     * <pre>
     * 分享的帖子内容
     * </pre>
     *
     * @return The bytes for collegeCircleSharePostContent.
     */
    ByteString
    getCollegeCircleSharePostContentBytes();

    /**
     * <pre>
     * 分享的帖子院校
     * </pre>
     *
     * @return The collegeCircleShareUserCircleSchoolName.
     */
    String getCollegeCircleShareUserCircleSchoolName();
    /**
     * <pre>
     * 分享的帖子院校
     * </pre>
     *
     * @return The bytes for collegeCircleShareUserCircleSchoolName.
     */
    ByteString
    getCollegeCircleShareUserCircleSchoolNameBytes();

    /**
     * <pre>
     * 分享的帖子学生昵称
     * </pre>
     *
     * @return The collegeCircleShareUserCircleNickname.
     */
    String getCollegeCircleShareUserCircleNickname();
    /**
     * <pre>
     * 分享的帖子学生昵称
     * </pre>
     *
     * @return The bytes for collegeCircleShareUserCircleNickname.
     */
    ByteString
    getCollegeCircleShareUserCircleNicknameBytes();

    /**
     * <pre>
     * 分享的帖子学生头像
     * </pre>
     *
     * @return The collegeCircleShareUserCircleAvatar.
     */
    String getCollegeCircleShareUserCircleAvatar();
    /**
     * <pre>
     * 分享的帖子学生头像
     * </pre>
     *
     * @return The bytes for collegeCircleShareUserCircleAvatar.
     */
    ByteString
    getCollegeCircleShareUserCircleAvatarBytes();

    /**
     * <pre>
     * 分享的帖子发帖人loopId
     * </pre>
     *
     * @return The collegeCircleShareUserLoopId.
     */
    String getCollegeCircleShareUserLoopId();
    /**
     * <pre>
     * 分享的帖子发帖人loopId
     * </pre>
     *
     * @return The bytes for collegeCircleShareUserLoopId.
     */
    ByteString
    getCollegeCircleShareUserLoopIdBytes();

    /**
     * <pre>
     * 日历分享消息
     * </pre>
     *
     * @return The calendarEventShareId.
     */
    String getCalendarEventShareId();
    /**
     * <pre>
     * 日历分享消息
     * </pre>
     *
     * @return The bytes for calendarEventShareId.
     */
    ByteString
    getCalendarEventShareIdBytes();

    /**
     * <pre>
     * 长文摘要
     * </pre>
     *
     * @return The linkDescription.
     */
    String getLinkDescription();
    /**
     * <pre>
     * 长文摘要
     * </pre>
     *
     * @return The bytes for linkDescription.
     */
    ByteString
    getLinkDescriptionBytes();

    /**
     * <pre>
     * 长文链接
     * </pre>
     *
     * @return The linkUrl.
     */
    String getLinkUrl();
    /**
     * <pre>
     * 长文链接
     * </pre>
     *
     * @return The bytes for linkUrl.
     */
    ByteString
    getLinkUrlBytes();

    /**
     * <pre>
     * 长文标题
     * </pre>
     *
     * @return The linkTitle.
     */
    String getLinkTitle();
    /**
     * <pre>
     * 长文标题
     * </pre>
     *
     * @return The bytes for linkTitle.
     */
    ByteString
    getLinkTitleBytes();

    /**
     * <pre>
     * 长文图标
     * </pre>
     *
     * @return The linkIcon.
     */
    String getLinkIcon();
    /**
     * <pre>
     * 长文图标
     * </pre>
     *
     * @return The bytes for linkIcon.
     */
    ByteString
    getLinkIconBytes();

    /**
     * <pre>
     * 宣讲会名称
     * </pre>
     *
     * @return The teamMeetingTopic.
     */
    String getTeamMeetingTopic();
    /**
     * <pre>
     * 宣讲会名称
     * </pre>
     *
     * @return The bytes for teamMeetingTopic.
     */
    ByteString
    getTeamMeetingTopicBytes();

    /**
     * <pre>
     * 宣讲会邀请码
     * </pre>
     *
     * @return The teamMeetingInvitationCode.
     */
    String getTeamMeetingInvitationCode();
    /**
     * <pre>
     * 宣讲会邀请码
     * </pre>
     *
     * @return The bytes for teamMeetingInvitationCode.
     */
    ByteString
    getTeamMeetingInvitationCodeBytes();

    /**
     * <pre>
     * 宣讲会回执入会
     * </pre>
     *
     * @return The teamMeetingCallId.
     */
    String getTeamMeetingCallId();
    /**
     * <pre>
     * 宣讲会回执入会
     * </pre>
     *
     * @return The bytes for teamMeetingCallId.
     */
    ByteString
    getTeamMeetingCallIdBytes();

    /**
     * <pre>
     * 被回复消息的id
     * </pre>
     *
     * @return The byReplyMsgId.
     */
    String getByReplyMsgId();
    /**
     * <pre>
     * 被回复消息的id
     * </pre>
     *
     * @return The bytes for byReplyMsgId.
     */
    ByteString
    getByReplyMsgIdBytes();

    /**
     * <pre>
     * 缩略图文件fileId
     * </pre>
     *
     * @return The thumbImageId.
     */
    String getThumbImageId();
    /**
     * <pre>
     * 缩略图文件fileId
     * </pre>
     *
     * @return The bytes for thumbImageId.
     */
    ByteString
    getThumbImageIdBytes();
}
