/*
 * Shows a group-name-changed notice built from the message's remote extension, passing the
 * operator, the operator nickname and the new group name to TeamNotificationHelper. The resulting
 * text goes through MoonUtil for emoji and @ tags, with a link movement method so those spans
 * respond to taps.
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

public class MsgViewHolderTeamNameUpdated extends MsgViewHolderBase{
    protected TextView notificationTextView;

    public MsgViewHolderTeamNameUpdated(BaseMultiItemFetchLoadAdapter adapter) {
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
        // Requires a non-null extension whose values are Strings; a missing key passes null to the
        // helper, while a non-String value makes the cast throw.
        Map<String, Object> map = message.getRemoteExtension();
        String type = (String) map.get("type");
        String operatorNick = (String) map.get("operatorNick");
        String operator = (String) map.get("operator");
        String newGroupName = (String) map.get("newGroupName");
        return TeamNotificationHelper.handleGroupNameUpdate(operator, operatorNick, newGroupName);
    }

    /**
     * Marks the row as a middle item for MsgViewHolderBase, as the other notice holders do.
     */
    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
