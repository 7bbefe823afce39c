/*
 * Renders a business-card chat message as a fixed-width row with the card's nickname and avatar,
 * and opens that user's profile when tapped. inflateContentView sizes the views once, and
 * bindContentView fills them for each message and stores the card id in userId. onItemClick then
 * passes userId to the profile screen, so a click uses whatever the last bind stored.
 */
package com.obrino.fennelin.im.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.netease.nim.uikit.business.session.attachment.BusinessCardAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.customize.manager.MsgSendManger;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.obrino.fennelin.R;
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity;
import com.obrino.fennelin.utils.ImageHelperKt;
import com.sunfusheng.GlideImageView;

import java.util.Map;

/**
 * 类描述: 网易云信SDK 自定义消息类型名片
 */
public class BusinessCardVH extends MsgViewHolderBase {
    private TextView tvCardName;
    private GlideImageView ivCardImage;
    private View rootView;

    /**
     * Card owner id, taken from the attachment during bind and read on click.
     */
    private String userId;

    public BusinessCardVH(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected View getDisplayAnimationView() {
        return rootView;
    }

    @Override
    protected void inflateContentView() {
        tvCardName = findViewById(R.id.tv_card_name);
        ivCardImage = findViewById(R.id.iv_card_image);
        // The field rootView (id root_view) is returned as the display animation view. The local
        // rootView below comes from a different id, rootView, and is the one that gets widened.
        rootView = findViewById(R.id.root_view);

        View rootView = findViewById(R.id.rootView);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        // Sets the width to 70% of the screen width; for example, a 1080 px wide screen gives 756
        // px.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.70f);
        rootView.setLayoutParams(params);

        LinearLayout.LayoutParams commentLayoutParams = (LinearLayout.LayoutParams) commentContainer.getLayoutParams();
        // A negative top margin of 21 dp pulls the comment container up over the bottom of the
        // card.
        commentLayoutParams.topMargin = -SizeUtils.dp2px(21);
        commentContainer.setLayoutParams(commentLayoutParams);
    }


    @Override
    protected void bindContentView() {
        // A message still marked sending is left alone only when MsgSendManger reports its uuid as
        // queued, or when its local extension has attach equal to "1". Otherwise it is switched to
        // fail and saved through MsgService, so the stored status changes too and not just this
        // row.
        if (message.getStatus() == MsgStatusEnum.sending) {
            if (MsgSendManger.checkMsgInQueue(message.getUuid())) {

            } else {
                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension != null && "1".equals(localExtension.get("attach"))) {

                } else {
                    message.setStatus(MsgStatusEnum.fail);
                    NIMClient.getService(MsgService.class).updateIMMessage(message);
                }

            }
        }

        BusinessCardAttachment attachment = (BusinessCardAttachment) message.getAttachment();
        if (attachment != null) {
            userId = attachment.getId();

            // The name is cleared rather than skipped, so a reused holder does not keep the
            // previous card's text.
            if (!TextUtils.isEmpty(attachment.getNickName())) {
                tvCardName.setText(attachment.getNickName());
            } else {
                tvCardName.setText("");
            }

            // The avatar is loaded from the attachment's picture, with
            // chat_icon_default_avatar_changed passed as the default drawable.
            ImageHelperKt.loadUserAvatar(context, ivCardImage, attachment.getProfilePic(), R.drawable.chat_icon_default_avatar_changed);
        }
    }

    @Override
    protected void onItemClick() {
        NewFriendDetailActivity.Companion.start(context, userId, false, "3");
    }

    @Override
    protected boolean forceSetBackground() {
        return true;
    }


    @Override
    protected int getContentResId() {
        return R.layout.item_chat_business_card;
    }
}
