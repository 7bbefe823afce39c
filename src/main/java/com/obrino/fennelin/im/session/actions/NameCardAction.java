/*
 * Lets the user pick a contact and posts that contact as a business-card message in the current
 * chat. onClick opens SelectContactActivity for a result. onActivityResult wraps the returned
 * FriendsModel in a BusinessCardAttachment and builds a custom message for the container's account
 * and session type. The card JSON is also copied into the remote extension under "data". The
 * message is saved to the local store and added to the visible list.
 */
package com.obrino.fennelin.im.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.attachment.BusinessCardAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obrino.fennelin.R;
import com.obrino.fennelin.database.model.FriendsModel;
import com.obrino.fennelin.im.activity.SelectContactActivity;

import java.util.HashMap;
import java.util.Map;

public class NameCardAction extends BaseAction {
    public NameCardAction() {
        super(R.drawable.chat_icon_name_card_selector, R.drawable.chat_icon_name_card_snap_selector, R.string.name_card);

        setActionType(16);
    }

    @Override
    public void onClick() {
        // 你的Action被点击后，会走到这里，弹出一个你们自定义名片的界面
        int requestCode = 9;
        // The request code passed to startActivityForResult is whatever makeRequestCode derives
        // from 9, not 9 itself.
        requestCode = makeRequestCode(requestCode);
        getActivity().startActivityForResult(new Intent(getActivity(), SelectContactActivity.class), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks stop here, so the extra is read only on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // getParcelableExtra returns null when "result_data" is absent, and that model goes into
        // the attachment unchecked.
        FriendsModel friendsModel = (FriendsModel) data.getParcelableExtra("result_data");

        String ThId = "name_card";
        BusinessCardAttachment attachment = new BusinessCardAttachment(ThId, false);
        attachment.setFriendsModel(friendsModel);
        // The same card is carried twice: once as the attachment, and once as this JSON string
        // stored under "data" in the remote extension.
        String content = attachment.toJson(true);
        IMMessage message = MessageBuilder.createCustomMessage(getContainer().account, getContainer().sessionType, "[Name Card]", attachment);
        Map<String, Object> objectCustom = new HashMap<>(2);
        objectCustom.put("data", content);
        message.setRemoteExtension(objectCustom);
        // The message is stored locally with notify false and the current time, then
        // addLocalMessage puts it in the on-screen list.
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(message, false, System.currentTimeMillis());
        getContainer().proxy.addLocalMessage(message);
    }
}
