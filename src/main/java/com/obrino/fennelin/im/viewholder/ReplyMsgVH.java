/*
 * Binds a ReplyMessageAttachment: the quoted author, the quoted text or "[Photo]", and the reply
 * text, with both texts run through MoonUtil for emoji. A tap on the quote asks the adapter's
 * JumpReplayMsg to move to the quoted message id. A long press on the text uses the base
 * long-click listener, and a tap elsewhere goes to the adapter's event listener.
 */
package com.obrino.fennelin.im.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.obrino.fennelin.R;

/**
 * A reply: the quoted message (who wrote it and what) above the reply's text. A tap on the quote
 * scrolls to the quoted message.
 */
public class ReplyMsgVH extends MsgViewHolderBase {
    private View quoteView;
    private TextView quoteName;
    private TextView quoteContent;
    private TextView textView;

    public ReplyMsgVH(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_reply;
    }

    @Override
    protected void inflateContentView() {
        quoteView = findViewById(R.id.message_item_reply_quote);
        quoteName = findViewById(R.id.message_item_reply_name);
        quoteContent = findViewById(R.id.message_item_reply_quote_content);
        textView = findViewById(R.id.message_item_reply_text);
    }

    @Override
    protected void bindContentView() {
        ReplyMessageAttachment attachment = (ReplyMessageAttachment) message.getAttachment();
        setSnapMsgFlag(attachment.isSnapMsg);
        String author = attachment.getReplyUserId();
        // In a team, the author is named as a member of that team; otherwise the user's display
        // name is shown.
        quoteName.setText(message.getSessionType() == SessionTypeEnum.Team
                ? TeamHelper.getTeamMemberDisplayName(message.getSessionId(), author)
                : UserInfoHelper.getUserDisplayName(author));
        String quoted = attachment.getReplyContent();
        // A reply type of "image" always shows "[Photo]", whatever its content. An empty non-image
        // quote stays empty, and a null becomes "" below.
        if (TextUtils.isEmpty(quoted) || "image".equals(attachment.getReplyType())) {
            quoted = "image".equals(attachment.getReplyType()) ? "[Photo]" : quoted;
        }
        quoteContent.setText(MoonUtil.identifyFaceExpression(context, quoted == null ? "" : quoted, 0));
        textView.setText(MoonUtil.identifyFaceExpression(context, attachment.getContent() == null ? "" : attachment.getContent(), 0));
        // Received replies get dark grey text and sent ones white, both fully opaque ARGB.
        textView.setTextColor(isReceivedMessage() ? 0xFF222222 : 0xFFFFFFFF);
        // The listener is set again on every bind, so a recycled holder jumps to its current
        // message.
        quoteView.setOnClickListener(v -> {
            MsgAdapter.JumpReplayMsg jump = getMsgAdapter().getJumpReplayMsg();
            // Nothing happens when the adapter has no jump handler or the quoted id is null.
            if (jump != null && attachment.getReplyMsdId() != null) jump.jump(attachment.getReplyMsdId());
        });
        // A long press on the reply text reaches the same longClickListener as the rest of the
        // item.
        textView.setOnLongClickListener(longClickListener);
    }

    @Override
    protected void onItemClick() {
        // A tap is passed on only when the adapter has an event listener.
        if (getMsgAdapter().getEventListener() != null) getMsgAdapter().getEventListener().onItemClick(message);
    }
}
