/*
 * Builds the custom push payload that the messaging SDK attaches to an outgoing instant message.
 * getPushPayload hands the message to getPayload, which checks the session type and builds two
 * models. One is a routing model holding the session type value, a target id and a team name. The
 * other is an alert model holding the body text and a title. Each model is serialized to JSON and
 * returned in a map under "extras" and "apsField".
 */
package com.obrino.fennelin;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.fennelin.sdk.utils.JsonUtil;
import com.fennelin.sdk.utils.KVCacheManager;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.obrino.fennelin.netmodule.model.im.ApnsModel;
import com.obrino.fennelin.netmodule.model.im.ApsAlertModel;
import com.obrino.fennelin.netmodule.model.im.IMPushExtraModel;

import java.util.HashMap;
import java.util.Map;

public class DemoPushContentProvider implements CustomPushContentProvider {

    /**
     * Supplies no custom push text; only the payload is customized.
     */
    @Override
    public String getPushContent(IMMessage imMessage) {
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage imMessage) {
        return getPayload(imMessage);
    }

    private Map<String, Object> getPayload(IMMessage imMessage) {
        if (imMessage == null) return null;
        IMPushExtraModel imPushExtraModel = null;
        Map<String, Object> map = new HashMap<>();
        // Team sessions route to the team id and carry the team name; an empty session id gives a
        // null payload.
        if (imMessage.getSessionType() == SessionTypeEnum.Team) {
            if (TextUtils.isEmpty(imMessage.getSessionId())) return null;
            imPushExtraModel = new IMPushExtraModel(imMessage.getSessionType().getValue(), imMessage.getSessionId(), TeamHelper.getTeamName(imMessage.getSessionId()));
        } else if (imMessage.getSessionType() == SessionTypeEnum.P2P) {
            // P2P sessions route to the sender's account with an empty name; an empty sender gives
            // a null payload.
            String opponentLoopId = imMessage.getFromAccount();
            if (TextUtils.isEmpty(opponentLoopId)) return null;
            imPushExtraModel = new IMPushExtraModel(imMessage.getSessionType().getValue(), opponentLoopId, "");
        }

        // For any other session type both models stay null and are still serialized below.
        SessionTypeEnum sessionTypeEnum = imMessage.getSessionType();
        String content = "";
        ApsAlertModel apsAlertModel = null;
        if (sessionTypeEnum == SessionTypeEnum.P2P) {
            if (imMessage.getAttachment() instanceof CustomFileAttachment) {
                content = "[File]";
            } else {
                content = imMessage.getContent();
            }
            // A P2P alert is titled with the current user's cached nickname.
            apsAlertModel = new ApsAlertModel(content, KVCacheManager.INSTANCE.getUserInfo().getNickName());
        } else if (sessionTypeEnum == SessionTypeEnum.Team) {
            // Uses the user's nickname in this team, or the cached nickname when that is empty;
            // nick "Ann" and text "hi" give "Ann: hi", titled with the team name.
            String cacheNickName = TeamHelper.getTeamNick(imMessage.getSessionId(), NimUIKit.userId);
            if (imMessage.getAttachment() instanceof CustomFileAttachment) {
                content = (TextUtils.isEmpty(cacheNickName) ? KVCacheManager.INSTANCE.getUserInfo().getNickName() : cacheNickName) + ": " + "[File]";
            } else {
                content = (TextUtils.isEmpty(cacheNickName) ? KVCacheManager.INSTANCE.getUserInfo().getNickName() : cacheNickName) + ": " + imMessage.getContent();
            }
            apsAlertModel = new ApsAlertModel(content, TeamHelper.getTeamName(imMessage.getSessionId()));
        }
        String gsonExtras = JsonUtil.INSTANCE.getStringFromObject(imPushExtraModel, IMPushExtraModel.class);
        map.put("extras", gsonExtras);
        ApnsModel apnsModel = new ApnsModel("msgReply", apsAlertModel, 1);
        String apsFieldGson = GsonUtils.toJson(apnsModel, ApnsModel.class);
        map.put("apsField", apsFieldGson);
        return map;
    }
}
