/*
 * Reply attachment that extends the text attachment with the quoted message's content, file, type,
 * sender, media size and id, plus the fields of a shared post. setModel copies all of them from
 * the decoded message before the superclass reads the content and long-message id. toJson passes
 * them, together with those inherited values, to packReplyData, which builds a message of type
 * reply.
 */
package com.netease.nim.uikit.business.session.attachment;

import com.obrino.fennelin.LPCustomMessage;

public class ReplyMessageAttachment extends MessageAttachment {

    private String replyContent; // Content of the replied message
    private String replyFileId;
    public String fileType;
    private String replyType; // Type of the replied message
    private String replyUserId;
    private int replyWidth; // Width of media in the replied message
    private int replyHeight; // Height of media in the replied message
    private String replyMsgId; // ID of the replied message

    // Shared post fields
    public String postId = "", postPic = "", postTitle = "", postContent = "";
    public String postUserId = "", postNick = "", postPortrait = "", postSchoolName = "", imageUrl;

    public ReplyMessageAttachment(String type, boolean isLpSnapchat) {
        super(type, isLpSnapchat);
    }

    // Override toJson
    @Override
    public String toJson(boolean isLpSnapchat) {
        // content is the inherited reply text. The quoted content is cut to 30 characters inside
        // packReplyData, so a longer quote is shortened on its first encoding.
        return CustomMessageParser.encodeMessage(CustomMessageParser.packReplyData(
                content,
                replyContent, replyFileId, replyType, replyUserId, replyWidth, replyHeight, fileType,
                this.isSnapMsg, replyMsgId, getLongMsgId(), postId, postPic, postTitle, postContent, postUserId, postNick, postPortrait, postSchoolName));
    }

    @Override
    public void setModel(LPCustomMessage model) {
        this.replyContent = model.getByReplyContent();
        this.replyFileId = model.getByReplyFileId();
        this.replyType = model.getByReplyType();
        this.replyUserId = model.getByReplyUserPlatformId();
        this.replyWidth = (int) model.getByReplyFileWidth();
        this.replyHeight = (int) model.getByReplyFileHeight();
        this.fileType = model.getFileType();
        this.replyMsgId = model.getByReplyMsgId();
        this.postId = model.getCollegeCircleSharePostId();
        this.postPic = model.getCollegeCircleSharePostPictureId();
        this.postTitle = model.getCollegeCircleSharePostTitle();
        this.postContent = model.getCollegeCircleSharePostContent();
        this.postUserId = model.getCollegeCircleShareUserLoopId();
        this.postNick = model.getCollegeCircleShareUserCircleNickname();
        this.postPortrait = model.getCollegeCircleShareUserCircleAvatar();
        this.postSchoolName = model.getCollegeCircleShareUserCircleSchoolName();
        super.setModel(model);
    }

    // Getter for replyContent
    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyFileId() {
        return replyFileId;
    }

    // Getter for replyType
    public String getReplyType() {
        return replyType;
    }

    // Getter for replyUserId
    public String getReplyUserId() {
        return replyUserId;
    }

    public int getReplyWidth() {
        return replyWidth;
    }

    public int getReplyHeight() {
        return replyHeight;
    }

    /**
     * Reads the fileType decoded for this reply. Any value other than "gif", including an empty
     * string or null before setModel, gives false.
     */
    public boolean isGif() {
        return "gif".equals(fileType);
    }

    public String getReplyMsdId() {
        return replyMsgId;
    }


}
