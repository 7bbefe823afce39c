package com.netease.nim.uikit.business.recent.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennelin.sdk.utils.KVCacheManager;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.business.recent.GroupTagCache;
import com.netease.nim.uikit.business.recent.RecentContactConstant;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.adapter.RecentContactAdapter;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.group.GroupHeaderHelper;
import com.netease.nim.uikit.loop.CommonUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 最近联系人列表项抽象类
 */
public abstract class AbsRecentViewHolder extends RecyclerViewHolder<BaseQuickAdapter, BaseViewHolder, RecentContact> {
    /**
     * Unread badge thresholds. Below 10 the badge uses the circle background, 10 to 999 the wide
     * background, and above 999 its own background. For those counts unreadCountShowRule returns
     * empty text, so that background stands alone. For example, 7 shows a circle with "7", 120 a
     * wide badge with "120", and 1500 an empty badge.
     */
    private static final int MIN_UNREAD_DISPLAY_CIRCLE = 10;
    private static final int MAX_UNREAD_DISPLAY = 999;

    protected HeadImageView imgHead;

    protected TextView tvNickname;

    protected TextView tvMessage;

    protected TextView tvUnread;

    protected TextView tvDatetime;

    protected TextView tvOnlineState;

    protected TextView tvOfficial;

    protected ImageView imgMsgStatus;

    private View ivTop;

    private View ivMute;

    private View unreadDot;

    private Space spacer;

    public AbsRecentViewHolder(BaseQuickAdapter adapter) {
        super(adapter);
    }

    /**
     * inflate must run before refresh, because refresh and every update hook write through the
     * view fields that inflate reassigns on each bind.
     */
    @Override
    public void convert(BaseViewHolder holder, RecentContact item, int position, boolean isScrolling, RecyclerView orientation) {
        inflate(holder, item);
        refresh(holder, item, position);
    }

    public void inflate(final BaseViewHolder holder, final RecentContact recent) {
        imgHead = holder.getView(R.id.img_head);
        tvNickname = holder.getView(R.id.tv_nickname);
        tvMessage = holder.getView(R.id.tv_message);
        tvUnread = holder.getView(R.id.unread_number_tip);
        tvDatetime = holder.getView(R.id.tv_date_time);
        imgMsgStatus = holder.getView(R.id.img_msg_status);
        spacer = holder.getView(R.id.spacer);
        tvOnlineState = holder.getView(R.id.tv_online_state);
        tvOfficial = holder.getView(R.id.tv_official_account);
        ivTop = holder.getView(R.id.iv_top);
        ivMute = holder.getView(R.id.iv_mute);
        unreadDot = holder.getView(R.id.unread_dot);
        // Registers the unread badge as a child click target, so taps on it are reported through
        // the adapter's child-click callback.
        holder.addOnClickListener(R.id.unread_number_tip);
    }

    public void refresh(BaseViewHolder holder, RecentContact recent, int position) {
        updateBackground(holder, recent, position);

        // The cast requires this holder to be used only with RecentContactAdapter; getCallback
        // relies on the same cast.
        boolean isScrolling = ((RecentContactAdapter) getAdapter()).getScrolling();

        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            // The image_id tag records which contact this avatar view was last bound to. When a
            // recycled view is rebound to a different contact, the default avatar is set first so
            // the previous picture does not stay while the new one loads.
            if (imgHead.getTag(R.id.image_id) == null) {
                imgHead.setTag(R.id.image_id, recent.getContactId());
                imgHead.setImageResource(R.drawable.chat_icon_default_avatar_changed);
                UserInfoHelper.displayNameAndAvatar(imgHead, tvNickname, recent.getContactId(), isScrolling);
            } else {
                if (imgHead.getTag(R.id.image_id) != recent.getContactId()) {
                    imgHead.setImageResource(R.drawable.chat_icon_default_avatar_changed);
                }
                imgHead.setTag(R.id.image_id, recent.getContactId());
                UserInfoHelper.displayNameAndAvatar(imgHead, tvNickname, recent.getContactId(), isScrolling);
            }
        } else {
            // The tag is also written for non-P2P sessions. If the view is later rebound to a P2P
            // contact, the comparison above then sees a different id and resets the image.
            imgHead.setTag(R.id.image_id, recent.getContactId());
            UserInfoHelper.setUserTitleName(holder.getContext(), imgHead, tvNickname, recent.getContactId(), recent.getSessionType(), isScrolling);
            GroupHeaderHelper.INSTANCE.load(imgHead.getContext(), recent.getContactId(), imgHead, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed);
        }

