/*
 * Shows a group system notice built from the message's remote extension. The "type" key chooses
 * between a change to the admin-only messaging setting and an updated group notice. The text
 * passes through MoonUtil, which turns emoji and @ tags into spans, and the link movement method
 * makes those spans clickable.
 */
package com.netease.nim.uikit.customize.viewholder;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.emoji.MoonUtil;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

import java.util.Map;

// 群公告
public class MsgViewHolderGroupNoticeUpdated extends MsgViewHolderBase{
    protected TextView notificationTextView;

    public MsgViewHolderGroupNoticeUpdated(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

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
        MoonUtil.identifyFaceExpressionAndATags(context, notificationTextView, getDisplayText().toString(), 0);
        notificationTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private CharSequence getDisplayText() {
        // The extension must be non-null, and each value read must be a String, or a Boolean for
        // adminMessageOnly, or the access or cast throws; absent keys just give null.
        Map<String, Object> map = message.getRemoteExtension();
        String type = (String) map.get("type");
        String operatorNick = (String) map.get("operatorNick");
        String operator = (String) map.get("operator");
        Boolean b = (Boolean) map.get("adminMessageOnly");

        if ("updateAdminMessageOnly".equals(type)) {
            // Group setting changed: messages restricted to admins only
            return TeamNotificationHelper.handleGroupAdminMessageOnly(operator, operatorNick, b);
        } else {
            // Any other type, including a missing one, is treated as a notice update.
            return TeamNotificationHelper.handleGroupNoticeUpdated(operator, operatorNick);
        }
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
