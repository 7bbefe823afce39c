/*
 * Builds a reply that quotes the message this action was opened on, sends it as a
 * ReplyMessageAttachment in the quoted message's session, and can re-send an edited reply. onClick
 * chooses the packReplyData arguments by the quoted attachment's type: image, earlier reply,
 * circle post share, any other MessageAttachment, or plain content. The typed text in content
 * becomes the reply body. Both send paths move oversized text into a per-session file and keep
 * only a cut-down copy in the message. In team sessions they add a forced push to the quoted
 * author through aitId, which onClick sets and appendTeamMemberPush reads.
 */
package com.obrino.fennelin.im.session.actions;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.fennelin.sdk.utils.upload.FileManager;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment;
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser;
import com.netease.nim.uikit.business.session.attachment.ImageAttachment;
import com.netease.nim.uikit.business.session.attachment.MessageAttachment;
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.obrino.fennelin.LPCustomMessage;
import com.obrino.fennelin.im.SessionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReplyAction extends BaseAction {
    /**
     * Account of the quoted message's sender, written by onClick. sendReeditedReplyMsg does not
     * set it, so it reuses the value from the last onClick, or null if onClick never ran.
     */
    private String aitId;

    public ReplyAction() {
        // Zero icon and title resources: this action is driven by calls from code, not shown as a
        // panel button.
        super(0, 0, 0);
        setActionType(730);
    }

    @Override
    public void onClick() {
        // Without a quoted message there is nothing to reply to, so no message is built.
        if (message == null) {
            return;
        }
        aitId = message.getFromAccount();
        ReplyMessageAttachment imAttachment;
        // The checks run in order and the first match wins. If any listed type extends
        // MessageAttachment, moving that branch earlier would send it down the generic text path.
        if (message.getAttachment() instanceof ImageAttachment) {
            ImageAttachment imageAttachment = (ImageAttachment) message.getAttachment();
            // An image quote keeps the quoted image id, its width and height, and "gif" or null as
            // the file type. An empty typed text is sent as "".
            LPCustomMessage customModel = CustomMessageParser.packReplyData(
                    TextUtils.isEmpty(content) ? "" : content,
                    message.getContent(),
                    imageAttachment.getImageId(),
                    "image",
                    message.getFromAccount(),
                    imageAttachment.getWidth(),
                    imageAttachment.getHeight(),
                    imageAttachment.isGif() ? "gif" : null,
                    false,
                    message.getUuid(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "");
            imAttachment = new ReplyMessageAttachment("reply", false);
            imAttachment.setModel(customModel);
        } else if (message.getAttachment() instanceof ReplyMessageAttachment) {
            ReplyMessageAttachment attachment = (ReplyMessageAttachment) message.getAttachment();
            // Quoting a reply quotes that reply's own attachment content as text, not the
            // message's content string.
            LPCustomMessage customModel = CustomMessageParser.packReplyData(
                    TextUtils.isEmpty(content) ? "" : content,
                    attachment.getContent(),
                    "",
                    "text",
                    message.getFromAccount(),
                    0,
                    0,
                    null,
                    false,
                    message.getUuid(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "");
            imAttachment = new ReplyMessageAttachment("reply", false);
            imAttachment.setModel(customModel);
        } else if (message.getAttachment() instanceof CirclePostShareAttachment) {
            CirclePostShareAttachment attachment = (CirclePostShareAttachment) message.getAttachment();
            // A circle-post quote uses the fixed text "[College Circle]" and copies the post's id,
            // picture, title, content, author, nick, portrait and school into the trailing
            // arguments. The typed content is passed as it is.
            LPCustomMessage customModel = CustomMessageParser.packReplyData(
                    content,
                    "[College Circle]",
                    "",
                    "collegeCircleShare",
                    message.getFromAccount(),
                    0,
                    0,
                    "",
                    false,
                    message.getUuid(),
                    "",
                    attachment.getPostId(),
                    attachment.getPostPic(),
                    attachment.getTitle(),
                    attachment.getContent(),
                    attachment.getUserId(),
                    attachment.getCircleNick(),
                    attachment.getPortrait(),
                    attachment.getSchoolName());
            imAttachment = new ReplyMessageAttachment("reply", false);
            imAttachment.setModel(customModel);
        } else if (message.getAttachment() instanceof MessageAttachment) {
            MessageAttachment attachment = (MessageAttachment) message.getAttachment();
            // Other custom attachments are quoted by their attachment content as plain text.
            LPCustomMessage customModel = CustomMessageParser.packReplyData(
                    TextUtils.isEmpty(content) ? "" : content,
                    attachment.getContent(),
                    "",
                    "text",
                    message.getFromAccount(),
                    0,
                    0,
                    null,
                    false,
                    message.getUuid(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "");
            imAttachment = new ReplyMessageAttachment("reply", false);
            imAttachment.setModel(customModel);
        } else {
            // Messages without one of the listed attachments are quoted by the message's own
            // content as text.
            LPCustomMessage customModel = CustomMessageParser.packReplyData(
                    TextUtils.isEmpty(content) ? "" : content,
                    message.getContent(),
                    "",
                    "text",
                    message.getFromAccount(),
                    0,
                    0,
                    null,
                    false,
                    message.getUuid(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "");
            imAttachment = new ReplyMessageAttachment("reply", false);
            imAttachment.setModel(customModel);
        }
        // The reply goes to the quoted message's session, with the attachment's content as its
        // text.
        IMMessage sendMessage = MessageBuilder.createCustomMessage(
                message.getSessionId(), message.getSessionType(), imAttachment.getContent(), imAttachment);

        final String content = imAttachment.getContent();
        // Size is judged on the Base64 form, which takes 4 characters per 3 bytes. A length over
        // 3000 therefore means at least about 2251 bytes of content.
        String contentData = EncodeUtils.base64Encode2String(content == null ? "".getBytes() : content.getBytes());
        // The long-text path also needs the content to be longer than the cut position
        // findPosition returns. Short content, or content that would not be cut, stays inline.
        int position = SessionHelper.findPosition(content == null ? "" : content);
        if (contentData.length() > 3000 && content != null && content.length() > position) {
            // The "local:" id names the file written below, which is keyed by the message uuid.
            imAttachment.setLongMsgId("local:" + sendMessage.getUuid());
            // Long texts are grouped in one directory per session id, created on first use.
            String path = FileManager.INSTANCE.getLongMsgText() + sendMessage.getSessionId();
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // At least 2251 UTF-8 bytes means at least about 751 characters, so the 200-character
            // preview cut cannot overrun. The attachment keeps text up to the found position; the
            // file gets the full text.
            sendMessage.setContent(content.substring(0, 200));
            imAttachment.setContent(content.substring(0, position));
            File msg = new File(path + "/" + sendMessage.getUuid());
            // Any older file with the same uuid name is deleted before the full content is
            // written.
            FileUtils.createFileByDeleteOldFile(msg);
            FileIOUtils.writeFileFromString(msg, content);
        }
        // A missing config is replaced by a default one, so later code can rely on it being set.
        CustomMessageConfig config = sendMessage.getConfig();
        if (config == null) {
            config = new CustomMessageConfig();
        }
        sendMessage.setConfig(config);
        // The push option must be attached before saving, because it reads the message content set
        // above, which may be the 200-character preview.
        appendTeamMemberPush(sendMessage);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(sendMessage, false, System.currentTimeMillis());
        getContainer().proxy.addLocalMessage(sendMessage);
    }

    private void appendTeamMemberPush(IMMessage message) {
        // Only team sessions get the option, and only when a quoted author is known. Other session
        // types send without it.
        if (getSessionType() == SessionTypeEnum.Team) {
            if (TextUtils.isEmpty(aitId)) {
                return;
            }
            List<String> pushList = new ArrayList<>();
            pushList.add(aitId);
            MemberPushOption memberPushOption = new MemberPushOption();
            // A forced push to the quoted author alone, carrying the message text.
            memberPushOption.setForcePush(true);
            memberPushOption.setForcePushContent(message.getContent());
            memberPushOption.setForcePushList(pushList);
            message.setMemberPushOption(memberPushOption);
        }
    }

    @Override
    public void sendReeditedReplyMsg(ReplyMessageAttachment attachment) {
        IMMessage sendMessage = MessageBuilder.createCustomMessage(
                getAccount(), getSessionType(), attachment.getContent(), attachment);
        final String content = attachment.getContent();
        String contentData = EncodeUtils.base64Encode2String(content == null ? "".getBytes() : content.getBytes());
        int position = SessionHelper.findPosition(content == null ? "" : content);
        if (contentData.length() > 3000 && content != null && content.length() > position) {
            attachment.setLongMsgId("local:" + sendMessage.getUuid());
            String path = FileManager.INSTANCE.getLongMsgText() + sendMessage.getSessionId();
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            sendMessage.setContent(content.substring(0, 200));
            attachment.setContent(content.substring(0, position));
            File msg = new File(path + "/" + sendMessage.getUuid());
            FileUtils.createFileByDeleteOldFile(msg);
            FileIOUtils.writeFileFromString(msg, content);
        }
        CustomMessageConfig config = sendMessage.getConfig();
        if (config == null) {
            config = new CustomMessageConfig();
        }
        sendMessage.setConfig(config);
        appendTeamMemberPush(sendMessage);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(sendMessage, false, System.currentTimeMillis());
        getContainer().proxy.addLocalMessage(sendMessage);
    }
}
