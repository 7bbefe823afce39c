package com.obrino.fennelin.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.fennelin.sdk.utils.JsonUtil;
import com.fennelin.sdk.utils.KVCacheManager;
import com.fennelin.sdk.utils.upload.FileManager;
import com.fennelin.sdk.widget.dialog.BottomSelectDialog;
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.gif.GifDataModel;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment;
import com.netease.nim.uikit.business.session.attachment.BusinessCardAttachment;
import com.netease.nim.uikit.business.session.attachment.ChatRecordsAttachment;
import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment;
import com.netease.nim.uikit.business.session.attachment.CalendarEventAttachment;
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment;
import com.netease.nim.uikit.business.session.attachment.CustomMessageParser;
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment;
import com.netease.nim.uikit.business.session.attachment.EmptyAttachment;
import com.netease.nim.uikit.business.session.attachment.GroupInvitionAttachment;
import com.netease.nim.uikit.business.session.attachment.ImageAttachment;
import com.netease.nim.uikit.business.session.attachment.InvitationAttachment;
import com.netease.nim.uikit.business.session.attachment.LocationAttachment;
import com.netease.nim.uikit.business.session.attachment.MeetingMessageAttachment;
import com.netease.nim.uikit.business.session.attachment.MessageAttachment;
import com.netease.nim.uikit.business.session.attachment.P2PAVMessageAttachment;
import com.netease.nim.uikit.business.session.attachment.PasterAttachment;
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment;
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment;
import com.netease.nim.uikit.business.session.viewholder.SayHelloViewHolder;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.customize.viewholder.MsgViewHolderTip;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nim.uikit.loop.EventHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.obrino.fennelin.App;
import com.obrino.fennelin.DemoPushContentProvider;
import com.obrino.fennelin.NetWorkConfig;
import com.obrino.fennelin.R;
import com.obrino.fennelin.database.AppDatabase;
import com.obrino.fennelin.database.model.FriendsModel;
import com.obrino.fennelin.database.utils.RxLifecycleExtentionKt;
import com.obrino.fennelin.im.activity.AitContactSelectorActivity;
import com.obrino.fennelin.im.activity.P2PChatSettingActivity;
import com.obrino.fennelin.im.session.actions.LocationAction;
import com.obrino.fennelin.im.session.actions.NameCardAction;
import com.obrino.fennelin.im.session.actions.PickMediaAction;
import com.obrino.fennelin.im.session.actions.ReplyAction;
import com.obrino.fennelin.im.session.actions.ShootMediaAction;
import com.obrino.fennelin.im.session.actions.VideoCallAction;
import com.obrino.fennelin.im.session.audio.MessageAudioControl;
import com.obrino.fennelin.im.session.custom.SessionTeamCustomization;
import com.obrino.fennelin.im.viewholder.BusinessCardVH;
import com.obrino.fennelin.im.viewholder.ChatRecordsVH;
import com.obrino.fennelin.im.viewholder.CirclePostShareMsgVH;
import com.obrino.fennelin.im.viewholder.CalendarEventVH;
import com.obrino.fennelin.im.viewholder.EmptyMsgVH;
import com.obrino.fennelin.im.viewholder.FileMsgVH;
import com.obrino.fennelin.im.viewholder.ImageMsgVH;
import com.obrino.fennelin.im.viewholder.LocationVH;
import com.obrino.fennelin.im.viewholder.MeetingMsgHolder;
import com.obrino.fennelin.im.viewholder.MsgViewHolderVideo;
import com.obrino.fennelin.im.viewholder.NewAudioMsgViewHolder;
import com.obrino.fennelin.im.viewholder.P2PAVMsgHolder;
import com.obrino.fennelin.im.viewholder.PasterMsgVH;
import com.obrino.fennelin.im.viewholder.PureTextMsgVH;
import com.obrino.fennelin.im.viewholder.ReplyMsgVH;
import com.obrino.fennelin.im.viewholder.ShareLinkVH;
import com.obrino.fennelin.netmodule.ApiNetManager;
import com.obrino.fennelin.netmodule.NetObserver;
import com.obrino.fennelin.netmodule.model.im.CustomAttachment;
import com.obrino.fennelin.netmodule.model.im.ICustomMsgAttachment;
import com.obrino.fennelin.netmodule.model.share.ShareContentModel;
import com.obrino.fennelin.ui.activity.share.ShareListActivity;
import com.obrino.fennelin.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SessionHelper {

    // 本地反垃圾开关
    private static final boolean USE_LOCAL_ANTISPAM = true;

    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomMessageParser());
        // 注册各种扩展消息类型的显示ViewHolder
        registerViewHolders();
        // 设置会话中点击事件响应处理
        setSessionListener();
        // 注册消息撤回监听
        registerMsgRevokeObserver();
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());
        NimUIKit.setCommonTeamSessionCustomization(getTeamCustomization());
        NimUIKit.setRecentCustomization(getRecentCustomization());
        NimUIKit.setLoadImageListener(new IMImageLoader());

        // 自定义推送消息内容
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());

        NimUIKit.setMessageAudioController(MessageAudioControl.getInstance(App.Companion.getInstance()));
    }

    private static void setSessionListener() {
        NimUIKit.setSessionListener(new CustomSessionEventListener());
    }

    // 注册消息撤回监听
    private static void registerMsgRevokeObserver() {
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new NimMessageRevokeObserver(), true);
    }

    private static void registerViewHolders() {
        NimUIKit.registerMsgItemViewHolder(MessageAttachment.class, PureTextMsgVH.class);
        NimUIKit.registerMsgItemViewHolder(ImageAttachment.class, ImageMsgVH.class);
        NimUIKit.registerMsgItemViewHolder(BusinessCardAttachment.class, BusinessCardVH.class); /*名片*/
        NimUIKit.registerMsgItemViewHolder(AudioMessageAttachment.class, NewAudioMsgViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(CustomVideoAttachment.class, MsgViewHolderVideo.class);
        NimUIKit.registerMsgItemViewHolder(PasterAttachment.class, PasterMsgVH.class);
        NimUIKit.registerMsgItemViewHolder(CustomFileAttachment.class, FileMsgVH.class);
        NimUIKit.registerMsgItemViewHolder(ReplyMessageAttachment.class, ReplyMsgVH.class);
        NimUIKit.registerMsgItemViewHolder(ShareLinkAttachment.class, ShareLinkVH.class);
        NimUIKit.registerMsgItemViewHolder(ChatRecordsAttachment.class, ChatRecordsVH.class);
        NimUIKit.registerMsgItemViewHolder(LocationAttachment.class, LocationVH.class);
        NimUIKit.registerMsgItemViewHolder(EmptyAttachment.class, EmptyMsgVH.class);
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
        NimUIKit.registerMyTipMsgViewHolder(SayHelloViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(P2PAVMessageAttachment.class, P2PAVMsgHolder.class); /*音视频通话*/
        NimUIKit.registerMsgItemViewHolder(MeetingMessageAttachment.class, MeetingMsgHolder.class);//视频会议
        NimUIKit.registerMsgItemViewHolder(CirclePostShareAttachment.class, CirclePostShareMsgVH.class);//动态分享
        NimUIKit.registerMsgItemViewHolder(CalendarEventAttachment.class, CalendarEventVH.class);
    }

    //////////////////////////定制化单聊/////////////////////////////
    private static SessionCustomization p2pCustomization;

    private static SessionCustomization getP2pCustomization() {
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(final Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }

                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    return checkLocalAntiSpam(message);
                }

                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    return null;
                }
            };

            p2pCustomization.actions = new ArrayList<>();
            p2pCustomization.actions.add(new PickMediaAction());
            p2pCustomization.actions.add(new ShootMediaAction());
            p2pCustomization.actions.add(new NameCardAction());
            p2pCustomization.actions.add(new LocationAction());
            VideoCallAction callAction = VideoCallAction.Companion.getInstance();
            if (NetWorkConfig.INSTANCE.getVIDEO_IS_OPEN()) {
                p2pCustomization.actions.add(callAction);
            }
            p2pCustomization.actions.add(new ReplyAction());
            p2pCustomization.onDealActions = new SessionCustomization.OnDealActions() {
                @Override
                public void addActions() {
                    if (!p2pCustomization.actions.contains(callAction)) {
                        p2pCustomization.actions.add(callAction);
                    }
                }

                @Override
                public void removeActions() {
                    if (p2pCustomization.actions.contains(callAction)) {
                        p2pCustomization.actions.remove(callAction);
                    }
                }
            };

            // 操作栏按钮：发起通话或进入聊天设置
            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            SessionCustomization.OptionsButton extAction = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String s, int id) {
                    if (id == R.id.iv_chat_call) {
                        if (!NetworkUtils.isConnected()) {
                            return;
                        }
                        if (App.instance.getIsCalling()) {
                            ToastUtil.INSTANCE.showInBottom(context, context.getString(R.string.In_the_call));
                            return;
                        }
                        EventBus.getDefault().post(EventHelper.INSTANCE.create(368, ""));
                    } else if (id == com.luck.picture.lib.R.id.portrait_iv) {
                        P2PChatSettingActivity.Companion.start(context, s);
                    } else {
                        P2PChatSettingActivity.Companion.start(context, s);
                    }
                }

                @Override
                public void onGroupClick(Activity activity, View view, Team team, int id) {

                }
            };
            extAction.iconId = 0;
            buttons.add(extAction);
            p2pCustomization.buttons = buttons;
            p2pCustomization.isReverse = true;
            p2pCustomization.onSendMessage = new SessionCustomization.OnSendMessage() {
                @Override
                public IMMessage onSend(String sessionId, SessionTypeEnum sessionType, String msgContent, boolean isReverse) {
                    IMMessage createCustomMessage = null;
                    // 文本消息附件
                    MessageAttachment attachment = new MessageAttachment("text", msgContent, "", isReverse);
                    String sendMsgContent;
                    if (isReverse) {
                        sendMsgContent = "New private message";
                    } else {
                        sendMsgContent = msgContent;
                        if (msgContent != null && msgContent.length() > 200) {
                            sendMsgContent = msgContent.substring(0, 200);
                        }
                    }
                    // 内容为空时按空串处理
                    byte[] msgContentBase64Bytes;
                    if (msgContent == null) {
                        msgContentBase64Bytes = "".getBytes();
                    } else {
                        msgContentBase64Bytes = msgContent.getBytes();
                    }
                    String sendMsgContent2 = EncodeUtils.base64Encode2String(msgContentBase64Bytes);
                    int findPosition;
                    if (msgContent == null) {
                        msgContent = "";
                    }
                    findPosition = findPosition(msgContent);
                    createCustomMessage = wrapMessage(sessionId, sessionType, attachment, sendMsgContent, "");
                    // 超长文本：消息中只保留截断内容，全文写入本地文件
                    if (sendMsgContent2.length() > 3000 && msgContent != null && msgContent.length() > findPosition) {
                        attachment.setLongMsgId("local:" + createCustomMessage.getUuid());
                        String path = FileManager.INSTANCE.getLongMsgText() + createCustomMessage.getSessionId();
                        File longTextPathFile = new File(path);
                        if (!longTextPathFile.exists()) {
                            longTextPathFile.mkdirs();
                        }
                        attachment.setContent(msgContent.substring(0, findPosition));
                        longTextPathFile = new File(path + "/" + createCustomMessage.getUuid());
                        FileUtils.createFileByDeleteOldFile(longTextPathFile);
                        FileIOUtils.writeFileFromString(longTextPathFile, msgContent);
                    }

                    CustomMessageConfig config = createCustomMessage.getConfig();
                    if (config == null) {
                        config = new CustomMessageConfig();
                    }
                    if (isReverse) {
                        config.enableHistory = false;
                    }
                    config.enableUnreadCount = false;
                    createCustomMessage.setConfig(config);

                    NIMClient.getService(MsgService.class).saveMessageToLocalEx(createCustomMessage, false, System.currentTimeMillis());
                    return createCustomMessage;
                }

                @Override
                public IMMessage onSendSticker(String sessionId, SessionTypeEnum sessionType, boolean isReverse, String url) {
                    IMMessage createCustomMessage;
                    PasterAttachment attachment = new PasterAttachment("paster", isReverse);
                    attachment.setPasterName(url);
                    String msgContent;
                    if (isReverse) {
                        msgContent = "New private message";
                    } else {
                        msgContent = "[Paster]";
                    }
                    createCustomMessage = wrapMessage(sessionId, sessionType, attachment, msgContent, attachment.toJson(true));

                    CustomMessageConfig config = createCustomMessage.getConfig();
                    if (config == null) {
                        config = new CustomMessageConfig();
                    }
                    if (isReverse) {
                        config.enableHistory = false;
                    }
                    config.enableUnreadCount = false;
                    createCustomMessage.setConfig(config);

                    NIMClient.getService(MsgService.class).saveMessageToLocalEx(createCustomMessage, false, System.currentTimeMillis());
                    return createCustomMessage;
                }

                @Override
                public void onAitSomebody(Context context, String sessionId, boolean isPrivateChat) {
                }

                @Override
                public IMMessage onSendAudio(String sessionId, SessionTypeEnum sessionType, File audioFile, long audioLength, boolean isReverse) {
                    IMMessage createCustomMessage = makeAudioMessage(sessionId, sessionType, audioFile, audioLength, isReverse);
                    CustomMessageConfig config = createCustomMessage.getConfig();
                    if (config == null) {
                        config = new CustomMessageConfig();
                    }
                    if (isReverse) {
                        config.enableHistory = false;
                    }
                    config.enableUnreadCount = false;
                    createCustomMessage.setConfig(config);

                    NIMClient.getService(MsgService.class).saveMessageToLocalEx(createCustomMessage, false, System.currentTimeMillis());
                    return createCustomMessage;
                }

                @Override
                public void qualifyUser(String account, LifecycleOwner owner) {
                    getFriendsDetail(account, owner);
                }

                @Override
                public void doForwardAction(Context context, List<IMMessage> messages) {
                    jumpToForward(context, messages);
                }

                @Override
                public void saveFavoriteGif(List<GifDataModel> data) {
                    String json = JsonUtil.INSTANCE.getStringFromObject(data, GifDataModel.class);
                    KVCacheManager.INSTANCE.encode("favorite_git_datamodel" + NimUIKit.userId, json);
                }

                @Override
                public List<GifDataModel> queryFavoriteGif() {
                    String json = KVCacheManager.INSTANCE.decodeString("favorite_git_datamodel" + NimUIKit.userId);
                    if (json != null) {
                        return JsonUtil.INSTANCE.getListFromJson(json, GifDataModel.class);
                    } else {
                        return new ArrayList<>();
                    }
                }
            };
        }
        return p2pCustomization;
    }


    public static int findPosition(String content) {
        int findPosition = 0;
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        for (int i = 0, len = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            // ASCII 字符计 1，其余计 3
            if ((c < '\u007F') && (c > '\u0000')) {
                len++;
            } else {
                len = len + 3;
            }
            if (len >= 800) {
                findPosition = i;
                break;
            } else {
                findPosition = content.length();
            }
        }
        return findPosition;
    }


    // 构建语音消息
    private static IMMessage makeAudioMessage(String sessionId, SessionTypeEnum sessionType, File audioFile, long audioLength, boolean isReverse) {
        IMMessage sendAudioMsg = null;
        AudioMessageAttachment audioMessageAttachment = new AudioMessageAttachment("audio", isReverse);
        audioMessageAttachment.fileId = StringUtil.getAttachKey();
        audioMessageAttachment.filePath = audioFile.getAbsolutePath();
        audioMessageAttachment.setDuration(audioLength / 1000);
        KVCacheManager.INSTANCE.saveAttachInfo(audioMessageAttachment.fileId, audioFile.getAbsolutePath());
        String msgContent;
        if (isReverse) {
            msgContent = "New private message";
        } else {
            msgContent = "[Voice]";
        }
        sendAudioMsg = MessageBuilder.createCustomMessage(sessionId, sessionType, msgContent, audioMessageAttachment);
        // 在本地扩展中记录语音文件路径
        Map<String, Object> map = new HashMap<>();
        map.put("path", audioMessageAttachment.filePath);
        sendAudioMsg.setLocalExtension(map);
        return sendAudioMsg;
    }

    public static IMMessage wrapMessage(String sessionId, SessionTypeEnum sessionType, ICustomMsgAttachment attachment, String content, String pushContent) {
        return MessageBuilder.createCustomMessage(sessionId, sessionType, content, attachment);
    }

    /**
     * 查询关系人（当前对象是否在自己的好友列表内）
     */
    private static void getFriendsDetail(String account, LifecycleOwner owner) {
        ApiNetManager.INSTANCE.getFriendInfo(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleExtentionKt.bindToLifecycle(owner))
                .subscribe(new NetObserver<FriendsModel>(model -> {
                    NimUIKitImpl.getCommonP2PSessionCustomization().isReverse = model.getRevers()
                            && model.getFriend().getFriendId() != null;
                    List<FriendsModel> list = new ArrayList<>();
                    list.add(model);
                    AppDatabase.Companion.getInstance().getActionDao().addFriendsList(list);
                    return null;
                }, error -> {
                    LogUtils.e("获取好友关系失败===>" + error);
                    NimUIKitImpl.getCommonP2PSessionCustomization().isReverse = true;
                    return null;
                }));
    }

    private static boolean checkLocalAntiSpam(IMMessage msg) {
        LocalAntiSpamResult spamResult = NIMClient.getService(MsgService.class).checkLocalAntiSpam(msg.getContent(),
                "**");
        int action = spamResult == null ? 0 : spamResult.getOperator();
        switch (action) {
            case 0:
                return true;
            case 1:
                // 替换消息内容
                msg.setContent(spamResult.getContent());
                return true;
            case 3:
                // 标记为客户端反垃圾后发送
                msg.setClientAntiSpam(true);
                return true;
            case 2:
                // 禁止发送
                return false;
            default:
                return true;
        }
    }


    //////////////////////////定制化最近联系人列表/////////////////////////////
    private static RecentCustomization recentCustomization;

    private static RecentCustomization getRecentCustomization() {
        if (recentCustomization == null) {
            recentCustomization = new DefaultRecentCustomization() {
                @Override
                public CharSequence getDefaultDigest(RecentContact recent) {
                    return super.getDefaultDigest(recent);
                }
            };
        }
        return recentCustomization;
    }


    //////////////////////////群组定制化/////////////////////////////
    private static SessionCustomization normalTeamCustomization;

    private static SessionCustomization getTeamCustomization() {
        if (normalTeamCustomization == null) {
            normalTeamCustomization = new SessionTeamCustomization() {
                @Override
                public boolean isAllowSendMessage(IMMessage message) {
                    return checkLocalAntiSpam(message);
                }
            };
            normalTeamCustomization.actions = new ArrayList<>();
            normalTeamCustomization.actions.add(new PickMediaAction());
            normalTeamCustomization.actions.add(new ShootMediaAction());
            normalTeamCustomization.actions.add(new NameCardAction());
            normalTeamCustomization.actions.add(new LocationAction());
            VideoCallAction callAction = VideoCallAction.Companion.getInstance();
            if (NetWorkConfig.INSTANCE.getVIDEO_IS_OPEN()) {
                normalTeamCustomization.actions.add(callAction);
            }
            normalTeamCustomization.actions.add(new ReplyAction());
            normalTeamCustomization.isReverse = true;
            normalTeamCustomization.onDealActions = new SessionCustomization.OnDealActions() {
                @Override
                public void addActions() {
                    if (!normalTeamCustomization.actions.contains(callAction)) {
                        normalTeamCustomization.actions.add(callAction);
                    }
                }

                @Override
                public void removeActions() {
                    if (normalTeamCustomization.actions.contains(callAction)) {
                        normalTeamCustomization.actions.remove(callAction);
                    }
                }
            };

            normalTeamCustomization.onSendMessage = new SessionCustomization.OnSendMessage() {
                @Override
                public IMMessage onSend(String sessionId, SessionTypeEnum sessionType, String msgContent, boolean isReverse) {
                    IMMessage createCustomMessage = null;
                    // 文本消息附件
                    MessageAttachment attachment = new MessageAttachment("text", msgContent, "", false);
                    String sendMsgContent;
                    if (msgContent != null && msgContent.length() > 200) {
                        sendMsgContent = msgContent.substring(0, 200);
                    } else {
                        sendMsgContent = msgContent;
                    }
                    // 内容为空时按空串处理
                    byte[] msgContentBase64Bytes;
                    if (msgContent == null) {
                        msgContentBase64Bytes = "".getBytes();
                    } else {
                        msgContentBase64Bytes = msgContent.getBytes();
                    }
                    String sendMsgContent2 = EncodeUtils.base64Encode2String(msgContentBase64Bytes);
                    int findPosition = 0;
                    if (msgContent == null) {
                        msgContent = "";
                    }
                    findPosition = findPosition(msgContent);
                    createCustomMessage = wrapMessage(sessionId, sessionType, attachment, sendMsgContent, "");
                    // 超长文本：消息中只保留截断内容，全文写入本地文件
                    if (sendMsgContent2.length() > 3000 && msgContent != null && msgContent.length() > findPosition) {
                        attachment.setLongMsgId("local:" + createCustomMessage.getUuid());
                        String path = FileManager.INSTANCE.getLongMsgText() + createCustomMessage.getSessionId();
                        File longTextPathFile = new File(path);
                        if (!longTextPathFile.exists()) {
                            longTextPathFile.mkdirs();
                        }
                        attachment.setContent(msgContent.substring(0, findPosition));

                        longTextPathFile = new File(path + "/" + createCustomMessage.getUuid());
                        FileUtils.createFileByDeleteOldFile(longTextPathFile);
                        FileIOUtils.writeFileFromString(longTextPathFile, msgContent);
                    }

                    CustomMessageConfig config = createCustomMessage.getConfig();
                    if (config == null) {
                        config = new CustomMessageConfig();
                    }
                    if (isReverse) {
                        config.enableHistory = false;
                    }
                    config.enableUnreadCount = false;
                    createCustomMessage.setConfig(config);

                    NIMClient.getService(MsgService.class).saveMessageToLocalEx(createCustomMessage, false, System.currentTimeMillis());
                    return createCustomMessage;
                }

                @Override
                public IMMessage onSendSticker(String sessionId, SessionTypeEnum sessionType, boolean isReverse, String url) {
                    IMMessage createCustomMessage;
                    PasterAttachment attachment = new PasterAttachment("paster", false);
                    attachment.setPasterName(url);
                    String msgContent;
                    if (isReverse) {
                        msgContent = "Private Message";
                    } else {
                        msgContent = "[Paster]";
                    }
                    createCustomMessage = wrapMessage(sessionId, sessionType, attachment, msgContent, attachment.toJson(true));

                    CustomMessageConfig config = createCustomMessage.getConfig();
                    if (config == null) {
                        config = new CustomMessageConfig();
                    }
                    if (isReverse) {
                        config.enableHistory = false;
                    }
                    config.enableUnreadCount = false;
                    createCustomMessage.setConfig(config);

                    NIMClient.getService(MsgService.class).saveMessageToLocalEx(createCustomMessage, false, System.currentTimeMillis());
                    return createCustomMessage;
                }

                @Override
                public IMMessage onSendAudio(String sessionId, SessionTypeEnum sessionType, File audioFile, long audioLength, boolean isReverse) {
                    IMMessage createCustomMessage = makeAudioMessage(sessionId, sessionType, audioFile, audioLength, isReverse);
                    CustomMessageConfig config = createCustomMessage.getConfig();
                    if (config == null) {
                        config = new CustomMessageConfig();
                    }
                    if (isReverse) {
                        config.enableHistory = false;
                    }
                    config.enableUnreadCount = false;
                    createCustomMessage.setConfig(config);

                    NIMClient.getService(MsgService.class).saveMessageToLocalEx(createCustomMessage, false, System.currentTimeMillis());
                    return createCustomMessage;
                }

                @Override
                public void onAitSomebody(Context context, String sessionId, boolean isTeam) {
                    AitContactSelectorActivity.start(context, sessionId, isTeam);
                }

                @Override
                public void qualifyUser(String account, LifecycleOwner owner) {
                    NimUIKitImpl.getCommonP2PSessionCustomization().isReverse = true;
                }

                @Override
                public void doForwardAction(Context context, List<IMMessage> messages) {
                    jumpToForward(context, messages);
                }

                @Override
                public void saveFavoriteGif(List<GifDataModel> data) {
                    String json = JsonUtil.INSTANCE.getStringFromObject(data, GifDataModel.class);
                    KVCacheManager.INSTANCE.encode("favorite_git_datamodel" + NimUIKit.userId, json);
                }

                @Override
                public List<GifDataModel> queryFavoriteGif() {
                    String json = KVCacheManager.INSTANCE.decodeString("favorite_git_datamodel" + NimUIKit.userId);
                    if (json != null) {
                        return JsonUtil.INSTANCE.getListFromJson(json, GifDataModel.class);
                    } else {
                        return new ArrayList<>();
                    }
                }
            };
        }
        return normalTeamCustomization;
    }

    private static void jumpToForward(Context context, List<IMMessage> messages) {
        List<IMMessage> allMessages = new ArrayList<>();
        List<IMMessage> originMessages = new ArrayList<>();
        boolean isIntercept = false;
        Iterator<IMMessage> iterator = messages.iterator();
        // 剔除发送失败、发送中以及不允许转发的消息
        while (iterator.hasNext()) {
            IMMessage next = iterator.next();
            allMessages.add(next);
            if (MsgStatusEnum.fail == next.getStatus() || MsgStatusEnum.sending == next.getStatus()) {
                originMessages.add(next);
                isIntercept = true;
            } else {
                MsgAttachment attachment = next.getAttachment();
                if (attachment == null) {
                    continue;
                }
                if (attachment instanceof AudioMessageAttachment ||
                        attachment instanceof BusinessCardAttachment ||
                        attachment instanceof InvitationAttachment ||
                        attachment instanceof GroupInvitionAttachment ||
                        ((CustomAttachment) attachment).isSnapMsg ||
                        attachment instanceof P2PAVMessageAttachment ||
                        ((attachment instanceof ReplyMessageAttachment) && !((ReplyMessageAttachment) attachment).postId.isEmpty())) {
                    originMessages.add(next);
                    isIntercept = true;
                }
            }
        }
        if (isIntercept) {
            allMessages.removeAll(originMessages);
            String content = null;
            for (int i = 0; i < originMessages.size(); i++) {
                MsgAttachment attachment = originMessages.get(i).getAttachment();
                boolean dialog = attachment != null && (attachment instanceof BusinessCardAttachment ||
                        attachment instanceof AudioMessageAttachment || ((CustomAttachment) attachment).isSnapMsg || attachment instanceof P2PAVMessageAttachment);
                if (dialog) {
                    content = Utils.getApp().getString(R.string.str_banned_forward_text);
                    break;
                }
            }
            boolean isDialog = content != null;
            realJumpToForward(context, allMessages, isDialog);
        } else {
            realJumpToForward(context, allMessages, false);
        }
    }

    private static void realJumpToForward(Context context, List<IMMessage> messages, boolean isDialog) {
        if (messages.size() == 0) {
            showDialog(context);
            return;
        }
        ShareContentModel model;
        if (messages.size() == 1) {
            model = recognizeAttachment(messages);
        } else {
            model = new ShareContentModel("forward_message_pack", null, null, new ArrayList<>(), null, messages, 0);
        }
        showForwardOptionDialog(context, model, isDialog);
    }

    private static ShareContentModel recognizeAttachment(List<IMMessage> messages) {
        ShareContentModel model;
        MsgAttachment attachment = messages.get(0).getAttachment();
        if (attachment instanceof MessageAttachment) {
            model = new ShareContentModel("forward_text", null, null, new ArrayList<>(), null, messages, 0);
        } else if (attachment instanceof ImageAttachment) {
            model = new ShareContentModel("forward_image", null, null, new ArrayList<>(), null, messages, 0);
        } else if (attachment instanceof CustomVideoAttachment) {
            model = new ShareContentModel("forward_video", null, null, new ArrayList<>(), null, messages, 0);
        } else if (attachment instanceof PasterAttachment) {
            model = new ShareContentModel("forward_paster", null, null, new ArrayList<>(), null, messages, 0);
        } else if (attachment instanceof CustomFileAttachment) {
            model = new ShareContentModel("forward_file", null, null, new ArrayList<>(), null, messages, 0);
        } else if (attachment instanceof ShareLinkAttachment) {
            model = new ShareContentModel("forward_link", null, null, new ArrayList<>(), null, messages, 0);
        } else if (attachment instanceof ChatRecordsAttachment) {
            model = new ShareContentModel("forward_combine", null, null, new ArrayList<>(), null, messages, 0);
        } else if (attachment instanceof LocationAttachment) {
            model = new ShareContentModel("forward_location", null, null, new ArrayList<>(), null, messages, 0);
        } else if (attachment instanceof CirclePostShareAttachment) {
            model = new ShareContentModel("forward_circle_post", null, null, new ArrayList<>(), null, messages, 0);
        } else {
            model = new ShareContentModel("forward_text", null, null, new ArrayList<>(), null, messages, 0);
        }
        return model;
    }

    private static void showDialog(Context context) {
        new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).show(materialDialog -> {
            materialDialog.message(null, Utils.getApp().getString(R.string.str_banned_forward_text), null);
            materialDialog.positiveButton(null, "OK", action -> null);
            return null;
        });
    }

    private static void showForwardOptionDialog(Context context, ShareContentModel model, boolean isDialog) {
        List<BottomSelectDialogModel> list = new ArrayList<>(2);
        list.add(new BottomSelectDialogModel(0, "Forward Individually", R.color.color_222222, 16, true));
        list.add(new BottomSelectDialogModel(1, "Combined Forward", R.color.color_222222, 16, true));
        BottomSelectDialog instance = BottomSelectDialog.Companion.newInstance(list);
        instance.setOnBottomSelectListener(new BottomSelectDialog.OnBottomSelectListener() {
            @Override
            public void onBottomSelect(BottomSelectDialogModel data) {
                switch (data.getId()) {
                    case 0:
                        if (isDialog) {
                            new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).show(materialDialog -> {
                                materialDialog.message(null, Utils.getApp().getString(R.string.str_banned_forward_text), null);
                                materialDialog.positiveButton(null, "OK", action -> {
                                    ShareListActivity.Companion.start(context, model);
                                    return null;
                                });
                                return null;
                            });
                        } else {
                            ShareListActivity.Companion.start(context, model);
                        }
                        break;
                    case 1:
                        if (model.getForwardMessage() == null) return;
                        List<IMMessage> removeMessages = new ArrayList<>();
                        Iterator<IMMessage> iterator = model.getForwardMessage().iterator();
                        while (iterator.hasNext()) {
                            IMMessage message = iterator.next();
                            if (message.getAttachment() instanceof ChatRecordsAttachment) {
                                removeMessages.add(message);
                            }
                        }
                        model.getForwardMessage().removeAll(removeMessages);
                        if (model.getForwardMessage().isEmpty()) {
                            showDialog(context);
                        } else {
                            model.setForwardType(99);
                            model.setShareType("forward_combine");
                            ShareListActivity.Companion.start(context, model);
                        }
                        break;
                }
            }
        });
        instance.show(((FragmentActivity) context).getSupportFragmentManager(), "tag");
    }
}
