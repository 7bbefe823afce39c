package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.netease.nim.uikit.api.model.gif.GifDataModel;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What a chat screen offers: its input actions (more-panel entries), the title-bar buttons, whether
 * stickers are on, and how outgoing messages are built (onSendMessage).
 */
public class SessionCustomization implements Serializable {
    /** The more-panel actions, in order. */
    public ArrayList<BaseAction> actions;

    /** The title-bar buttons. */
    public List<OptionsButton> buttons;

    public boolean withSticker = true;

    /** Messages go out as "private" (snap) ones while true. */
    public boolean isReverse;

    public OnSendMessage onSendMessage;

    public OnDealActions onDealActions;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }

    public static abstract class OptionsButton implements Serializable {
        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId, int id);

        public abstract void onGroupClick(Activity activity, View view, Team team, int id);
    }

    /** Adds or removes the actions that depend on a setting (the call action). */
    public interface OnDealActions extends Serializable {
        void addActions();

        void removeActions();
    }

    /** Builds the outgoing messages of the input panel. */
    public interface OnSendMessage extends Serializable {
        IMMessage onSend(String sessionId, SessionTypeEnum sessionType, String msgContent, boolean isReverse);

        IMMessage onSendSticker(String sessionId, SessionTypeEnum sessionType, boolean isReverse, String url);

        void onAitSomebody(Context context, String sessionId, boolean isTeam);

        IMMessage onSendAudio(String sessionId, SessionTypeEnum sessionType, File audioFile, long audioLength, boolean isReverse);

        void qualifyUser(String account, LifecycleOwner owner);

        void doForwardAction(Context context, List<IMMessage> messages);

        void saveFavoriteGif(List<GifDataModel> data);

        List<GifDataModel> queryFavoriteGif();
    }
}
