/*
 * Renders a centred tip row in the chat list, for recall notices, member-invite notices and plain
 * tip text with emoji and @ tags. bindContentView first marks a stuck "sending" message as failed.
 * It then picks exactly one branch from the local extension: "revokeAccount" first, then
 * "tipType", else the message body or remote "content". When the current user recalled a message
 * and a "reedit1" record under five minutes old exists, a clickable Re-edit span is shown and a
 * timer clears the record and refreshes the row when the window ends. Asynchronous callbacks
 * compare the captured message with the bound one, because holders are recycled.
 */
package com.netease.nim.uikit.customize.viewholder;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.customize.manager.MsgSendManger;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nim.uikit.loop.ReeditRecallModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.obrino.fennelin.database.utils.RxLifecycleExtentionKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MsgViewHolderTip extends MsgViewHolderBase {
    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Found in inflateContentView; every bind branch writes its text here.
     */
    private TextView notificationTextView;

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_notification;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = (TextView) view.findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        // A message still marked sending but not in the send queue is marked failed and persisted,
        // unless its local extension has "attach" equal to "1".
        if (message.getStatus() == MsgStatusEnum.sending && !MsgSendManger.checkMsgInQueue(message.getUuid())) {
            Map<String, Object> localExtension = message.getLocalExtension();
            if (localExtension != null && "1".equals(localExtension.get("attach"))) {
                //有可能待发送的附件消息，不用改状态
            } else {
                message.setStatus(MsgStatusEnum.fail);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
            }
        }
        Map<String, Object> localExtension = message.getLocalExtension();
        // Recall notices win over every other kind, and the return at the end of this block stops
        // the tipType and content paths from running.
        if (localExtension != null && localExtension.containsKey("revokeAccount")) {
            if (message.getSessionType() == SessionTypeEnum.Team) {
                if (localExtension.containsKey("revokeAccount")) {
                    String revokeAccount = (String) localExtension.get("revokeAccount");
                    // Display name of the recalling member in this team, used as the prefix of the
                    // notice.
                    String content = TeamHelper.getTeamMemberDisplayNameYou(message.getSessionId(), revokeAccount);
                    if (NimUIKit.userId.equals(revokeAccount)) {
                        handleRevokeMySelf(content + " recalled a message", localExtension);
                    } else if (!message.getFromAccount().equals(content) && !TextUtils.isEmpty(content)) {
                        notificationTextView.setText(content + " recalled a message");
                    } else {
                        final IMMessage boundMessage = message;
                        NimUIKit.getTeamProvider().fetchTeamMember(message.getSessionId(), message.getFromAccount(), ((success, member, code) -> {
                            // The holder may have been rebound to another message before the fetch
                            // returns, so the text is only set if it still shows the same message.
                            if (success && boundMessage == message) {
                                notificationTextView.setText(member.getTeamNick() + " recalled a message");
                            }
                        }));
                    }
                } else {
                    String content = "";
                    content += " recalled a message";
                    notificationTextView.setText(content);
                    return;
                }
            } else if (message.getSessionType() == SessionTypeEnum.P2P) {
                String revokeAccount = (String) localExtension.get("revokeAccount");
                if (NimUIKit.userId.equals(revokeAccount)) {
                    handleRevokeMySelf("You recalled a message", localExtension);
                } else {
                    // Cache lookup only; when it gives null, a generic phrase replaces the name.
                    NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(revokeAccount);
                    if (userInfo == null) {
                        notificationTextView.setText("The other side recalled a message");
                    } else {
                        notificationTextView.setText(userInfo.getName() + " recalled a message");
                    }
                }
            }
            return;
        }

        // Invite notices need both "tipType" and a non-null "idList"; the built text has clickable
        // parts, so LinkMovementMethod is set to make taps work.
        if (localExtension != null && localExtension.containsKey("tipType")) {
            if (localExtension.containsKey("idList")) {
                List<String> ids = (List<String>) localExtension.get("idList");
                if (ids != null) {
                    notificationTextView.setText(TeamNotificationHelper.buildInviteMemberNotification(
                            ids,
                            message.getSessionId(),
                            NimUIKit.userId
                    ));
                    notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
            return;
        }
        String content = "";
        // An empty body falls back to the remote extension's "content", which may itself be
        // missing and so give null.
        if (TextUtils.isEmpty(message.getContent())) {
            Map<String, Object> remoteExtension = message.getRemoteExtension();
            if (remoteExtension != null && !remoteExtension.isEmpty()) {
                content = (String) remoteExtension.get("content");
            }
        } else {
            content = message.getContent();
        }
        handleTextNotification(content);
    }

    /**
     * Parses the "reedit1" JSON into a model; with no key or a null result only the plain tip is
     * shown.
     */
    private void handleRevokeMySelf(String tip, Map<String, Object> localExtension) {
        ReeditRecallModel reeditRecallModel = null;
        if (localExtension.containsKey("reedit1")) {
            String reeditContent = (String) localExtension.get("reedit1");
            reeditRecallModel = GsonUtils.fromJson(reeditContent, ReeditRecallModel.class);
        }
        if (reeditRecallModel == null) {
            notificationTextView.setText(tip);
            return;
        }
        // re-edit is offered for five minutes after the recall
        long diff = System.currentTimeMillis() - reeditRecallModel.getRecallTime();
        // Example: recalled at T and bound at T+120000 gives diff 120000, which is under 300000,
        // so the link is shown and the timer runs for the remaining 180000 ms.
        if (diff > 300000L) {
            notificationTextView.setText(tip);
        } else {
            notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
            notificationTextView.setText(getRecallText(tip, reeditRecallModel));
            // Schedules the refresh for the moment the window closes.
            countDownRefresh(reeditRecallModel.getRecallTime() + 300000L - System.currentTimeMillis());
        }
    }

    private void handleTextNotification(String text) {
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView,
                text, ImageSpan.ALIGN_BOTTOM);
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds the tip, two spaces, a centred edit icon and " Re-edit"; the click span and colour
     * apply to the last appended segment, the " Re-edit" text.
     */
    private SpannableStringBuilder getRecallText(String text, ReeditRecallModel model) {
        return new SpanUtils()
                .append(text)
                .append("  ")
                .appendImage(R.drawable.icon_recall_edit, SpanUtils.ALIGN_CENTER)
                .append(" Re-edit")
                .setClickSpan(new RecallActionSpan(Color.parseColor("#164A8D"), model, message))
                .create();
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    /**
     * A non-positive delay schedules nothing; context must be a LifecycleOwner or the cast throws.
     */
    private void countDownRefresh(long countDown) {
        if (countDown <= 0) {
            return;
        }
        final IMMessage timedMessage = message;
        Observable.timer(countDown, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleExtentionKt.bindToLifecycle((LifecycleOwner) context))
                .subscribe(aLong -> {
                    // Removing "reedit1" and persisting it makes later binds show only the plain
                    // tip.
                    Map<String, Object> localExtension = timedMessage.getLocalExtension();
                    if (localExtension != null) {
                        if (localExtension.containsKey("reedit1")) {
                            localExtension.remove("reedit1");
                            NIMClient.getService(MsgService.class).updateIMMessage(timedMessage);
                        }
                    }
                    // The row is refreshed only when this holder still shows the timed message.
                    if (timedMessage == message) {
                        ((BaseMultiItemFetchLoadAdapter) getAdapter()).notifyItemChanged(position);
                    }
                });
    }
}
