/*
 * Builds the preview text for a recent contact as an RxJava Single whose body runs on the io
 * scheduler and whose result arrives on the Android main thread. For text messages, the message is
 * looked up by uuid, and a remote-extension "type" can turn it into a group-name, group-notice,
 * friend-greeting or broadcast-mode notice. When no stored message matches, one message is queried
 * for the session, and a member-change notification is rendered from it. Tip and other messages go
 * through ChatAttachmentMsgUtils, falling back to the recent customization's default digest, then
 * to its async variant; handleNormalMsg is the shared fallback that emits the contact's stored
 * content.
 */
package com.netease.nim.uikit.business.recent;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.MemberChangeAttachment;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatUtils {
  public static Single<CharSequence> fetchMessageDescObservable(RecentContact contact) {
    // The blocking SDK queries below run off the main thread because of subscribeOn; several
    // branches return without emitting and rely on an async callback to call onSuccess later.
    return Single.<CharSequence>create(emitter -> {
      if(contact.getMsgType() == MsgTypeEnum.text) {
        String uuid = contact.getRecentMessageId();
        List<String> uuids = new ArrayList<>(1);
        uuids.add(uuid);
        // This is a blocking lookup of the contact's most recent message; only the first result is
        // used.
        List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if(!messages.isEmpty()) {
          IMMessage message = messages.get(0);
          Map<String, Object> map = message.getRemoteExtension();
          // Without a remote extension there is no custom type, so the stored content is shown.
          if (map == null) {
            handleNormalMsg(emitter, contact);
            return;
          }
          Object type = map.get("type");
          if(type == null) {
            handleNormalMsg(emitter, contact);
          } else {
            // The comparisons are against String literals, so a type value of any other class
            // falls through to handleNormalMsg at the end.
            if(type.equals("updateGroupName")){
              String operatorNick = (String) map.get("operatorNick");
              String digest = TeamNotificationHelper.handleGroupNameUpdate((String) map.get("operator"), operatorNick, (String) map.get("newGroupName"));
              emitter.onSuccess(digest);
              return;
            }

            if(type.equals("friendGreet")) {
              // The peer's name is resolved asynchronously; if that yields null, the synchronous
              // provider lookup is tried before falling back to the stored content.
              NimUIKitImpl.getUserInfoProvider().getUserInfoAsync(message.getSessionId(), (success, param, code) -> {
                if (param != null) {
                  String digest = "You have added " + param.getName() + " as your FenneLin contact, start chatting!";
                  emitter.onSuccess(digest);
                } else {
                  UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(message.getSessionId());
                  if (userInfo != null) {
                    String name = userInfo.getName();
                    String digest = "You have added " + name + " as your FenneLin contact, start chatting!";
                    emitter.onSuccess(digest);
                  } else {
                    handleNormalMsg(emitter, contact);
                  }
                }
              });
              // The return comes before any emission; the Single is completed from the callback
              // above.
              return;
            }

            if(type.equals("updateGroupNotice")) {
              String operatorNick = (String) map.get("operatorNick");
              String digest = TeamNotificationHelper.handleGroupNoticeUpdated((String)map.get("operator"), operatorNick);
              emitter.onSuccess(digest);
              return;
            }

            if(type.equals("updateAdminMessageOnly")) {
              // True selects "has" and false selects "have" for the verb that follows the subject.
              boolean isSinglePronoun = false;

              String operatorNick = (String) map.get("operatorNick");
              String operatorId = (String) map.get("operator");
              boolean adminMessageOnly = (boolean) map.get("adminMessageOnly");

              // For example, another operator with nick "Admin1" and adminMessageOnly false gives
              // "Admin1 has disabled Broadcast Mode.", while the current user with
              // adminMessageOnly true gives "You have enabled Broadcast Mode. Non-admins are not
              // allowed to send messages."
              SpannableStringBuilder builder = new SpannableStringBuilder();

              //只有一个人的处理
              if(operatorId != null && operatorId.equals(NimUIKit.userId)){
                builder.append("You");
                isSinglePronoun = false;
              }else{
                if(!TextUtils.isEmpty(operatorNick)){
                  builder.append(operatorNick);
                  isSinglePronoun = true;
                }else{
                  // With no nickname nothing visible is appended, so the text begins with " have".
                  builder.append("");
                  isSinglePronoun = false;
                }
              }


              if(isSinglePronoun){
                builder.append(" has");
              }else{
                builder.append(" have");
              }

              if(adminMessageOnly){
                builder.append(" enabled Broadcast Mode. Non-admins are not allowed to send messages.");
              }else{
                builder.append(" disabled Broadcast Mode.");
              }

              // The builder itself is emitted as the CharSequence.
              emitter.onSuccess(builder);

              return;
            }

            // Any unrecognised type value is shown as ordinary message content.
            handleNormalMsg(emitter, contact);
            return;
          }
        } else {
          // No local message matched the uuid, so an empty message for this contact with time 0
          // serves as the anchor for a one-message QUERY_OLD query.
          IMMessage emptyMessage = MessageBuilder.createEmptyMessage(contact.getContactId(), contact.getSessionType(), 0L);
          QueryDirectionEnum direction = QueryDirectionEnum.QUERY_OLD;
          final int limit = 1;
          NIMClient.getService(MsgService.class).queryMessageListEx(emptyMessage, direction, limit, true).setCallback(new RequestCallback<List<IMMessage>>() {
            @Override
            public void onSuccess(List<IMMessage> param) {
              if (param != null && param.size() > 0) {
                IMMessage iMessage = param.get(0);
                MsgAttachment attachment = iMessage.getAttachment();
                // Only an attachment that is both a MemberChangeAttachment and a
                // NotificationAttachment is rendered by the team helper, which emits through its
                // callback.
                if (attachment instanceof MemberChangeAttachment && attachment instanceof NotificationAttachment) {
                  TeamNotificationHelper.getTeamNotificationText(iMessage, contact.getContactId(), emitter::onSuccess);
                } else {
                  handleNormalMsg(emitter, contact);
                }
              } else {
                handleNormalMsg(emitter, contact);
              }
            }

            @Override
            public void onFailed(int code) {
              // Failure and exception both fall back to the stored content, so the Single still
              // completes.
              handleNormalMsg(emitter, contact);
            }

            @Override
            public void onException(Throwable exception) {
              handleNormalMsg(emitter, contact);
            }
          });
        }
      } else if(contact.getMsgType() == MsgTypeEnum.tip) {
        // A null tip digest falls back to the default digest; if that is null too, the async
        // variant emits from its callback.
        String digest = ChatAttachmentMsgUtils.INSTANCE.getDigestOfTipMsg(contact);
        if(digest == null) {
          CharSequence charSequence = NimUIKitImpl.getRecentCustomization().getDefaultDigest(contact);
          if (charSequence == null) {
            NimUIKitImpl.getRecentCustomization().getDefaultDigestAsyn(contact, emitter::onSuccess);
          } else {
            emitter.onSuccess(charSequence);
          }

        } else {
          emitter.onSuccess(digest);
        }
      } else {
          // The contact's own attachment is used first; if it is absent, the message is fetched by
          // uuid to read its attachment.
          if (contact.getAttachment() != null) {
            String digest = ChatAttachmentMsgUtils.INSTANCE.getDigestOfAttachment(Utils.getApp(), contact, contact.getAttachment());
            if (digest == null) {
              CharSequence charSequence = NimUIKitImpl.getRecentCustomization().getDefaultDigest(contact);
              if (charSequence == null) {
                NimUIKitImpl.getRecentCustomization().getDefaultDigestAsyn(contact, emitter::onSuccess);
              } else {
                emitter.onSuccess(charSequence);
              }
            } else {
              emitter.onSuccess(digest);
            }
          } else {
            String uuid = contact.getRecentMessageId();
            List<String> uuids = new ArrayList<>(1);
            uuids.add(uuid);
            List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);

            // A null or empty result skips to the "[Unknown]" placeholder.
            if(messages != null && !messages.isEmpty()) {
              // The first fetched message's attachment goes through the same null chain as the
              // branch above: digest, then default digest, then the async default.
              String digest = ChatAttachmentMsgUtils.INSTANCE.getDigestOfAttachment(Utils.getApp(), contact, messages.get(0).getAttachment());
              if (digest == null) {
                CharSequence charSequence = NimUIKitImpl.getRecentCustomization().getDefaultDigest(contact);
                if (charSequence == null) {
                  NimUIKitImpl.getRecentCustomization().getDefaultDigestAsyn(contact, emitter::onSuccess);
                } else {
                  emitter.onSuccess(charSequence);
                }
              } else {
                emitter.onSuccess(digest);
              }

            } else {
              // Neither the contact nor a stored message supplied an attachment to describe.
              emitter.onSuccess("[Unknown]");
            }
          }
        }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * This shared fallback emits the contact's stored content as the preview text.
   */
  private static void handleNormalMsg(SingleEmitter<CharSequence> emitter, RecentContact contact) {
    CharSequence sequence = contact.getContent();
    emitter.onSuccess(sequence);
  }
}
