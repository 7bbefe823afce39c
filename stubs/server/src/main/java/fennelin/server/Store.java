/*
 * Local replacement of the app's backend, not the real server: the in-memory state every service
 * of this replacement reads and writes (accounts, sessions, files, friends and the rest). All
 * access goes through Rpc.reply / the REST handler, which hold this object's lock.
 */
package fennelin.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {
    private static Store instance = new Store();

    public static synchronized Store get() {
        return instance;
    }

    /** Drops all state (tests call this between cases). */
    public static synchronized void reset() {
        instance = new Store();
        Campus.reset();
        Calendar.events.clear();
        Calendar.auths.clear();
        RoomRpcs.subscribers.clear();
    }

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);

    String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    String randomToken() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String newCode() {
        String fixed = System.getProperty("fennelin.server.otp");
        if (fixed != null && !fixed.isEmpty()) return fixed;
        return String.format("%06d", random.nextInt(1_000_000));
    }

    // ---------------------------------------------------------------- accounts and sessions

    public static final class Account {
        public final String id;
        String customId;
        String countryCode = "";
        String phone = "";
        String email = "";
        String password = "";
        String nickname = "";
        int gender;
        String bio = "";
        String picture = "";
        final Map<String, String> social = new LinkedHashMap<>();
        boolean emailAuthenticated;
        String attributionId = "";
        String linkCode = "";
        boolean isNew = true;
        boolean deleted;
        long registerTime = System.currentTimeMillis();
        String imToken;
        final Map<String, Boolean> settings = new LinkedHashMap<>();
        final Set<String> schools = new LinkedHashSet<>();
        final Set<String> courses = new LinkedHashSet<>();
        final List<String> pushTokens = new ArrayList<>();
        final Map<String, String> device = new LinkedHashMap<>();
        com.google.gson.JsonObject generalConfig = new com.google.gson.JsonObject();   // REST user/*GeneralConfig

        Account(String id) {
            this.id = id;
            this.customId = id;
        }

        public String getNickname() {
            return nickname;
        }
    }

    /** A phone number or email that checkAccount saw, keyed by the temp token it handed out. */
    static final class Pending {
        String countryCode = "";
        String phone = "";
        String email = "";
        String code;
        long codeSentAt;
        String purpose = "";
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>();     // token -> account id
    final Map<String, Pending> pending = new LinkedHashMap<>();     // temp token -> identity
    final Map<String, String> lastCodes = new LinkedHashMap<>();    // phone/email -> last code sent
    final Map<String, Long> codeTimes = new LinkedHashMap<>();      // phone/email -> when it was sent
    final List<String> deleteReasons = new ArrayList<>();
    final List<String> reports = new ArrayList<>();
    final Map<String, Set<String>> hiddenRecommendations = new LinkedHashMap<>();
    final Map<String, OAuthRequest> oauthRequests = new LinkedHashMap<>();   // sequence -> request
    final Map<String, String> webLogins = new LinkedHashMap<>();    // web QR code -> account id

    Account accountByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = sessions.get(token);
        Account a = id == null ? null : accounts.get(id);
        return a == null || a.deleted ? null : a;
    }

    Account account(String id) {
        Account a = accounts.get(id);
        if (a == null) {
            for (Account x : accounts.values()) if (x.customId.equals(id)) return x;
        }
        return a;
    }

    Account findByPhone(String countryCode, String number) {
        for (Account a : accounts.values()) {
            if (!a.deleted && !number.isEmpty() && a.phone.equals(number) && a.countryCode.equals(countryCode)) return a;
        }
        return null;
    }

    Account findByEmail(String email) {
        for (Account a : accounts.values()) {
            if (!a.deleted && !email.isEmpty() && a.email.equalsIgnoreCase(email)) return a;
        }
        return null;
    }

    Account findByLinkCode(String code) {
        for (Account a : accounts.values()) if (!a.deleted && !code.isEmpty() && code.equals(a.linkCode)) return a;
        return null;
    }

    Account createAccount() {
        Account a = new Account(newId("u"));
        a.imToken = randomToken();
        accounts.put(a.id, a);
        return a;
    }

    String login(Account a) {
        String token = randomToken();
        sessions.put(token, a.id);
        return token;
    }

    /** The last verification code sent to a phone ("+cc number") or email, for tests and logs. */
    public static synchronized String lastCode(String target) {
        return get().lastCodes.get(target);
    }

    static String key(Pending p) {
        return p.email.isEmpty() ? "+" + p.countryCode + " " + p.phone : p.email.toLowerCase();
    }

    /** A third-party site's sign-in request, shown to the user by its sequence (QR code). */
    static final class OAuthRequest {
        String projectName = "";
        final List<String[]> scopes = new ArrayList<>();
        boolean decided;
        String approvedBy = "";
    }

    /** Registers a third-party sign-in request (what a web client would do) and returns its sequence. */
    public static synchronized String addOAuthRequest(String projectName, String... scopeNameThenDescription) {
        OAuthRequest o = new OAuthRequest();
        o.projectName = projectName;
        for (int i = 0; i + 1 < scopeNameThenDescription.length; i += 2) {
            o.scopes.add(new String[]{scopeNameThenDescription[i], scopeNameThenDescription[i + 1]});
        }
        String seq = get().randomToken();
        get().oauthRequests.put(seq, o);
        return seq;
    }

    /** The mini app directory, in the order published: {id, name, address, icon, auth status}. */
    final List<String[]> miniApps = new ArrayList<>();

    /** Publishes a mini app in the directory (what its operator does) and returns its id. */
    public static synchronized String addMiniApp(String name, String address, String icon, String authStatus) {
        String id = get().newId("mini");
        get().miniApps.add(new String[]{id, name, address, icon, authStatus});
        return id;
    }

    // ---------------------------------------------------------------- app, device, tracking

    int[] latestAppVersion = {0, 0, 0};
    final Map<String, List<String>> versionFeatures = new LinkedHashMap<>();
    final Map<String, String> online = new LinkedHashMap<>();               // account id -> app status
    final Map<String, Object> permissions = new LinkedHashMap<>();          // device id -> permissions
    final Map<String, List<Object>> trackEvents = new LinkedHashMap<>();    // context id -> events
    final List<String> notificationReports = new ArrayList<>();
    final Map<String, String[]> attributions = new LinkedHashMap<>();       // device id -> {attribution id, link}

    /** Notes an "app-version" header ("2.26.3"); versionControl reports the highest one seen. */
    void sawAppVersion(String v) {
        if (v == null) return;
        String[] p = v.trim().split("[.]");
        if (p.length < 3) return;
        try {
            int[] n = {Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2].replaceAll("\\D.*", ""))};
            for (int i = 0; i < 3; i++) {
                if (n[i] != latestAppVersion[i]) {
                    if (n[i] > latestAppVersion[i]) latestAppVersion = n;
                    return;
                }
            }
        } catch (NumberFormatException ignored) {
        }
    }

    // ---------------------------------------------------------------- files

    static final class StoredFile {
        final String id;
        final String owner;
        String name = "";
        String contentType = "application/octet-stream";
        byte[] data;
        boolean confirmed;
        int width;
        int height;

        StoredFile(String id, String owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    final Map<String, StoredFile> files = new LinkedHashMap<>();

    StoredFile newFile(String owner, String name) {
        StoredFile f = new StoredFile(newId("f"), owner);
        if (name != null) f.name = name;
        files.put(f.id, f);
        return f;
    }

    // ---------------------------------------------------------------- group chats

    static final class Member {
        final String userId;
        final long joinTime = System.currentTimeMillis();
        String inviter = "";
        String method = "CREATOR_INVITATION";   // how the member came in
        String nickname = "";
        boolean muted;

        Member(String userId) {
            this.userId = userId;
        }
    }

    static final class JoinRequest {
        final String userId;
        String inviter = "";
        String msg = "";
        String status = "PENDING";
        long time = System.currentTimeMillis();
        String type = "APPLY";

        JoinRequest(String userId) {
            this.userId = userId;
        }
    }

    static final class Group {
        final String id;
        String kind = "PRIVATE";                 // PRIVATE, SCHOOL, COURSE, PUBLIC
        String name = "";
        String owner;
        String schoolId = "";
        String courseId = "";
        final long createdTime = System.currentTimeMillis();
        String notice = "";
        String noticeEditor = "";
        long noticeTime;
        boolean joinApproval;
        boolean adminMessageOnly;
        boolean schoolEmailValidation;
        boolean memberCanAtAll = true;
        boolean memberCanUpdateGroupName = true;
        boolean memberCanUpdateGroupNotice;
        boolean dissolved;
        final Map<String, Member> members = new LinkedHashMap<>();
        final Set<String> admins = new LinkedHashSet<>();
        final Set<String> blacklist = new LinkedHashSet<>();
        final Map<String, JoinRequest> requests = new LinkedHashMap<>();
        final Map<String, String> codes = new LinkedHashMap<>();      // inviter -> code

        Group(String id, String owner) {
            this.id = id;
            this.owner = owner;
        }
    }

    final Map<String, Group> groups = new LinkedHashMap<>();
    final Map<String, String[]> groupCodes = new LinkedHashMap<>();  // code -> {group id, inviter}
    final Map<String, List<Object>> mergedMsgs = new LinkedHashMap<>();   // the contents as sent
    final Map<String, String> longMsgs = new LinkedHashMap<>();

    // ---------------------------------------------------------------- circle

    static final class CircleUser {
        final String accountId;
        final String circleUserId;
        String name = "";
        int gender;
        String bio = "";
        String pictureId = "";
        String email = "";
        String schoolId = "";
        final long createdTime = System.currentTimeMillis();
        String status = "UNLOCK_NEEDED";        // UNLOCKED, WAITLIST, UNLOCK_NEEDED
        long unlockRank;
        String invitedBy = "";
        final Set<String> notInterestedPosts = new LinkedHashSet<>();
        final Set<String> notInterestedUsers = new LinkedHashSet<>();
        final Map<String, Long> readTimes = new LinkedHashMap<>();   // LIKE / COMMENT / FOLLOW -> time
        final List<String> inviteCodes = new ArrayList<>();
        long codesRefreshed;

        CircleUser(String accountId, String circleUserId) {
            this.accountId = accountId;
            this.circleUserId = circleUserId;
        }
    }

    static final class Post {
        final String id;
        final String author;                    // circle user id
        String title = "";
        String content = "";
        final List<String> pictureIds = new ArrayList<>();
        final List<Object> tags = new ArrayList<>();   // the PostPictureTag messages as sent
        final List<String> topicIds = new ArrayList<>();
        String placeId = "";
        String videoId = "";
        final long createdTime = System.currentTimeMillis();
        long updatedTime = createdTime;
        boolean deleted;
        final Map<String, Long> likes = new LinkedHashMap<>();     // circle user id -> time
        long views;
        final List<String> reports = new ArrayList<>();

        Post(String id, String author) {
            this.id = id;
            this.author = author;
        }
    }

    static final class Comment {
        final String id;
        final String postId;
        final String author;
        String content = "";
        String replyTo = "";                     // comment id answered
        String root = "";                        // level-1 comment of the thread ("" for a level-1 comment)
        final long createdTime = System.currentTimeMillis();
        boolean deleted;
        final Map<String, Long> likes = new LinkedHashMap<>();

        Comment(String id, String postId, String author) {
            this.id = id;
            this.postId = postId;
            this.author = author;
        }
    }

    static final class Topic {
        final String id;
        final String name;
        final String creator;
        final long createdTime = System.currentTimeMillis();

        Topic(String id, String name, String creator) {
            this.id = id;
            this.name = name;
            this.creator = creator;
        }
    }

    final Map<String, CircleUser> circleUsers = new LinkedHashMap<>();     // circle user id -> user
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, Topic> topics = new LinkedHashMap<>();
    final Map<String, Long> follows = new LinkedHashMap<>();               // "a>b" -> time (a follows b)
    final Map<String, String[]> pictureTags = new LinkedHashMap<>();       // id -> {name, creator}
    final Map<String, String> circleInviteCodes = new LinkedHashMap<>();   // code -> owner circle user id
    final Map<String, String> circleEmailSessions = new LinkedHashMap<>(); // account id -> "email code school"

    CircleUser circleUserOf(String accountId) {
        for (CircleUser c : circleUsers.values()) if (c.accountId.equals(accountId)) return c;
        return null;
    }

    // ---------------------------------------------------------------- voice rooms and calls

    static final class RoomMember {
        final String userId;
        int role;                 // 1 moderator, 2 speaker, 3 audience
        boolean mute = true;
        long seqNum;
        long updated = System.currentTimeMillis();
        boolean invitedToSpeak;

        RoomMember(String userId, int role) {
            this.userId = userId;
            this.role = role;
        }
    }

    static final class Room {
        final String id;
        final long trtcRoomId;
        String name = "";
        int type = 1;
        final String owner;
        final long createdTime = System.currentTimeMillis();
        long updated = createdTime;
        boolean closed;
        final Map<String, RoomMember> members = new LinkedHashMap<>();
        final Map<String, Long> speakerRequests = new LinkedHashMap<>();
        final Map<String, String> shareCodes = new LinkedHashMap<>();   // user -> code
        final Map<String, Long> muteRequests = new LinkedHashMap<>();   // user -> last mute request number of their room screen

        Room(String id, long trtcRoomId, String owner) {
            this.id = id;
            this.trtcRoomId = trtcRoomId;
            this.owner = owner;
        }
    }

    static final class CallMember {
        final String userId;
        String inviter = "";
        String linkCode = "";
        String state = "INVITED";   // INVITED, JOINED, REJECTED, LEFT, KICKED
        final long createdTime = System.currentTimeMillis();

        CallMember(String userId) {
            this.userId = userId;
        }
    }

    static final class Call {
        final String id;
        final long roomId;
        String name = "";
        String dialType = "";
        String origin = "";
        String session = "";
        final String creator;
        String owner;
        final long createdTime = System.currentTimeMillis();
        boolean closed;
        final String linkCode;
        final Map<String, CallMember> members = new LinkedHashMap<>();

        Call(String id, long roomId, String creator, String linkCode) {
            this.id = id;
            this.roomId = roomId;
            this.creator = creator;
            this.owner = creator;
            this.linkCode = linkCode;
        }
    }

    final Map<String, Room> rooms = new LinkedHashMap<>();
    final Map<String, Call> calls = new LinkedHashMap<>();
    long nextTrtcRoom = 10_000;

    // ---------------------------------------------------------------- friends (REST)

    static final class Friendship {
        final String id;
        final String owner;
        final String friend;
        String remarks = "";
        boolean blockSource;
        boolean blockTarget;
        int source;
        final long addTime = System.currentTimeMillis();
        long updateTime = addTime;

        Friendship(String id, String owner, String friend) {
            this.id = id;
            this.owner = owner;
            this.friend = friend;
        }
    }

    static final class FriendRequest {
        final String id;
        final String from;
        final String to;
        String msg = "";
        String remarks = "";
        String status = "pending";
        int source;
        String sourceGroupName;
        final long applyTime = System.currentTimeMillis();
        long processTime;
        final List<String> replies = new ArrayList<>();
        final Set<String> hiddenFor = new LinkedHashSet<>();   // users who deleted it from their list

        FriendRequest(String id, String from, String to) {
            this.id = id;
            this.from = from;
            this.to = to;
        }
    }

    final Map<String, Friendship> friendships = new LinkedHashMap<>();   // owner + "/" + friend
    final Map<String, FriendRequest> friendRequests = new LinkedHashMap<>();

    Friendship friendship(String owner, String friend) {
        return friendships.get(owner + "/" + friend);
    }

    boolean areFriends(String a, String b) {
        return friendship(a, b) != null;
    }

    void befriend(String a, String b, int source) {
        if (friendship(a, b) == null) {
            Friendship f = new Friendship(newId("fs"), a, b);
            f.source = source;
            friendships.put(a + "/" + b, f);
        }
        if (friendship(b, a) == null) {
            Friendship f = new Friendship(newId("fs"), b, a);
            f.source = source;
            friendships.put(b + "/" + a, f);
        }
    }

    List<Friendship> friendsOf(String owner) {
        List<Friendship> out = new ArrayList<>();
        for (Friendship f : friendships.values()) if (f.owner.equals(owner)) out.add(f);
        return out;
    }
}
