/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.local;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.misc.DirCacheFileType;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.QuickCommentOption;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The in-process IM engine behind every service interface: it holds the logged-in account, the
 * messages of each session, the recent-contact list with unread counts, team data handed in by the
 * app's group screens, and the observers, which it calls as things change.
 */
public final class NimCore implements MsgService, MsgServiceObserve, AuthService, AuthServiceObserver,
        FriendService, TeamService, MixPushService, MiscService {
    private static final NimCore INSTANCE = new NimCore();

    public static NimCore get() {
        return INSTANCE;
    }

    public volatile boolean notificationsOn = true;
    public volatile boolean revokeNotificationsOn = true;
    public volatile StatusBarNotificationConfig statusBarConfig;
    public volatile NimStrings strings;
    public volatile StatusCode status = StatusCode.UNLOGIN;

    private Context context;
    private SDKOptions options;
    private String account;
    private boolean mixPushEnabled = true;
    private String chattingAccount;
    private SessionTypeEnum chattingType;
    private final AtomicLong serverIds = new AtomicLong(1);

    private final List<MsgAttachmentParser> parsers = new ArrayList<>();
    private IMMessageFilter filter;
    private final Map<String, MessageImpl> messages = new LinkedHashMap<>();
    private final Map<String, RecentContactImpl> recents = new LinkedHashMap<>();
    private final Set<String> mutedAccounts = new HashSet<>();
    private final Set<String> blackList = new HashSet<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, Map<String, TeamMember>> teamMembers = new HashMap<>();
    private final Map<String, TeamMessageNotifyTypeEnum> teamNotify = new HashMap<>();

    private final Observers<List<IMMessage>> receiveObservers = new Observers<>();
    private final Observers<IMMessage> statusObservers = new Observers<>();
    private final Observers<List<RecentContact>> recentObservers = new Observers<>();
    private final Observers<RecentContact> recentDeletedObservers = new Observers<>();
    private final Observers<RevokeMsgNotification> revokeObservers = new Observers<>();
    private final Observers<List<TeamMessageReceipt>> receiptObservers = new Observers<>();
    private final Observers<BroadcastMessage> broadcastObservers = new Observers<>();
    private final Observers<CustomNotification> customNotificationObservers = new Observers<>();
    private final Observers<StatusCode> onlineObservers = new Observers<>();
    private final Observers<LoginSyncStatus> syncObservers = new Observers<>();

    private NimCore() {
    }

    @SuppressWarnings("unchecked")
    public <T> T service(Class<T> clazz) {
        if (clazz.isInstance(this)) return (T) this;
        throw new IllegalArgumentException("No service " + clazz.getName());
    }

    public synchronized void init(Context context, LoginInfo info, SDKOptions options) {
        this.context = context;
        this.options = options;
        if (options != null) statusBarConfig = options.statusBarNotificationConfig;
        if (info != null && info.valid()) {
            account = info.getAccount();
            setStatus(StatusCode.LOGINED);
        }
    }

    public String getAccount() {
        return account;
    }

    public SDKOptions getOptions() {
        return options;
    }

    private void setStatus(StatusCode code) {
        status = code;
        onlineObservers.notify(code);
    }

    // ---- auth

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        // Any valid info logs in at once here, with no server and no check of the token. The SDK
        // authenticates with its server and can fail in other ways. The status still goes through
        // LOGINING and then LOGINED, and the sync observers hear BEGIN_SYNC and then
        // SYNC_COMPLETED, in that order.
        if (info == null || !info.valid()) return Futures.failed(ResponseCode.RES_EUIDPASS);
        synchronized (this) {
            if (account != null && !account.equals(info.getAccount())) clearAll();
            account = info.getAccount();
        }
        setStatus(StatusCode.LOGINING);
        syncObservers.notify(LoginSyncStatus.BEGIN_SYNC);
        setStatus(StatusCode.LOGINED);
        syncObservers.notify(LoginSyncStatus.SYNC_COMPLETED);
        return Futures.success(info);
    }

    @Override
    public void logout() {
        synchronized (this) {
            account = null;
            clearAll();
        }
        setStatus(StatusCode.UNLOGIN);
    }

    private void clearAll() {
        messages.clear();
        recents.clear();
        teams.clear();
        teamMembers.clear();
    }

    @Override
    public StatusCode getStatus() {
        return status;
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        onlineObservers.register(observer, register);
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        syncObservers.register(observer, register);
    }

    // ---- messages

    public IMMessage newMessage(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content) {
        MessageImpl m = new MessageImpl();
        m.sessionId = sessionId;
        m.sessionType = type;
        m.msgType = msgType;
        m.content = content;
        m.fromAccount = account;
        m.direct = MsgDirectionEnum.Out;
        return m;
    }

    public IMMessage emptyMessage(String sessionId, SessionTypeEnum type, long time) {
        MessageImpl m = (MessageImpl) newMessage(sessionId, type, MsgTypeEnum.undef, null);
        m.uuid = "";
        m.time = time;
        return m;
    }

    public IMMessage forwardMessage(IMMessage message, String sessionId, SessionTypeEnum type) {
        if (!(message instanceof MessageImpl)) return null;
        MessageImpl m = ((MessageImpl) message).copy();
        m.sessionId = sessionId;
        m.sessionType = type;
        m.fromAccount = account;
        m.direct = MsgDirectionEnum.Out;
        m.attachment = reparse(message.getAttachment());
        return m;
    }

    /** A fresh copy of an attachment through the registered parsers (the sent form of it). */
    public MsgAttachment reparse(MsgAttachment attachment) {
        if (attachment == null) return null;
        String json = attachment.toJson(true);
        for (MsgAttachmentParser p : parsers) {
            MsgAttachment parsed = p.parse(json);
            if (parsed != null) return parsed;
        }
        return attachment;
    }

    private static String key(String id, SessionTypeEnum type) {
        return (type == null ? SessionTypeEnum.P2P : type).getValue() + "/" + id;
    }

    private List<MessageImpl> session(String id, SessionTypeEnum type) {
        List<MessageImpl> out = new ArrayList<>();
        for (MessageImpl m : messages.values()) {
            if (!m.deleted && m.sessionType == type && id != null && id.equals(m.sessionId)) out.add(m);
        }
        Collections.sort(out, Comparator.comparingLong(a -> a.time));
        return out;
    }

    private boolean countsUnread(IMMessage m) {
        return m.getDirect() == MsgDirectionEnum.In && (m.getConfig() == null || m.getConfig().enableUnreadCount)
                && !(m.getSessionId().equals(chattingAccount) && m.getSessionType() == chattingType);
    }

    /** Stores the message and moves its session to the top of the recent list. */
    private RecentContactImpl store(MessageImpl m, boolean updateRecent) {
        RecentContactImpl r;
        synchronized (this) {
            if (m.serverId == 0) m.serverId = serverIds.getAndIncrement();
            m.deleted = false;
            messages.put(m.uuid, m);
            if (!updateRecent) return null;
            String k = key(m.sessionId, m.sessionType);
            r = recents.get(k);
            if (r == null) {
                r = new RecentContactImpl(m.sessionId, m.sessionType);
                recents.put(k, r);
            }
            if (m.time >= r.time) r.setLastMsg(m);
            if (countsUnread(m)) r.unreadCount++;
        }
        return r;
    }

    private void notifyRecent(RecentContact r) {
        if (r == null) return;
        List<RecentContact> list = new ArrayList<>();
        list.add(r);
        recentObservers.notify(list);
    }

    private boolean ignored(IMMessage m) {
        return filter != null && filter.shouldIgnore(m);
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        // Nothing leaves the process here. The message goes from sending to success within this
        // call, so statusObservers hear only the final state. An attachment marked transferring
        // becomes transferred without any upload. In the SDK the outcome comes back later from the
        // server and can still fail.
        if (account == null) return Futures.failed(ResponseCode.RES_EUNKNOWN);
        MessageImpl m = (MessageImpl) msg;
        m.fromAccount = account;
        m.direct = MsgDirectionEnum.Out;
        if (m.sessionType == SessionTypeEnum.P2P && blackList.contains(m.sessionId)) {
            m.status = MsgStatusEnum.fail;
            notifyRecent(store(m, true));
            statusObservers.notify(m);
            return Futures.failed(ResponseCode.RES_IN_BLACK_LIST);
        }
        if (!resend) m.time = System.currentTimeMillis();
        m.status = MsgStatusEnum.sending;
        RecentContactImpl r = store(m, true);
        m.status = MsgStatusEnum.success;
        if (m.attachment != null && m.attachStatus == AttachStatusEnum.transferring) m.attachStatus = AttachStatusEnum.transferred;
        if (r != null) r.msgStatus = m.status;
        statusObservers.notify(m);
        notifyRecent(r);
        return Futures.success(null);
    }

    /** A message that arrives for the logged-in account (from the backend or another client). */
    public void receive(IMMessage msg) {
        MessageImpl m = (MessageImpl) msg;
        m.direct = MsgDirectionEnum.In;
        m.status = MsgStatusEnum.unread;
        if (ignored(m)) return;
        RecentContactImpl r = store(m, true);
        List<IMMessage> list = new ArrayList<>();
        list.add(m);
        receiveObservers.notify(list);
        notifyRecent(r);
    }

    /** A custom notification (a command from the backend) that arrives for the logged-in account. */
    public void receive(CustomNotification notification) {
        customNotificationObservers.notify(notification);
    }

    /**
     * A custom notification the IM server hands to an account (the backend's command, as JSON): it
     * arrives when that account is the one logged in here, and is dropped otherwise.
     */
    public void receive(String toAccount, String content) {
        synchronized (this) {
            if (toAccount == null || !toAccount.equals(account)) return;
        }
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(toAccount);
        notification.setTime(System.currentTimeMillis());
        notification.setContent(content);
        receive(notification);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        return saveMessageToLocalEx(msg, notify, msg.getTime());
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage msg, boolean notify, long time) {
        MessageImpl m = (MessageImpl) msg;
        m.time = time;
        if (m.status == MsgStatusEnum.sending) m.status = MsgStatusEnum.success;
        RecentContactImpl r = store(m, true);
        if (notify) {
            List<IMMessage> list = new ArrayList<>();
            list.add(m);
            receiveObservers.notify(list);
            notifyRecent(r);
        }
        return Futures.success(null);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return Futures.success(queryBlock(anchor, direction, limit, asc));
    }

    /** The messages of the anchor's session before (QUERY_OLD) or after it, nearest first unless asc. */
    public synchronized List<IMMessage> queryBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<MessageImpl> all = session(anchor.getSessionId(), anchor.getSessionType());
        List<IMMessage> picked = new ArrayList<>();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        String anchorId = anchor.getUuid();
        if (old) {
            for (int i = all.size() - 1; i >= 0 && picked.size() < limit; i--) {
                MessageImpl m = all.get(i);
                if (m.uuid.equals(anchorId)) continue;
                if (m.time <= anchor.getTime() || anchor.getTime() == 0) picked.add(m);
            }
            if (asc) Collections.reverse(picked);
        } else {
            for (MessageImpl m : all) {
                if (picked.size() >= limit) break;
                if (m.uuid.equals(anchorId)) continue;
                if (m.time >= anchor.getTime()) picked.add(m);
            }
            if (!asc) Collections.reverse(picked);
        }
        return picked;
    }

    @Override
    public synchronized List<IMMessage> queryMessageListByUuidBlock(List<String> uuids) {
        List<IMMessage> out = new ArrayList<>();
        if (uuids == null) return out;
        for (String id : uuids) {
            MessageImpl m = messages.get(id);
            if (m != null && !m.deleted) out.add(m);
        }
        return out;
    }

    @Override
    public synchronized IMMessage queryLastMessage(String account, SessionTypeEnum sessionType) {
        List<MessageImpl> all = session(account, sessionType);
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        // Only the local store is read here, and persist is ignored, whereas the SDK pulls history
        // from the server. The result is the block before the anchor, nearest message first.
        return Futures.success(queryBlock(anchor, QueryDirectionEnum.QUERY_OLD, limit, false));
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return Futures.success(queryRecentContactsBlock());
    }

    @Override
    public synchronized List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> out = new ArrayList<>(recents.values());
        Collections.sort(out, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return out;
    }

    @Override
    public synchronized RecentContact queryRecentContact(String contactId, SessionTypeEnum sessionType) {
        return recents.get(key(contactId, sessionType));
    }

    @Override
    public RecentContact createEmptyRecentContact(String contactId, SessionTypeEnum sessionType, long tag, long time, boolean saveToDB) {
        RecentContactImpl r;
        synchronized (this) {
            String k = key(contactId, sessionType);
            r = recents.get(k);
            if (r == null) {
                r = new RecentContactImpl(contactId, sessionType);
                r.time = time;
                if (saveToDB) recents.put(k, r);
            }
            r.tag = tag;
        }
        return r;
    }

    @Override
    public void deleteRecentContact(RecentContact recent) {
        if (recent != null) deleteRecentContact2(recent.getContactId(), recent.getSessionType());
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        RecentContact r;
        synchronized (this) {
            r = recents.remove(key(account, sessionType));
        }
        if (r != null) recentDeletedObservers.notify(r);
    }

    private void putRecent(RecentContact recent) {
        if (recent instanceof RecentContactImpl) {
            synchronized (this) {
                recents.put(key(recent.getContactId(), recent.getSessionType()), (RecentContactImpl) recent);
            }
        }
    }

    @Override
    public void updateRecent(RecentContact recent) {
        putRecent(recent);
    }

    @Override
    public void updateRecentAndNotify(RecentContact recent) {
        putRecent(recent);
        notifyRecent(recent);
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        deleteChattingHistory(message, false);
    }

    @Override
    public void deleteChattingHistory(IMMessage message, boolean ignore) {
        if (message == null) return;
        RecentContactImpl r;
        synchronized (this) {
            MessageImpl m = messages.remove(message.getUuid());
            if (m == null) return;
            m.deleted = true;
            r = recents.get(key(m.sessionId, m.sessionType));
            if (r != null && m.uuid.equals(r.recentMessageId)) {
                List<MessageImpl> left = session(m.sessionId, m.sessionType);
                if (left.isEmpty()) {
                    r.content = "";
                    r.recentMessageId = "";
                    r.attachment = null;
                } else {
                    r.setLastMsg(left.get(left.size() - 1));
                }
            } else {
                r = null;
            }
        }
        notifyRecent(r);
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        synchronized (this) {
            for (MessageImpl m : session(account, sessionType)) messages.remove(m.uuid);
            RecentContactImpl r = recents.get(key(account, sessionType));
            if (r != null) {
                r.content = "";
                r.recentMessageId = "";
                r.attachment = null;
                r.unreadCount = 0;
            }
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        RecentContactImpl r;
        synchronized (this) {
            r = recents.get(key(account, sessionType));
            if (r == null || r.unreadCount == 0) return;
            r.unreadCount = 0;
            for (MessageImpl m : session(account, sessionType)) {
                if (m.status == MsgStatusEnum.unread) m.status = MsgStatusEnum.read;
            }
        }
        notifyRecent(r);
    }

    @Override
    public synchronized int getTotalUnreadCount() {
        int n = 0;
        for (RecentContactImpl r : recents.values()) n += r.unreadCount;
        return n;
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        chattingType = sessionType;
        if (account != null && sessionType != null) clearUnreadCount(account, sessionType);
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        if (message instanceof MessageImpl) {
            synchronized (this) {
                if (messages.containsKey(message.getUuid())) messages.put(message.getUuid(), (MessageImpl) message);
            }
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        updateIMMessage(message);
        RecentContactImpl r;
        synchronized (this) {
            r = recents.get(key(message.getSessionId(), message.getSessionType()));
            if (r != null && message.getUuid().equals(r.recentMessageId)) r.msgStatus = message.getStatus();
            else r = null;
        }
        notifyRecent(r);
    }

    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        // The postscript, custom info and notify-count arguments are dropped here. The message is
        // just deleted from the local store, with no revoke sent anywhere, unlike the SDK, which
        // asks its server to revoke the message for the other side.
        return revokeMessage(message, null, null, false);
    }

    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage message, String postscript, Map<String, Object> customInfo, boolean shouldNotifyBeCount) {
        synchronized (this) {
            if (message == null || !messages.containsKey(message.getUuid())) return Futures.failed(ResponseCode.RES_ENONEXIST);
        }
        // The own revoke is reported through the callback only; observers hear of others' revokes.
        deleteChattingHistory(message);
        return Futures.success(null);
    }

    /** The revoke of a message by its sender elsewhere. */
    public void revokedRemotely(IMMessage message, String revokeAccount) {
        deleteChattingHistory(message);
        // The switch of NIMClient.toggleRevokeMessageNotification is about the status bar; observers always hear.
        revokeObservers.notify(new RevokeMsgNotification(message, revokeAccount, null, null, 1));
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        if (parser != null && !parsers.contains(parser)) parsers.add(parser);
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        this.filter = filter;
    }

    @Override
    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        // Nothing ever matches here: the result carries code 0 and the content unchanged, and the
        // replacement is ignored. The SDK checks the text against its local anti-spam word list.
        return new LocalAntiSpamResult(0, content);
    }

    @Override
    public AbortableFuture<Void> downloadAttachment(IMMessage message, boolean thumb) {
        // Nothing is fetched here, and thumb is ignored. The message is marked transferred and
        // status observers are told at once, whereas the SDK downloads the file first and reports
        // progress and failure.
        message.setAttachStatus(AttachStatusEnum.transferred);
        updateIMMessage(message);
        statusObservers.notify(message);
        return Futures.success(null);
    }

    @Override
    public InvocationFuture<Long> addQuickComment(IMMessage msg, long replyType, String ext, boolean needPush, boolean needBadge, String pushTitle, String pushContent, Map<String, Object> pushPayload) {
        // The push, badge and title arguments are ignored here because no one else is told. The
        // comment is kept only on this message object, and the future's value is the current time
        // in milliseconds.
        if (!(msg instanceof MessageImpl)) return Futures.failed(ResponseCode.RES_EPARAM);
        long now = System.currentTimeMillis();
        MessageImpl m = (MessageImpl) msg;
        synchronized (this) {
            m.quickComments.add(new QuickCommentOption(account, replyType, now, ext));
            m.quickCommentUpdateTime = now;
        }
        return Futures.success(now);
    }

    @Override
    public InvocationFuture<Long> removeQuickComment(IMMessage msg, long replyType, String ext, boolean needPush, boolean needBadge, String pushTitle, String pushContent, Map<String, Object> pushPayload) {
        // As with adding, the push arguments are ignored. Only the newest comment of this reply
        // type from the logged-in account is removed, and the update time moves even when nothing
        // matched.
        if (!(msg instanceof MessageImpl)) return Futures.failed(ResponseCode.RES_EPARAM);
        MessageImpl m = (MessageImpl) msg;
        synchronized (this) {
            for (int i = m.quickComments.size() - 1; i >= 0; i--) {
                QuickCommentOption o = m.quickComments.get(i);
                if (o.getReplyType() == replyType && o.getFromAccount() != null && o.getFromAccount().equals(account)) {
                    m.quickComments.remove(i);
                    break;
                }
            }
            m.quickCommentUpdateTime = System.currentTimeMillis();
        }
        return Futures.success(m.quickCommentUpdateTime);
    }

    /** The quick comments (emoji replies) that a message holds. */
    public synchronized List<QuickCommentOption> quickComments(IMMessage msg) {
        return msg instanceof MessageImpl ? new ArrayList<>(((MessageImpl) msg).quickComments) : new ArrayList<>();
    }

    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        // Succeeds without doing anything here, whereas the SDK sends a read receipt to the other
        // side of the session.
        return Futures.success(null);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveObservers.register(observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        statusObservers.register(observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        recentObservers.register(observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        recentDeletedObservers.register(observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        revokeObservers.register(observer, register);
    }

    @Override
    public void observeTeamMessageReceipt(Observer<List<TeamMessageReceipt>> observer, boolean register) {
        receiptObservers.register(observer, register);
    }

    @Override
    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        broadcastObservers.register(observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        customNotificationObservers.register(observer, register);
    }

    // ---- friends

    @Override
    public synchronized boolean isNeedMessageNotify(String account) {
        return !mutedAccounts.contains(account);
    }

    @Override
    public InvocationFuture<Void> setMessageNotify(String account, boolean notify) {
        // Muting is kept only in memory for this process, not synced with a server as in the SDK,
        // and logout does not clear it.
        synchronized (this) {
            if (notify) mutedAccounts.remove(account);
            else mutedAccounts.add(account);
        }
        return Futures.success(null);
    }

    @Override
    public synchronized boolean isInBlackList(String account) {
        return blackList.contains(account);
    }

    @Override
    public synchronized InvocationFuture<Void> addToBlackList(String account) {
        // The blacklist is kept only in memory here and is not synced with a server as in the SDK.
        // sendMessage checks it only for P2P sessions and fails with RES_IN_BLACK_LIST.
        blackList.add(account);
        return Futures.success(null);
    }

    @Override
    public synchronized InvocationFuture<Void> removeFromBlackList(String account) {
        blackList.remove(account);
        return Futures.success(null);
    }

    // ---- teams (filled by the app's group screens from the backend)

    public synchronized void putTeam(Team team) {
        if (team != null) teams.put(team.getId(), team);
    }

    public synchronized void removeTeam(String teamId) {
        teams.remove(teamId);
        teamMembers.remove(teamId);
    }

    public synchronized void putTeamMembers(String teamId, List<? extends TeamMember> members) {
        Map<String, TeamMember> map = new LinkedHashMap<>();
        for (TeamMember m : members) map.put(m.getAccount(), m);
        teamMembers.put(teamId, map);
    }

    public synchronized TeamMessageNotifyTypeEnum teamNotifyType(String teamId) {
        TeamMessageNotifyTypeEnum t = teamNotify.get(teamId);
        return t == null ? TeamMessageNotifyTypeEnum.All : t;
    }

    @Override
    public synchronized InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        teamNotify.put(teamId, notifyType);
        return Futures.success(null);
    }

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    @Override
    public synchronized List<Team> queryTeamListBlock() {
        return new ArrayList<>(teams.values());
    }

    @Override
    public synchronized List<TeamMember> queryMemberListBlock(String teamId) {
        Map<String, TeamMember> m = teamMembers.get(teamId);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.values());
    }

    @Override
    public synchronized TeamMember queryTeamMemberBlock(String teamId, String account) {
        Map<String, TeamMember> m = teamMembers.get(teamId);
        return m == null ? null : m.get(account);
    }

    // ---- push and cache

    @Override
    public InvocationFuture<Void> enable(boolean enable) {
        // Only the flag changes here, whereas the SDK also turns its third-party push on or off
        // with its server.
        mixPushEnabled = enable;
        return Futures.success(null);
    }

    @Override
    public boolean isEnable() {
        return mixPushEnabled;
    }

    @Override
    public boolean isFCMIntent(Intent intent) {
        return intent != null && intent.getExtras() != null && intent.getExtras().containsKey("google.message_id");
    }

    private List<File> cacheDirs(List<DirCacheFileType> types) {
        List<File> dirs = new ArrayList<>();
        if (options == null || options.sdkStorageRootPath == null) return dirs;
        for (DirCacheFileType t : types) dirs.add(new File(options.sdkStorageRootPath, t.getDir()));
        return dirs;
    }

    private static long size(File f, long start, long end, boolean delete) {
        if (!f.exists()) return 0;
        if (f.isDirectory()) {
            long n = 0;
            File[] children = f.listFiles();
            if (children != null) for (File c : children) n += size(c, start, end, delete);
            return n;
        }
        long t = f.lastModified();
        if ((start > 0 && t < start) || (end > 0 && t > end)) return 0;
        long n = f.length();
        if (delete) f.delete();
        return n;
    }

    @Override
    public InvocationFuture<Long> getSizeOfDirCache(List<DirCacheFileType> fileTypes, long startTime, long endTime) {
        long n = 0;
        for (File d : cacheDirs(fileTypes)) n += size(d, startTime, endTime, false);
        return Futures.success(n);
    }

    @Override
    public InvocationFuture<Void> clearDirCache(List<DirCacheFileType> fileTypes, long startTime, long endTime) {
        for (File d : cacheDirs(fileTypes)) size(d, startTime, endTime, true);
        return Futures.success(null);
    }
}
