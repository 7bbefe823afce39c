/*
 * Converts custom IM attachment strings to and from LPCustomMessage protobuf messages. Incoming
 * text enters parse, which Base64-decodes it directly or, when it starts with '{', first reads a
 * JSON MessageShareModel and decodes its msg field. parseData then parses the bytes, switches on
 * lpType to create the matching attachment, and lets its setModel copy the fields. Outgoing
 * messages come from the static pack methods, each of which sets an lpType string that parseData
 * has a case for. packData returns Base64 text itself, while the others return the message for
 * encodeMessage to encode.
 */
package com.netease.nim.uikit.business.session.attachment;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.protobuf.InvalidProtocolBufferException;
import com.fennelin.sdk.utils.JsonUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.obrino.fennelin.LPCustomMessage;
import com.obrino.fennelin.database.model.MessageShareModel;
import com.obrino.fennelin.netmodule.model.im.ICustomMsgAttachment;

import java.util.List;

public class CustomMessageParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String jsonStr) {
        // Stays null when protobuf parsing fails, when the wrapper comes back null, or when the
        // type has no case, so bad input yields null rather than an exception. A null jsonStr
        // still throws at startsWith.
        MsgAttachment messageAttachment = null;
        if (!jsonStr.startsWith("{")) { // Not a JSON object: the string is the Base64-encoded protobuf message itself
            try {
                byte[] bytes = EncodeUtils.base64Decode(jsonStr);
                messageAttachment = parseData(bytes);
            } catch (InvalidProtocolBufferException e) {
                // The failure is logged and swallowed here, and the method then returns null.
                e.printStackTrace();
                LogUtils.e("解析MSG", "解析失败===>" + e.getMessage());
            }
        } else { // JSON wrapper whose "msg" field holds the Base64-encoded protobuf message
            // A null wrapper skips decoding entirely, again leaving the result null.
            MessageShareModel messageShareModel = JsonUtil.INSTANCE.getObjectFromJson(jsonStr, MessageShareModel.class);
            if (messageShareModel != null) {
                byte[] bytes = EncodeUtils.base64Decode(messageShareModel.getMsg()); // Decode the string first
                try {
                    messageAttachment = parseData(bytes);
                } catch (InvalidProtocolBufferException e) {
                    LogUtils.e("解析MSG", "再次解析失败===>" + e.getMessage());
                }
            }
        }
        return messageAttachment;
    }

    // Unpack the data
    public ICustomMsgAttachment parseData(byte[] bytes) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException on malformed bytes, which parse catches and logs.
        LPCustomMessage lpCustomMessage = LPCustomMessage.parseFrom(bytes);
        ICustomMsgAttachment attachment = null;
        // Protobuf string and bool getters return defaults instead of null, so an unset type is
        // the empty string and an unset flag is false.
        boolean isLpSnapchat = lpCustomMessage.getIsLpSnapchat();
        String type = lpCustomMessage.getLpType();
        // Logs the whole decoded message at debug level on every call.
        Log.d("MsgPackge","-----------un:" + lpCustomMessage);
        // Each case creates the attachment and calls setModel on it in one expression, so it is
        // already filled when returned. The link, p2pCallResult, teamMeetingInvite,
        // collegeCircleShare and calendarEvent classes are built without the snap flag, and the
        // image case narrows width and height to int first.
        switch (type) {
            // Normal message
            case "text":
                (attachment = new MessageAttachment("text", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // Image
            case "image":
                (attachment = new ImageAttachment("image", (int) lpCustomMessage.getWidth(), (int) lpCustomMessage.getHeight(), isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // Voice
            case "audio":
                (attachment = new AudioMessageAttachment("audio", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // Video
            case "video":
                (attachment = new CustomVideoAttachment("video", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // Business card
            case "businessCard":
                (attachment = new BusinessCardAttachment("businessCard", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // Sticker
            case "paster":
                (attachment = new PasterAttachment("paster", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // Invitation
            case "invite":
                (attachment = new InvitationAttachment("invite", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // File
            case "file":
                (attachment = new CustomFileAttachment("file", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // Reply message
            case "reply":
                (attachment = new ReplyMessageAttachment("reply", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // Share
            case "link":
                (attachment = new ShareLinkAttachment("link")).setModel(lpCustomMessage);
                break;
            // Combine Forward Messages
            case "multiForward":
                (attachment = new ChatRecordsAttachment("multiForward", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // Location
            case "location":
                (attachment = new LocationAttachment("location", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // Group Invitation
            case "groupInvite":
                (attachment = new GroupInvitionAttachment("groupInvite", isLpSnapchat)).setModel(lpCustomMessage);
                break;
            // P2P Audio/Video calls
            case "p2pCallResult":
                (attachment = new P2PAVMessageAttachment("p2pCallResult")).setModel(lpCustomMessage);
                break;
            // Meeting invitation
            case "teamMeetingInvite":
                (attachment = new MeetingMessageAttachment("teamMeetingInvite")).setModel(lpCustomMessage);
                break;
            // Post
            case "collegeCircleShare":
                (attachment = new CirclePostShareAttachment("collegeCircleShare")).setModel(lpCustomMessage);
                break;
            // Like the link, call, meeting and post cases, this one does not pass on the decoded
            // snap flag.
            case "calendarEvent":
                (attachment = new CalendarEventAttachment("calendarEvent")).setModel(lpCustomMessage);
                break;
        }
        // Null for any lpType without a case, for example the empty string from an unset field.
        return attachment;
    }

    // Pack text message
    public static String packData(boolean isLpSnapchat, String text) {
        // Text is set as given; a null text makes the generated protobuf setter throw.
        byte[] byteArray = LPCustomMessage.newBuilder()
                .setLpType("text")
                .setContent(text)
                .setIsLpSnapchat(isLpSnapchat)
                .build().toByteArray();
        // This Base64 encoding matches the decoding in the direct branch of parse.
        return EncodeUtils.base64Encode2String(byteArray);
    }

    /**
     * Long-text variant that also sets the long-message id and subtype, neither of which may be
     * null for the same reason. MessageAttachment.toJson replaces a null subtype with an empty
     * string before calling this.
     */
    public static String packData(boolean isLpSnapchat, String text, String longMsgId,  String protoType) {
        byte[] byteArray = LPCustomMessage.newBuilder()
                .setLpType("text")
                .setContent(text)
                .setLongTextMsgId(longMsgId)
                .setIsLpSnapchat(isLpSnapchat)
                .setLpSubType(protoType)
                .build().toByteArray();
        return EncodeUtils.base64Encode2String(byteArray);
    }

    // Pack business card
    public static LPCustomMessage packNameCard(String userName, String userAvatar, String userPlatformId) {
        // Business cards are always sent as non-snap, and the timestamp is the current wall-clock
        // time in milliseconds.
        return LPCustomMessage.newBuilder()
                .setLpType("businessCard")
                .setIsLpSnapchat(false)
                .setUserName(userName)
                .setUserAvatar(userAvatar)
                .setUserPlatformId(userPlatformId)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    /**
     * Sticker messages carry only the sticker name, the snap flag and the send time.
     */
    public static LPCustomMessage packSticker(boolean isLpSnapchat, String pasterName) {
        return LPCustomMessage.newBuilder()
                .setLpType("paster")
                .setIsLpSnapchat(isLpSnapchat)
                .setTimestamp(System.currentTimeMillis())
                .setPasterName(pasterName)
                .build();
    }

    // Pack image
    public static LPCustomMessage packImage(boolean isGif, boolean isLpSnapchat, String fileId, int height, int width, Double fileSize) {
        // Only a GIF gets a file type and a name, the name being the MD5 hex string of the file
        // id's bytes; otherwise both are empty strings. A null fileId throws only in the GIF case,
        // and a null fileSize throws when unboxed for setFileSize.
        String fileType = isGif ? "gif" : "";
        String name = isGif ? EncryptUtils.encryptMD5ToString(fileId.getBytes()) : "";
        return LPCustomMessage.newBuilder()
                .setLpType("image")
                .setIsLpSnapchat(isLpSnapchat)
                .setFileId(fileId)
                .setFileName(name)
                .setFileSize(fileSize)
                .setWidth(width)
                .setFileType(fileType)
                .setHeight(height)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    // Pack video
    public static LPCustomMessage packVideo(boolean isLpSnapchat, String thumbnailImgId, String fileId, String fileName, Long duration, int width, int height, double fileSize) {
        // A null or empty fileName is stored as an empty string. The duration is unboxed, so a
        // null Long throws here.
        return LPCustomMessage.newBuilder()
                .setLpType("video")
                .setIsLpSnapchat(isLpSnapchat)
                .setFileId(fileId)
                .setThumbImageId(thumbnailImgId)
                .setDuration(duration)
                .setFileName(TextUtils.isEmpty(fileName) ? "" : fileName)
                .setWidth(width)
                .setHeight(height)
                .setFileSize(fileSize)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    // Pack voice
    public static LPCustomMessage packAudio(boolean isLpSnapchat, String fileId, int duration) {
        // AudioMessageAttachment passes its duration in seconds narrowed to int, and the int
        // widens back to the message's long duration field.
        return LPCustomMessage.newBuilder()
                .setLpType("audio")
                .setIsLpSnapchat(isLpSnapchat)
                .setFileId(fileId)
                .setDuration(duration)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    // Invitation
    public static LPCustomMessage packInvitation(String packType, String fennelinId, String avatar, String inviterName, String inviterPhone) {
        // fennelinId is written to inviteUrl and inviterPhone to userPlatformId, so readers of an
        // invite must look in those fields. The snap flag is always false.
        return LPCustomMessage.newBuilder()
                .setLpType("invite")
                .setIsLpSnapchat(false)
                .setInviteType(packType)
                .setUserAvatar(avatar)
                .setUserName(inviterName)
                .setInviteUrl(fennelinId)
                .setUserPlatformId(inviterPhone)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    // Reply to message
    public static LPCustomMessage packReplyData(String content,String replyMsgContent, String replyMsgFileId, String replyMsgType, String replyMsgUserPlatformId, int width, int height, String fileType, boolean isLpSnapchat, String replyMsgId, String longMsgId,String postId ,
                                                String postPic , String postTitle,
                                                String postContent , String postUserId,
                                                String postNick , String postPortrait, String postSchoolName) {
        // For example, a 45-character quote is cut to its first 30 characters, while 30 or fewer
        // stays whole. A null quote passes through and becomes an empty string below.
        String replyMsgContentSubString = replyMsgContent;
        if (replyMsgContent != null && replyMsgContent.length() > 30) {
            // Save the first 30 characters (index 0-29)
            replyMsgContentSubString = replyMsgContent.substring(0, 30);
        }
        // Only the quoted content, fileType and longMsgId get empty-string fallbacks. Every other
        // String argument, including the post fields, reaches a protobuf setter unguarded, so
        // callers must not pass null. ReplyMessageAttachment.setModel reads back these same
        // fields.
        return LPCustomMessage.newBuilder()
                .setLpType("reply")
                .setIsLpSnapchat(isLpSnapchat)
                .setContent(content)
                .setByReplyContent(replyMsgContentSubString == null ? "" : replyMsgContentSubString) // Maximum length 30 characters
                .setByReplyFileId(replyMsgFileId)
                .setByReplyType(replyMsgType)
                .setByReplyUserPlatformId(replyMsgUserPlatformId)
                .setByReplyFileWidth(width)
                .setFileType(fileType == null ? "" : fileType)
                .setByReplyFileHeight(height)
                .setByReplyMsgId(replyMsgId)
                .setLongTextMsgId(longMsgId == null ? "" : longMsgId)
                .setTimestamp(System.currentTimeMillis())
                .setCollegeCircleSharePostId(postId)
                .setCollegeCircleSharePostPictureId(postPic)
                .setCollegeCircleSharePostTitle(postTitle)
                .setCollegeCircleSharePostContent(postContent)
                .setCollegeCircleShareUserLoopId(postUserId)
                .setCollegeCircleShareUserCircleNickname(postNick)
                .setCollegeCircleShareUserCircleAvatar(postPortrait)
                .setCollegeCircleShareUserCircleSchoolName(postSchoolName)
                .build();
    }

    // Share with external sources
    public static LPCustomMessage packShareData(String title, String content, String url, String iconUrl) {
        // No snap flag is set, so it keeps the protobuf default of false; parseData also builds
        // ShareLinkAttachment without one.
        return LPCustomMessage.newBuilder()
                .setLpType("link")
                .setLinkTitle(title)
                .setLinkDescription(content)
                .setLinkUrl(url)
                .setLinkIcon(iconUrl)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    // File message
    public static LPCustomMessage packFileData(String fileType, String fileId, String fileName, double fileSize) {
        // File messages also leave the snap flag at false, although parseData passes the decoded
        // flag to CustomFileAttachment.
        return LPCustomMessage.newBuilder()
                .setLpType("file")
                .setFileType(fileType)
                .setFileSize(fileSize)
                .setFileId(fileId)
                .setFileName(fileName)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    // Combined forward
    public static LPCustomMessage packCombineForwardData(String multiForwardMsgId, List<String> msgs) {
        // The forwarded message strings are appended in list order.
        return LPCustomMessage.newBuilder()
                .setLpType("multiForward")
                .setMultiForwardMsgId(multiForwardMsgId)
                .addAllMultiMsgs(msgs)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    // Pack Location Message
    public static LPCustomMessage packLocationData(String title, String subTitle, double longitude, double latitude, String amapString, boolean isSnap) {
        // amapString is stored in the fileId field, alongside the title, subtitle and the
        // coordinates as doubles.
        return LPCustomMessage.newBuilder()
                .setLpType("location")
                .setTitle(title)
                .setFileId(amapString)
                .setSubTitle(subTitle)
                .setLongitude(longitude)
                .setLatitude(latitude)
                .setIsLpSnapchat(isSnap)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    // Pack Group Invitation
    public static LPCustomMessage packGroupInviteData(String inviterId, String inviteName, String inviteGroupId, String inviterGroupName, String groupInviteMsgId) {
        // Sets the inviter id and name, the group id and name, and the invite message id, with the
        // snap flag left at false.
        return LPCustomMessage.newBuilder()
                .setLpType("groupInvite")
                .setInviterId(inviterId)
                .setInviterName(inviteName)
                .setInviteGroupName(inviterGroupName)
                .setInviteGroupId(inviteGroupId)
                .setGroupInviteMsgId(groupInviteMsgId)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    // Calendar event
    public static LPCustomMessage packCalendarEvent(String eventId) {
        // Calendar events carry only the event id, a false snap flag and the send time.
        return LPCustomMessage.newBuilder()
                .setLpType("calendarEvent")
                .setIsLpSnapchat(false)
                .setCalendarEventShareId(eventId)
                .setTimestamp(System.currentTimeMillis())
                .build();
    }

    // P2P audio/video message
    public static LPCustomMessage packP2PAVMessage(String callType, String callState, Long callDuration, String senderName) {
        // senderName goes into the caller field, and callDuration is unboxed, so a null Long
        // throws. Unlike most pack methods, no timestamp is set, leaving that field at its
        // default.
        return LPCustomMessage.newBuilder()
                .setLpType("p2pCallResult")
                .setCallType(callType)
                .setCallState(callState)
                .setCallDuration(callDuration)
                .setCaller(senderName)
                .build();
    }

    // Meeting Messages
    public static LPCustomMessage packMeetingMessage(String senderName, String topic, String invitationCode, String callId) {
        // Also stores the sender in caller and sets no timestamp. The topic, invitation code and
        // call id are the only other fields.
        return LPCustomMessage.newBuilder()
                .setLpType("teamMeetingInvite")
                .setTeamMeetingTopic(topic)
                .setTeamMeetingInvitationCode(invitationCode)
                .setTeamMeetingCallId(callId)
                .setCaller(senderName)
                .build();
    }

    // Pack Post Share Message
    public static LPCustomMessage packPostShareMsg(String postId,String postPic , String postTitle,
                                                   String postContent , String userId,
                                                   String postNick , String postPortrait, String postSchoolName) {
        // Uses the same collegeCircleShare fields that packReplyData fills, so a post can travel
        // alone or inside a reply. No snap flag or timestamp is set.
        return LPCustomMessage.newBuilder()
                .setLpType("collegeCircleShare")
                .setCollegeCircleSharePostId(postId)
                .setCollegeCircleSharePostPictureId(postPic)
                .setCollegeCircleSharePostTitle(postTitle)
                .setCollegeCircleSharePostContent(postContent)
                .setCollegeCircleShareUserLoopId(userId)
                .setCollegeCircleShareUserCircleNickname(postNick)
                .setCollegeCircleShareUserCircleAvatar(postPortrait)
                .setCollegeCircleShareUserCircleSchoolName(postSchoolName)
                .build();
    }

    // Encode the packaged data into a string
    public static String encodeMessage(LPCustomMessage message) {
        // The output is what parse takes in its non-JSON branch and turns back into a message with
        // base64Decode and parseFrom.
        return EncodeUtils.base64Encode2String(message.toByteArray());
    }

}
