/*
 * Makes a user's name inside text clickable, drawing it in a given colour without an underline
 * and, on tap, posting a CLICK_USER_NAME_EVENT on the default EventBus.
 */
package com.netease.nim.uikit.business.session.helper;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.netease.nim.uikit.loop.ChatEventModel;

import org.greenrobot.eventbus.EventBus;

public class NameClickableSpan extends ClickableSpan {


    private int mColor;
    private String mUserId;
    private String groupId;

    NameClickableSpan(String userId, String groupId, int color) {
        mColor = color;
        mUserId = userId;
        this.groupId = groupId;
    }

    private void onClickName(String userId, String groupId) {
        // The payload joins the ids as userId:groupId; for example, u1 and g9 give "u1:g9", and a
        // null id appears as the text null.
        EventBus.getDefault().post(new ChatEventModel(ChatEventModel.CLICK_USER_NAME_EVENT, userId + ":" + groupId));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        onClickName(mUserId, groupId);
    }

}