        updateOfficialAccount(recent);
        updateOnlineState(recent);
        updateMsgLabel(holder, recent);
        updateNewIndicator(recent);
    }

    /**
     * The official-account check comes first, so an official P2P contact still shows "BOT". Other
     * non-P2P sessions hand the tag view to GroupTagCache.
     */
    protected void updateOfficialAccount(RecentContact recent) {
        if (CommonUtils.isOfficialAccount(recent.getContactId())) {
            tvOfficial.setText("BOT");
            tvOfficial.setVisibility(View.VISIBLE);
        } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
            // P2P账号
            tvOfficial.setVisibility(View.GONE);
        } else {
            GroupTagCache.INSTANCE.handleTagTextView(recent.getContactId(), tvOfficial);
        }
    }

    /**
     * An empty result hides the online-state label, so only subclasses that override this ever
     * show it.
     */
    protected String getOnlineStateContent(RecentContact recent) {
        return "";
    }

    protected void updateBackground(BaseViewHolder holder, RecentContact recent, int position) {
        // RECENT_TAG_STICKY ==> icon_top
        if (recent.getTag() == RecentContactConstant.INSTANCE.getRECENT_TAG_STICKY()) {
            ivTop.setVisibility(View.VISIBLE);
        } else {
            ivTop.setVisibility(View.GONE);
        }
    }

    /**
     * needNotify is false for a team the provider does not know or a muted team. Muted rows show
     * the mute icon and a plain dot instead of a number. The dot appears when there are unread
     * messages or the contact is marked unread. Notifying rows count a manual unread mark as one
     * extra. For example, 0 unread plus the mark gives "1", and 5 plus the mark gives "6".
     */
    protected void updateNewIndicator(RecentContact recent) {
        // new indicator
        boolean needNotify = false;
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            needNotify = NIMClient.getService(FriendService.class).isNeedMessageNotify(recent.getContactId());
        } else {  // 群消息
            Team team = NimUIKit.getTeamProvider().getTeamById(recent.getContactId());
            if (team == null || team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute) {
                needNotify = false;
            } else {
                needNotify = true;
            }
        }

        // A contact for which hasBeenKicked is true counts as 0 unread, whatever the SDK reports.
        int unreadCount = UserPreferences.INSTANCE.hasBeenKicked(recent.getContactId()) ? 0 : recent.getUnreadCount();
        if (!needNotify) {
            // 消息免打扰
            ivMute.setVisibility(View.VISIBLE);
            tvUnread.setVisibility(View.GONE);
            if (unreadCount != 0) {
                unreadDot.setVisibility(View.VISIBLE);
            } else {
                // 标记未读
                unreadDot.setVisibility(UserPreferences.isMarkAsUnRead(recent.getContactId()) ? View.VISIBLE : View.GONE);
            }

        } else {
            ivMute.setVisibility(View.GONE);
            unreadDot.setVisibility(View.GONE);
            unreadCount += UserPreferences.isMarkAsUnRead(recent.getContactId()) ? 1 : 0;
            tvUnread.setVisibility(unreadCount <= 0 ? View.GONE : View.VISIBLE);
            setMessageUnreadBg(unreadCount, tvUnread);
            tvUnread.setText(unreadCountShowRule(unreadCount));
        }
    }

    protected void setMessageUnreadBg(int unreadCountTrim, TextView unreadTextView) {
        if (unreadCountTrim < MIN_UNREAD_DISPLAY_CIRCLE) {
            unreadTextView.setBackgroundResource(R.drawable.chat_unread_message_circle_bg);
        } else if (unreadCountTrim > MAX_UNREAD_DISPLAY) {
            unreadTextView.setBackgroundResource(R.drawable.icon_unread_more);
        } else {
            unreadTextView.setBackgroundResource(R.drawable.chat_unread_many_message_bg);
        }
    }

    /**
     * A draft is shown only when the extension holds a non-empty String under "draftMsg". A null
     * extension or any other value falls back to the last message.
     */
    protected void updateMsgLabel(BaseViewHolder holder, RecentContact recent) {
        Map<String, Object> extension = recent.getExtension();
        if (extension != null) {
            if (extension.get("draftMsg") instanceof String) {
                String draft = (String) extension.get("draftMsg");
                if (!TextUtils.isEmpty(draft)) {// 有草稿信息，显示草稿信息
                    asynShowMsg(tvMessage, recent, true, draft);
                } else {
                    asynShowMsg(tvMessage, recent, false, "");
                }
            } else {
                asynShowMsg(tvMessage, recent, false, "");
            }
        } else {
            asynShowMsg(tvMessage, recent, false, "");
        }

        switch (recent.getMsgStatus()) {
            case fail:
                imgMsgStatus.setImageResource(R.drawable.chat_icon_msg_failed);
                spacer.setVisibility(View.VISIBLE);
                imgMsgStatus.setVisibility(View.VISIBLE);
                break;

            case sending:
                // A message the SDK still reports as sending, but which KVCacheManager has
                // recorded as failed under its id, is drawn with the failed icon.
                if (KVCacheManager.INSTANCE.getFailMsgByUUID(recent.getRecentMessageId())) {
                    imgMsgStatus.setImageResource(R.drawable.chat_icon_msg_failed);
                    spacer.setVisibility(View.VISIBLE);
                    imgMsgStatus.setVisibility(View.VISIBLE);
                } else {
                    imgMsgStatus.setImageResource(R.drawable.nim_recent_contact_ic_sending);
                    imgMsgStatus.setVisibility(View.VISIBLE);
                    spacer.setVisibility(View.VISIBLE);
                }
                break;

            // Every other status hides both the status icon and its spacer.
            default:
                imgMsgStatus.setVisibility(View.GONE);
                spacer.setVisibility(View.GONE);
                break;
        }

        String time = TimeUtil.getTimeShowString(recent.getTime(), true);
        tvDatetime.setText(time);
    }

    protected void updateOnlineState(RecentContact recent) {
        // Team sessions never show the online-state label.
        if (recent.getSessionType() == SessionTypeEnum.Team) {
            tvOnlineState.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(getOnlineStateContent(recent))) {
                tvOnlineState.setVisibility(View.GONE);
                return;
            }
            tvOnlineState.setVisibility(View.VISIBLE);
            tvOnlineState.setText(getOnlineStateContent(recent));
        }

    }

    protected abstract void getContent(RecentContact recent, Consumer<CharSequence> consumer);

    /**
     * The content callback may arrive after the row view is gone. The weak reference lets the view
     * be collected, and the callback then does nothing. The row view is tagged with the session
     * it shows, so a digest that arrives after the view was rebound to another session is
     * dropped. For drafts, getContent's result is discarded and "[Draft] " plus the draft is shown
     * instead.
     */
    protected void asynShowMsg(TextView tvMsg, RecentContact recent, boolean isDraft, String draft) {
        WeakReference<TextView> weakReference = new WeakReference<>(tvMsg);
        tvMsg.setTag(recent);
        getContent(recent, res -> {
            TextView textView = weakReference.get();
            if (textView != null && textView.getTag() == recent) {
                textView.setText(MoonUtil.identifyRecentVHFaceExpressionAndTagsSyns(textView.getContext(), (isDraft ? "[Draft] " : "") + (!isDraft ? res : draft), Color.WHITE, 0.15f));
            }
        });
    }

    /**
     * Counts above 999 yield empty text; setMessageUnreadBg gives them a separate background.
     */
    private String unreadCountShowRule(int unread) {
        if (unread > 999) {
            return "";
        } else {
            return String.valueOf(unread);
        }
    }

    protected RecentContactsCallback getCallback() {
        return ((RecentContactAdapter) getAdapter()).getCallback();
    }
}
