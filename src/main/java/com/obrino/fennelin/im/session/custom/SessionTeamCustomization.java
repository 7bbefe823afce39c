/*
 * Customizes the group chat session: it installs one options button whose group-click handler
 * either starts a call or opens the group settings screen, turns stickers off, and closes the host
 * activity when a returned result asks for it. Settings are started with request code 11, and
 * onActivityResult checks that same code, so the two must change together.
 */
package com.obrino.fennelin.im.session.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.NetworkUtils;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.loop.EventHelper;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.obrino.fennelin.App;
import com.obrino.fennelin.R;
import com.obrino.fennelin.im.activity.TeamChatSettingActivity;
import com.obrino.fennelin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 群聊界面
 * <p/>
 */

public class SessionTeamCustomization extends SessionCustomization {

    /**
     * The list handed to buttons holds exactly one button, so the call and settings actions are
     * told apart by view id inside onGroupClick rather than by separate buttons.
     */
    public SessionTeamCustomization() {
        List<OptionsButton> buttons = new ArrayList<>();
        OptionsButton groupButton = new OptionsButton() {

            // Session-level clicks do nothing; only onGroupClick acts.
            @Override
            public void onClick(Context context, View view, String sessionId, int resId) {

            }

            @Override
            public void onGroupClick(Activity context, View view, Team team, int resId) {
                if (team == null) {
                    return;
                }
                // Call path: it stops silently with no network and shows a toast while App reports
                // a call in progress. Otherwise it posts an event built by EventHelper with code
                // 368 and an empty payload on the default EventBus, for a subscriber to handle.
                if (resId==R.id.iv_chat_call){
                    if (!NetworkUtils.isConnected()){
                        return;
                    }
                    if (App.instance.getIsCalling()){
                        ToastUtil.INSTANCE.showInBottom(context,context.getString(R.string.In_the_call) );
                        return;
                    }
                    EventBus.getDefault().post(EventHelper.INSTANCE.create(368,""));
                }else if (resId==com.luck.picture.lib.R.id.portrait_iv){
                    TeamChatSettingActivity.Companion.start(context,team, 11);
                }else {
                    TeamChatSettingActivity.Companion.start(context,team, 11);
                }
            }
        };
        groupButton.iconId = 0;
        buttons.add(groupButton);
        this.buttons = buttons;

        // 关闭贴图功能
        withSticker = false;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Request 11 finishes the activity only when the result is OK, data is present and
        // result_data equals "quit". Request 4 finishes it when RESULT_EXTRA_REASON is either the
        // dismiss or the quit value; a null reason leaves it open.
        switch (requestCode) {
            case 11:
                if (resultCode==Activity.RESULT_OK && data != null){
                    if ("quit".equals(data.getStringExtra("result_data"))) {
                        activity.finish();
                    }
                }

                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    String reason = data.getStringExtra("RESULT_EXTRA_REASON");

                    boolean needFinish = (reason != null && (reason.equals("RESULT_EXTRA_REASON_DISMISS") || reason
                            .equals("RESULT_EXTRA_REASON_QUIT")));

                    if (needFinish) {
                        activity.finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns null, matching withSticker being false in the constructor.
     */
    @Override
    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }
}
