/*
 * Renders a notice row saying the session's user was added as a contact. The name comes from an
 * asynchronous user info lookup keyed by the session id. When that lookup yields nothing, it falls
 * back to the synchronously cached info.
 */
package com.netease.nim.uikit.customize.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class MsgViewHolderFriendTip extends MsgViewHolderBase {
    protected TextView notificationTextView;

    public MsgViewHolderFriendTip(BaseMultiItemFetchLoadAdapter adapter) {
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
        // Logs the whole message serialised to JSON for debugging.
        LogUtils.d("MessageUI", GsonUtils.toJson(message));
        // The callback fills the text only when info arrives; success and code are ignored, and
        // the null-info case drops to the cache below.
        NimUIKitImpl.getUserInfoProvider().getUserInfoAsync(message.getSessionId(), (success, info, code)->{
            if(info != null) {
                String name = info.getName();
                // An empty or null name is shown as "Unname", e.g. "You have added Unname as your
                // FenneLin contact. Start chatting!".
                if(TextUtils.isEmpty(name)){
                    name = "Unname";
                }
                String md = "You have added "+ name +" as your FenneLin contact. Start chatting!";
                notificationTextView.setText(md);
            } else {
                // Fall back to the cached user info
                UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getSessionId());
                // If the cache also has nothing, the text view keeps whatever text it already had.
                if(userInfo != null) {
                    String name = userInfo.getName();
                    if(TextUtils.isEmpty(name)){
                        name = "Unname";
                    }
                    String md = "You have added "+ name +" as your FenneLin contact. Start chatting!";
                    notificationTextView.setText(md);
                }
            }
        });
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
