/*
 * Local replacement of the app's backend, not the real server: fennelin.api.circle.v1.CircleService
 * - circle accounts (created, unlocked or wait-listed here), posts with pictures, topics, places and
 * picture tags, comments and replies, likes, follows, reports, and the like / comment / follower
 * notifications, all computed from Store.
 */
package fennelin.server;

import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each handler recomputes its reply on every call by scanning Store's maps, with no cached counts.
 * Follows are kept as keys of the form follower id, then ">", then followed id. Likes are maps
 * from a circle user id to a time. Notifications are rebuilt from these likes, comments and
 * follows and compared against per-type read times. meC, user, post and comment throw NOT_FOUND
 * before a handler reads a missing or deleted record, and deletion only sets a flag that the
 * listing code skips.
 */
final class CircleRpcs {
    private CircleRpcs() {
    }

    private static Store s() {
        return Store.get();
    }

    // ------------------------------------------------------------------ accounts

    /** The caller's circle account, or NOT_FOUND "circle account not found" (the app looks for that text). */
    static Store.CircleUser meC() {
        Store.CircleUser c = s().circleUserOf(Auth.me().id);
        if (c == null) throw Fail.notFound("circle account");
        return c;
    }

    static Store.CircleUser user(String circleUserId) {
        Store.CircleUser c = s().circleUsers.get(circleUserId);
        if (c == null) c = s().circleUserOf(circleUserId);
        if (c == null) throw Fail.notFound("circle account");
        return c;
    }

    static boolean follows(String a, String b) {
        return s().follows.containsKey(a + ">" + b);
    }

    static void picture(MessageLite.Builder b, String fileId) {
        Store.StoredFile f = s().files.get(fileId);
        Msg.set(b, "id", fileId);
        Msg.set(b, "originalWidth", f == null ? 0 : f.width);
        Msg.set(b, "originalHeight", f == null ? 0 : f.height);
        Msg.set(b, "url", Files.downloadUrl(fileId));
    }

    /** AccountInfo / AccountDetail as the viewer sees it. */
    static void account(MessageLite.Builder b, Store.CircleUser c, Store.CircleUser viewer) {
        Msg.set(b, "circleUserId", c.circleUserId);
        Msg.set(b, "loopUserId", c.accountId);
        Msg.set(b, "name", c.name);
        Msg.set(b, "userName", c.name);
        Msg.set(b, "userBio", c.bio);
        Msg.set(b, "gender", c.gender);
        Msg.set(b, "createdTime", c.createdTime);
        Msg.set(b, "email", c.email);
        if (!c.pictureId.isEmpty()) Msg.sub(b, "profilePicture", pb -> picture(pb, c.pictureId));
        Campus.School sc = Campus.school(c.schoolId);
        if (sc != null) Msg.sub(b, "school", sb -> CampusRpcs.school(sb, sc));
        if (viewer != null) {
            Msg.set(b, "follow.amIAFollowing", follows(viewer.circleUserId, c.circleUserId));
            Msg.set(b, "follow.amIFollowed", follows(c.circleUserId, viewer.circleUserId));
        }
        Msg.set(b, "registerStatus", "REGISTER_STATUS_ENUM_" + c.status);
        Msg.set(b, "accountStatus", "ACCOUNT_STATUS_ENUM_NORMAL");
        Msg.set(b, "circleUnlockRank", c.unlockRank);
    }

    static void stats(MessageLite.Builder b, Store.CircleUser c) {
        long likes = 0, posts = 0, followers = 0, followings = 0;
        for (Store.Post p : s().posts.values()) {
            if (!p.deleted && p.author.equals(c.circleUserId)) {
                posts++;
                likes += p.likes.size();
            }
        }
        for (String k : s().follows.keySet()) {
            if (k.endsWith(">" + c.circleUserId)) followers++;
            if (k.startsWith(c.circleUserId + ">")) followings++;
        }
        Msg.set(b, "likesCount", likes);
        Msg.set(b, "postsCount", posts);
        Msg.set(b, "postCount", posts);
        Msg.set(b, "followerCount", followers);
        Msg.set(b, "followersCount", followers);
        Msg.set(b, "followingCount", followings);
        Msg.set(b, "followingsCount", followings);
    }

    static void followFlags(MessageLite.Builder out, Store.CircleUser me, Store.CircleUser other) {
        Msg.set(out, "amIAFollowing", follows(me.circleUserId, other.circleUserId));
        Msg.set(out, "amIaFollowing", follows(me.circleUserId, other.circleUserId));
        Msg.set(out, "amIFollowed", follows(other.circleUserId, me.circleUserId));
    }

    // ------------------------------------------------------------------ posts

    static Store.Post post(String id) {
        Store.Post p = s().posts.get(id);
        if (p == null || p.deleted) throw Fail.notFound("post");
        return p;
    }

    static long commentCount(Store.Post p) {
        long n = 0;
        for (Store.Comment c : s().comments.values()) if (!c.deleted && c.postId.equals(p.id)) n++;
        return n;
    }

    static void topic(MessageLite.Builder b, Store.Topic t) {
        Msg.set(b, "topicId", t.id);
        Msg.set(b, "id", t.id);
        Msg.set(b, "topicName", t.name);
        Msg.set(b, "name", t.name);
        long n = 0;
        for (Store.Post p : s().posts.values()) if (!p.deleted && p.topicIds.contains(t.id)) n++;
        Msg.set(b, "postsCount", n);
        Msg.set(b, "totalPosts", n);
        Msg.set(b, "usedCount", n);
        long mentions = 0;
        for (Store.Comment c : s().comments.values()) if (!c.deleted && c.content.contains("#" + t.name)) mentions++;
        Msg.set(b, "mentionsCount", n + mentions);
    }

    /** PostDetail / PostInfo as the viewer sees it. */
    static void post(MessageLite.Builder b, Store.Post p, Store.CircleUser viewer) {
        Store.CircleUser author = s().circleUsers.get(p.author);
        Msg.set(b, "postId", p.id);
        Msg.set(b, "title", p.title);
        Msg.set(b, "content", p.content);
        Msg.set(b, "showContent", p.content.length() > 140 ? p.content.substring(0, 140) : p.content);
        if (author != null) Msg.sub(b, "author", ab -> account(ab, author, viewer));
        for (String pic : p.pictureIds) Msg.addNew(b, "pictures", pb -> picture(pb, pic));
        if (!p.pictureIds.isEmpty()) Msg.sub(b, "picture", pb -> picture(pb, p.pictureIds.get(0)));
        for (Object t : p.tags) Msg.add(b, "tags", t);
        for (String tid : p.topicIds) {
            Store.Topic t = s().topics.get(tid);
            if (t != null) Msg.addNew(b, "topics", tb -> topic(tb, t));
        }
        String[] place = MiscRpcs.placeById(p.placeId);
        if (place != null) Msg.sub(b, "place", pb -> MiscRpcs.place(pb, place));
        if (!p.videoId.isEmpty()) Msg.set(b, "videoUrl", Files.downloadUrl(p.videoId));
        Msg.set(b, "likesCount", p.likes.size());
        Msg.set(b, "didILike", viewer != null && p.likes.containsKey(viewer.circleUserId));
        Msg.set(b, "createdTime", p.createdTime);
        Msg.set(b, "lastUpdateTime", p.updatedTime);
        Msg.set(b, "status", p.deleted ? "RESOURCE_STATUS_ENUM_DELETED" : "RESOURCE_STATUS_ENUM_NORMAL");
        long comments = commentCount(p);
        Msg.set(b, "totalComments", comments);
        Msg.set(b, "commentsCount", comments);
        Msg.set(b, "viewCount", p.views);
    }

    private static void posts(MessageLite req, MessageLite.Builder out, List<Store.Post> all, Store.CircleUser viewer) {
        Paging pg = Paging.of(req, all.size());
        for (Store.Post p : pg.slice(all)) Msg.addNew(out, "posts", b -> post(b, p, viewer));
        pg.fill(out);
        Msg.set(out, "postsCount", all.size());
    }

    private static List<Store.Post> live(java.util.function.Predicate<Store.Post> keep) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : s().posts.values()) if (!p.deleted && keep.test(p)) out.add(p);
        out.sort(Comparator.comparingLong((Store.Post p) -> -p.createdTime));
        return out;
    }

    /** Latest post time among these app accounts' circle posts (0 when none). */
    static long latestPostTime(Collection<String> accountIds) {
        long latest = 0;
        for (Store.Post p : s().posts.values()) {
            Store.CircleUser c = s().circleUsers.get(p.author);
            if (!p.deleted && c != null && accountIds.contains(c.accountId)) latest = Math.max(latest, p.createdTime);
        }
        return latest;
    }

    private static void fillPost(Store.Post p, MessageLite req, Store.CircleUser me) {
        p.title = Msg.str(req, "title");
        p.content = Msg.str(req, "content");
        p.pictureIds.clear();
        for (String id : Msg.strings(req, "pictureIds")) {
            if (!id.isEmpty() && s().files.containsKey(id)) p.pictureIds.add(id);
        }
        p.topicIds.clear();
        for (String id : Msg.strings(req, "topicIds")) if (s().topics.containsKey(id)) p.topicIds.add(id);
        p.tags.clear();
        p.tags.addAll(Msg.list(req, "tags"));
        p.placeId = Msg.str(req, "placeId");
    }

    // ------------------------------------------------------------------ comments

    static Store.Comment comment(String id) {
        Store.Comment c = s().comments.get(id);
        if (c == null || c.deleted) throw Fail.notFound("comment");
        return c;
    }

    static void commentFields(MessageLite.Builder b, Store.Comment c, Store.CircleUser viewer) {
        Store.CircleUser author = s().circleUsers.get(c.author);
        Msg.set(b, "commentId", c.id);
        Msg.set(b, "postId", c.postId);
        Msg.set(b, "content", c.deleted ? "" : c.content);
        Msg.set(b, "createdTime", c.createdTime);
        Msg.set(b, "didILike", viewer != null && c.likes.containsKey(viewer.circleUserId));
        Msg.set(b, "likesCount", c.likes.size());
        Msg.set(b, "status", c.deleted ? "RESOURCE_STATUS_ENUM_DELETED" : "RESOURCE_STATUS_ENUM_NORMAL");
        if (author != null) Msg.sub(b, "user", ub -> account(ub, author, viewer));
        Store.Post post = s().posts.get(c.postId);
        Msg.set(b, "didAuthorLike", post != null && c.likes.containsKey(post.author));
        Store.Comment to = s().comments.get(c.replyTo);
        Store.CircleUser toUser = to == null ? null : s().circleUsers.get(to.author);
        if (toUser != null) {
            Msg.setEither(b, "replyTo", toUser.circleUserId, rb -> {
                account(rb, toUser, viewer);
                Msg.set(rb, "id", to.id);
            });
        }
    }

    /** A level-1 comment with its replies. */
    static void thread(MessageLite.Builder b, Store.Comment c, Store.CircleUser viewer) {
        commentFields(b, c, viewer);
        for (Store.Comment r : s().comments.values()) {
            if (!r.deleted && c.id.equals(r.root)) {
                Msg.addNew(b, "lvl2Reply", rb -> commentFields(rb, r, viewer));
                Msg.addNew(b, "lvl2ReplyList", rb -> commentFields(rb, r, viewer));
                Msg.addNew(b, "lvl2Replies", rb -> commentFields(rb, r, viewer));
            }
        }
    }

    // ------------------------------------------------------------------ notifications

    static final class Note {
        final String type;       // LIKE, COMMENT, FOLLOW
        final String actor;
        final long time;
        Store.Post post;
        Store.Comment comment;   // the comment liked, or the new comment

        Note(String type, String actor, long time) {
            this.type = type;
            this.actor = actor;
            this.time = time;
        }
    }

    /** Everything that happened to me, newest first (computed from likes, comments and follows). */
    static List<Note> notes(Store.CircleUser me, String type) {
        List<Note> out = new ArrayList<>();
        if (type.equals("LIKE")) {
            for (Store.Post p : s().posts.values()) {
                if (p.deleted || !p.author.equals(me.circleUserId)) continue;
                for (Map.Entry<String, Long> l : p.likes.entrySet()) {
                    if (l.getKey().equals(me.circleUserId)) continue;
                    Note n = new Note("LIKE", l.getKey(), l.getValue());
                    n.post = p;
                    out.add(n);
                }
            }
            for (Store.Comment c : s().comments.values()) {
                if (c.deleted || !c.author.equals(me.circleUserId)) continue;
                for (Map.Entry<String, Long> l : c.likes.entrySet()) {
                    if (l.getKey().equals(me.circleUserId)) continue;
                    Note n = new Note("LIKE", l.getKey(), l.getValue());
                    n.post = s().posts.get(c.postId);
                    n.comment = c;
                    out.add(n);
                }
            }
        } else if (type.equals("COMMENT")) {
            for (Store.Comment c : s().comments.values()) {
                if (c.deleted || c.author.equals(me.circleUserId)) continue;
                Store.Post p = s().posts.get(c.postId);
                Store.Comment to = s().comments.get(c.replyTo);
                boolean mine = to != null ? to.author.equals(me.circleUserId) : p != null && p.author.equals(me.circleUserId);
                if (!mine || p == null) continue;
                Note n = new Note("COMMENT", c.author, c.createdTime);
                n.post = p;
                n.comment = c;
                out.add(n);
            }
        } else {
            for (Map.Entry<String, Long> f : s().follows.entrySet()) {
                String[] ab = f.getKey().split(">");
                if (ab[1].equals(me.circleUserId)) out.add(new Note("FOLLOW", ab[0], f.getValue()));
            }
        }
        out.sort(Comparator.comparingLong((Note n) -> -n.time));
        return out;
    }

    static long unread(Store.CircleUser me, String type) {
        long since = me.readTimes.getOrDefault(type, 0L);
        long n = 0;
        for (Note x : notes(me, type)) if (x.time > since) n++;
        return n;
    }

    private static void note(MessageLite.Builder b, Note n, Store.CircleUser me) {
        Store.CircleUser actor = s().circleUsers.get(n.actor);
        if (actor != null) Msg.sub(b, "user", ub -> account(ub, actor, me));
        Msg.set(b, "notificationTime", n.time);
        Msg.set(b, "createdTime", n.time);
        if (n.post != null) {
            Store.Post p = n.post;
            Msg.setEither(b, "post", p.id, pb -> post(pb, p, me));
            Msg.set(b, "postId", p.id);
        }
        if (n.comment != null) {
            Store.Comment c = n.comment;
            Msg.setEither(b, "comment", c.id, cb -> commentFields(cb, c, me));
            Store.Comment root = s().comments.get(c.root.isEmpty() ? c.id : c.root);
            if (root != null) Msg.setEither(b, "lvl1Comment", root.id, cb -> commentFields(cb, root, me));
            Store.Comment to = s().comments.get(c.replyTo);
            if (to != null) Msg.setEither(b, "replyComment", to.id, cb -> commentFields(cb, to, me));
            if (!c.root.isEmpty()) Msg.setEither(b, "lvl2Comment", c.id, cb -> commentFields(cb, c, me));
            Msg.set(b, "type", n.type.equals("LIKE") || !c.replyTo.isEmpty()
                    ? "NOTIFICATION_POST_TYPE_ENUM_UNSPECIFIED" : "NOTIFICATION_POST_TYPE_ENUM_POST");
        } else {
            Msg.set(b, "type", "NOTIFICATION_POST_TYPE_ENUM_POST");
        }
    }

    private static void noteList(MessageLite req, MessageLite.Builder out, Store.CircleUser me, String type, String field) {
        List<Note> all = notes(me, type);
        Paging pg = Paging.of(req, all.size());
        for (Note n : pg.slice(all)) Msg.addNew(out, field, b -> note(b, n, me));
        pg.fill(out);
        Msg.set(out, "lastReadTime", me.readTimes.getOrDefault(type, 0L));
        Msg.set(out, field + "Count", all.size());
    }

    // ------------------------------------------------------------------ handlers

    static final String[][] REPORT_REASONS = {
            {"1", "Spam"}, {"2", "Nudity or sexual content"}, {"3", "Hate speech"},
            {"4", "Violence"}, {"5", "False information"}, {"6", "Something else"},
    };

    static void register(Registry r) {
        r.unary("CircleService/GetCurrentAccount", (req, out) -> {
            Store.CircleUser me = meC();
            Msg.sub(out, "user", b -> account(b, me, me));
        });
        r.unary("CircleService/GetCircleAccount", (req, out) -> {
            // Someone who hasn't signed up for the circle yet: not activated (the app then offers the wait list).
            if (s().circleUserOf(Auth.me().id) == null) {
                Msg.set(out, "user.loopUserId", Auth.me().id);
                Msg.set(out, "user.registerStatus", "REGISTER_STATUS_ENUM_UNACTIVATED");
                return;
            }
            Store.CircleUser me = meC();
            Msg.sub(out, "user", b -> account(b, me, me));
        });

        r.unary("CircleService/CreateNewAccount", (req, out) -> {
            Store.Account a = Auth.me();
            Store.CircleUser c = s().circleUserOf(a.id);
            if (c == null) {
                c = new Store.CircleUser(a.id, "cu" + a.id);
                s().circleUsers.put(c.circleUserId, c);
            }
            String name = Msg.str(req, "name").trim();
            c.name = name.isEmpty() ? a.nickname : name;
            c.gender = Msg.enumNum(req, "gender");
            c.pictureId = Msg.str(req, "pictureId");
            for (Campus.Enrolment e : CampusRpcs.enrolments(a).values()) if (e.status == 3) c.schoolId = e.schoolId;
            String code = Msg.str(req, "inviteCode");
            if (!code.isEmpty() && s().circleInviteCodes.containsKey(code)) {
                c.invitedBy = s().circleInviteCodes.remove(code);
                unlock(c);
            }
            Store.CircleUser made = c;
            Msg.sub(out, "user", b -> account(b, made, made));
        });

        r.unary("CircleService/UpdateAccountInfo", (req, out) -> {
            Store.CircleUser me = meC();
            if (Msg.has(req, "name")) me.name = Msg.str(req, "name.name").isEmpty() ? Msg.str(req, "name") : Msg.str(req, "name.name");
            if (Msg.has(req, "userBio")) me.bio = Msg.str(req, "userBio.userBio").isEmpty() ? Msg.str(req, "userBio") : Msg.str(req, "userBio.userBio");
            if (Msg.has(req, "gender")) me.gender = Msg.enumNum(req, "gender.gender") > 0 ? Msg.enumNum(req, "gender.gender") : Msg.enumNum(req, "gender");
            if (Msg.has(req, "pictureId")) me.pictureId = Msg.str(req, "pictureId");
            if (Msg.has(req, "profilePic")) me.pictureId = Msg.str(req, "profilePic.pictureId");
            Msg.sub(out, "user", b -> account(b, me, me));
        });

        r.unary("CircleService/GetAccountInfo", (req, out) -> {
            Store.CircleUser me = meC();
            Store.CircleUser c = user(Msg.str(req, "circleUserId"));
            Msg.sub(out, "user", b -> account(b, c, me));
        });

        r.unary("CircleService/GetUserCircle", (req, out) -> {
            Store.CircleUser me = s().circleUserOf(Auth.me().id);
            Store.CircleUser c = s().circleUserOf(Msg.str(req, "loopUserId"));
            if (c == null) throw Fail.notFound("circle account");
            Msg.set(out, "circleUserId", c.circleUserId);
            Msg.sub(out, "user", b -> account(b, c, me));
        });

        r.unary("CircleService/GetAccountStats", (req, out) -> {
            Store.CircleUser me = meC();
            Store.CircleUser c = user(Msg.str(req, "circleUserId").isEmpty() ? me.circleUserId : Msg.str(req, "circleUserId"));
            Msg.sub(out, "stats", b -> stats(b, c));
            followFlags(out, me, c);
        });

        r.unary("CircleService/AccountFollowStatus", (req, out) -> {
            Store.CircleUser me = meC();
            followFlags(out, me, user(Msg.str(req, "circleUserId")));
        });

        r.unary("CircleService/Follow", (req, out) -> {
            Store.CircleUser me = meC();
            Store.CircleUser c = user(Msg.str(req, "circleUserId"));
            if (c == me) throw Fail.invalid("you can't follow yourself");
            s().follows.putIfAbsent(me.circleUserId + ">" + c.circleUserId, System.currentTimeMillis());
            followFlags(out, me, c);
        });

        r.unary("CircleService/UnFollow", (req, out) -> {
            Store.CircleUser me = meC();
            Store.CircleUser c = user(Msg.str(req, "circleUserId"));
            s().follows.remove(me.circleUserId + ">" + c.circleUserId);
            followFlags(out, me, c);
        });

        r.unary("CircleService/GetFollowings", (req, out) -> {
            Store.CircleUser me = meC();
            String who = Msg.str(req, "circleUserId").isEmpty() ? me.circleUserId : Msg.str(req, "circleUserId");
            List<Store.CircleUser> all = new ArrayList<>();
            for (String k : s().follows.keySet()) if (k.startsWith(who + ">")) all.add(s().circleUsers.get(k.substring(who.length() + 1)));
            Paging pg = Paging.of(req, all.size());
            for (Store.CircleUser c : pg.slice(all)) Msg.addNew(out, "users", b -> account(b, c, me));
            pg.fill(out);
        });

        r.unary("CircleService/GetFollowers", (req, out) -> {
            Store.CircleUser me = meC();
            String who = Msg.str(req, "circleUserId").isEmpty() ? me.circleUserId : Msg.str(req, "circleUserId");
            List<Store.CircleUser> all = new ArrayList<>();
            for (String k : s().follows.keySet()) if (k.endsWith(">" + who)) all.add(s().circleUsers.get(k.substring(0, k.indexOf('>'))));
            Paging pg = Paging.of(req, all.size());
            for (Store.CircleUser c : pg.slice(all)) Msg.addNew(out, "users", b -> account(b, c, me));
            pg.fill(out);
        });

        r.unary("CircleService/GetPicturesUploadURL", (req, out) -> {
            Store.Account a = Auth.me();
            for (Object d : Msg.list(req, "descs")) {
                Store.StoredFile f = s().newFile(a.id, Msg.enumName(d, "category"));
                f.width = (int) Msg.num(d, "width");
                f.height = (int) Msg.num(d, "height");
                f.contentType = "image/jpeg";
                Msg.addNew(out, "pictures", b -> {
                    Msg.set(b, "id", f.id);
                    Msg.set(b, "uploadUrl", Files.uploadUrl(f.id));
                    Msg.put(b, "headers", "Content-Type", "image/jpeg");
                });
            }
        });

        r.unary("CircleService/GetPicturesURL", (req, out) -> {
            Auth.me();
            for (Object d : Msg.list(req, "descs")) {
                Store.StoredFile f = Files.find(Msg.str(d, "id"));
                if (f == null) throw Fail.notFound("picture");
                Msg.addNew(out, "pictures", b -> {
                    Msg.set(b, "id", f.id);
                    Msg.set(b, "url", Files.downloadUrl(f.id));
                });
            }
        });

        r.unary("CircleService/CreateNewPost", (req, out) -> {
            Store.CircleUser me = meC();
            if (!"UNLOCKED".equals(me.status)) throw Fail.denied("unlock the circle first");
            Store.Post p = new Store.Post(s().newId("p"), me.circleUserId);
            fillPost(p, req, me);
            if (p.pictureIds.isEmpty() && p.content.trim().isEmpty() && p.title.trim().isEmpty()) throw Fail.invalid("empty post");
            s().posts.put(p.id, p);
            Msg.sub(out, "post", b -> post(b, p, me));
        });

        r.unary("CircleService/UpdatePost", (req, out) -> {
            Store.CircleUser me = meC();
            Store.Post p = post(Msg.str(req, "postId"));
            if (!p.author.equals(me.circleUserId)) throw Fail.denied("not your post");
            fillPost(p, req, me);
            p.updatedTime = System.currentTimeMillis();
            Msg.sub(out, "post", b -> post(b, p, me));
        });

        r.unary("CircleService/DeletePost", (req, out) -> {
            Store.CircleUser me = meC();
            Store.Post p = post(Msg.str(req, "postId"));
            if (!p.author.equals(me.circleUserId)) throw Fail.denied("not your post");
            p.deleted = true;
        });

        r.unary("CircleService/GetPostDetail", (req, out) -> {
            Store.CircleUser me = s().circleUserOf(Auth.me().id);
            Store.Post p = post(Msg.str(req, "postId"));
            Msg.sub(out, "post", b -> post(b, p, me));
        });

        r.unary("CircleService/GetPosts", (req, out) -> {
            Store.CircleUser me = meC();
            Store.CircleUser c = user(Msg.str(req, "circleUserId").isEmpty() ? me.circleUserId : Msg.str(req, "circleUserId"));
            boolean liked = Msg.enumName(req, "type").endsWith("LIKED_POSTS");
            posts(req, out, live(p -> liked ? p.likes.containsKey(c.circleUserId) : p.author.equals(c.circleUserId)), me);
            Msg.sub(out, "stats", b -> stats(b, c));
            followFlags(out, me, c);
        });

        r.unary("CircleService/GetExplorePosts", (req, out) -> {
            // A user without a circle account sees the explore page too.
            Store.CircleUser me = s().circleUserOf(Auth.me().id);
            String tag = Msg.str(req, "tagId");
            List<Store.Post> all = live(p -> (me == null || !p.author.equals(me.circleUserId) && !me.notInterestedPosts.contains(p.id)
                    && !me.notInterestedUsers.contains(p.author)) && (tag.isEmpty() || p.topicIds.contains(tag)));
            all.sort(Comparator.comparingLong((Store.Post p) -> -(p.likes.size() * 3600_000L + p.createdTime)));
            posts(req, out, all, me);
            Msg.set(out, "recommendationId", s().newId("rec"));
        });

        r.unary("CircleService/GetFollowPosts", (req, out) -> {
            Store.CircleUser me = meC();
            posts(req, out, live(p -> p.author.equals(me.circleUserId) || follows(me.circleUserId, p.author)), me);
        });

        r.unary("CircleService/GetTopicPosts", (req, out) -> {
            Store.CircleUser me = s().circleUserOf(Auth.me().id);
            String topic = Msg.str(req, "topicId");
            if (!s().topics.containsKey(topic)) throw Fail.notFound("topic");
            posts(req, out, live(p -> p.topicIds.contains(topic)), me);
        });

        r.unary("CircleService/GetPostsFromLocation", (req, out) -> {
            Store.CircleUser me = s().circleUserOf(Auth.me().id);
            String place = Msg.str(req, "placeId");
            posts(req, out, live(p -> !p.placeId.isEmpty() && p.placeId.equals(place)), me);
        });

        r.unary("CircleService/GetRecentPostUpdatedUserFromUserIDs", (req, out) -> {
            Auth.me();
            for (String id : Msg.ids(req, "userIds")) {
                long t = latestPostTime(List.of(id));
                if (t > 0) Msg.put(out, "postUpdated", id, t);
            }
        });

        r.unary("CircleService/CreateNewComment", (req, out) -> {
            Store.CircleUser me = meC();
            Store.Post p = post(Msg.str(req, "postId"));
            String content = Msg.str(req, "content").trim();
            if (content.isEmpty()) throw Fail.invalid("empty comment");
            Store.Comment c = new Store.Comment(s().newId("cm"), p.id, me.circleUserId);
            c.content = content;
            String to = Msg.str(req, "replyToCommentId");
            if (!to.isEmpty()) {
                Store.Comment parent = comment(to);
                c.replyTo = parent.id;
                c.root = parent.root.isEmpty() ? parent.id : parent.root;
            }
            s().comments.put(c.id, c);
            Msg.set(out, "commentId", c.id);
            Msg.set(out, "createdTime", c.createdTime);
            Msg.setEither(out, "comment", c.id, b -> commentFields(b, c, me));
            if (!c.replyTo.isEmpty()) Msg.setEither(out, "reply", c.id, b -> commentFields(b, c, me));
        });

        r.unary("CircleService/DeleteComment", (req, out) -> {
            Store.CircleUser me = meC();
            Store.Comment c = comment(Msg.str(req, "commentId"));
            Store.Post p = s().posts.get(c.postId);
            if (!c.author.equals(me.circleUserId) && (p == null || !p.author.equals(me.circleUserId))) throw Fail.denied("not your comment");
            c.deleted = true;
        });

        r.unary("CircleService/GetComments", (req, out) -> {
            Store.CircleUser me = s().circleUserOf(Auth.me().id);
            Store.Post p = post(Msg.str(req, "postId"));
            List<Store.Comment> roots = new ArrayList<>();
            for (Store.Comment c : s().comments.values()) if (!c.deleted && c.postId.equals(p.id) && c.root.isEmpty()) roots.add(c);
            Paging pg = Paging.of(req, roots.size());
            for (Store.Comment c : pg.slice(roots)) Msg.addNew(out, "comments", b -> thread(b, c, me));
            pg.fill(out);
            Msg.set(out, "totalCount", commentCount(p));
        });

        r.unary("CircleService/GetCommentContext", (req, out) -> {
            Store.CircleUser me = s().circleUserOf(Auth.me().id);
            Store.Comment c = comment(Msg.str(req, "commentId"));
            Store.Comment root = c.root.isEmpty() ? c : s().comments.get(c.root);
            Msg.setEither(out, "comment", root.id, b -> thread(b, root, me));
            Msg.set(out, "postId", c.postId);
        });

        r.unary("CircleService/CreateNewLike", (req, out) -> {
            Store.CircleUser me = meC();
            String id = Msg.str(req, "targetId");
            if (Msg.enumName(req, "type").endsWith("COMMENT")) comment(id).likes.putIfAbsent(me.circleUserId, System.currentTimeMillis());
            else post(id).likes.putIfAbsent(me.circleUserId, System.currentTimeMillis());
        });

        r.unary("CircleService/CancelLike", (req, out) -> {
            Store.CircleUser me = meC();
            String id = Msg.str(req, "targetId");
            if (Msg.enumName(req, "type").endsWith("COMMENT")) comment(id).likes.remove(me.circleUserId);
            else post(id).likes.remove(me.circleUserId);
        });

        r.unary("CircleService/CreateNewTopic", (req, out) -> {
            Store.CircleUser me = meC();
            String name = Msg.str(req, "topicName").trim().replaceFirst("^#", "");
            if (name.isEmpty()) throw Fail.invalid("empty topic");
            Store.Topic t = null;
            for (Store.Topic x : s().topics.values()) if (x.name.equalsIgnoreCase(name)) t = x;
            if (t == null) {
                t = new Store.Topic(s().newId("t"), name, me.circleUserId);
                s().topics.put(t.id, t);
            }
            Store.Topic made = t;
            Msg.sub(out, "topic", b -> topic(b, made));
        });

        r.unary("CircleService/SearchTopic", (req, out) -> {
            Auth.me();
            String k = Msg.str(req, "topicName").trim().replaceFirst("^#", "").toLowerCase(Locale.ROOT);
            List<Store.Topic> all = new ArrayList<>();
            for (Store.Topic t : s().topics.values()) if (t.name.toLowerCase(Locale.ROOT).contains(k)) all.add(t);
            Paging pg = Paging.of(req, all.size());
            for (Store.Topic t : pg.slice(all)) Msg.addNew(out, "topics", b -> topic(b, t));
            pg.fill(out);
            for (Store.Topic t : all) if (t.name.equalsIgnoreCase(k)) Msg.sub(out, "topic", b -> topic(b, t));
        });

        r.unary("CircleService/GetRecommendedTopics", (req, out) -> {
            Auth.me();
            List<Store.Topic> all = topTopics();
            Paging pg = Paging.of(req, all.size());
            for (Store.Topic t : pg.slice(all)) Msg.addNew(out, "topics", b -> topic(b, t));
            pg.fill(out);
        });

        r.unary("CircleService/GetExploreTags", (req, out) -> {
            Auth.me();
            for (Store.Topic t : topTopics()) {
                Msg.addNew(out, "tags", b -> {
                    Msg.set(b, "id", t.id);
                    Msg.set(b, "name", t.name);
                });
            }
        });

        r.unary("CircleService/CreatePostPictureTag", (req, out) -> {
            Store.CircleUser me = meC();
            String name = Msg.str(req, "name").trim();
            if (name.isEmpty()) throw Fail.invalid("empty tag");
            String id = null;
            for (Map.Entry<String, String[]> e : s().pictureTags.entrySet()) if (e.getValue()[0].equalsIgnoreCase(name)) id = e.getKey();
            if (id == null) {
                id = s().newId("pt");
                s().pictureTags.put(id, new String[]{name, me.circleUserId});
            }
            String tagId = id;
            Msg.addNew(out, "tags", b -> pictureTag(b, tagId));
            Msg.sub(out, "tag", b -> pictureTag(b, tagId));
        });

        r.unary("CircleService/SearchPostPictureTags", (req, out) -> {
            Auth.me();
            String k = Msg.str(req, "searchContent").trim().toLowerCase(Locale.ROOT);
            List<String> all = new ArrayList<>();
            for (Map.Entry<String, String[]> e : s().pictureTags.entrySet()) if (e.getValue()[0].toLowerCase(Locale.ROOT).contains(k)) all.add(e.getKey());
            Paging pg = Paging.of(req, all.size());
            for (String id : pg.slice(all)) Msg.addNew(out, "tags", b -> pictureTag(b, id));
            pg.fill(out);
        });

        r.unary("CircleService/ReportNotInterested", (req, out) -> {
            Store.CircleUser me = meC();
            String id = Msg.str(req, "targetId");
            if (Msg.enumName(req, "type").endsWith("USER")) me.notInterestedUsers.add(id);
            else me.notInterestedPosts.add(id);
        });

        r.unary("CircleService/ReportPost", (req, out) -> {
            Store.CircleUser me = meC();
            String id = Msg.str(req, "targetId");
            String note = me.circleUserId + " " + Msg.strings(req, "reasonIds") + " " + Msg.str(req, "userNote");
            if (Msg.enumName(req, "type").endsWith("COMMENT")) {
                Store.Comment c = comment(id);
                post(c.postId).reports.add("comment " + c.id + ": " + note);
            } else {
                post(id).reports.add(note);
            }
        });

        r.unary("CircleService/GetReportPostReason", (req, out) -> {
            for (String[] reason : REPORT_REASONS) {
                Msg.addNew(out, "reasons", b -> {
                    Msg.set(b, "id", reason[0]);
                    Msg.set(b, "reason", reason[1]);
                    Msg.set(b, "content", reason[1]);
                    Msg.set(b, "desc", reason[1]);
                });
            }
        });

        r.unary("CircleService/ReportPostsShow", (req, out) -> Auth.me());
        r.unary("CircleService/ReportPostsView", (req, out) -> {
            Auth.me();
            for (Object v : Msg.list(req, "views")) {
                Store.Post p = s().posts.get(Msg.str(v, "postId"));
                if (p != null) p.views++;
            }
        });

        r.unary("CircleService/UpdateReadNotificationTime", (req, out) -> {
            Store.CircleUser me = meC();
            String type = Msg.enumName(req, "type");
            String key = type.endsWith("LIKE") ? "LIKE" : type.endsWith("COMMENT") ? "COMMENT" : "FOLLOW";
            long t = Msg.num(req, "lastReadTime");
            me.readTimes.put(key, Math.max(me.readTimes.getOrDefault(key, 0L), t > 0 ? t : System.currentTimeMillis()));
        });

        r.unary("CircleService/GetUnreadNotificationCounts", (req, out) -> {
            Store.CircleUser me = meC();
            Msg.set(out, "likeUnreadCount", unread(me, "LIKE"));
            Msg.set(out, "commentUnreadCount", unread(me, "COMMENT"));
            Msg.set(out, "followUnreadCount", unread(me, "FOLLOW"));
        });

        r.unary("CircleService/GetNotificationLikes", (req, out) -> noteList(req, out, meC(), "LIKE", "likes"));
        r.unary("CircleService/GetNotificationComments", (req, out) -> noteList(req, out, meC(), "COMMENT", "comments"));
        r.unary("CircleService/GetNotificationFollowers", (req, out) -> noteList(req, out, meC(), "FOLLOW", "followers"));

        r.unary("CircleService/GetRecommendedCircleUser", (req, out) -> {
            Store.CircleUser me = meC();
            List<Store.CircleUser> all = new ArrayList<>();
            for (Store.CircleUser c : s().circleUsers.values()) {
                if (c != me && !follows(me.circleUserId, c.circleUserId) && !me.notInterestedUsers.contains(c.circleUserId)) all.add(c);
            }
            Map<String, Long> followers = new LinkedHashMap<>();
            for (String k : s().follows.keySet()) followers.merge(k.substring(k.indexOf('>') + 1), 1L, Long::sum);
            all.sort(Comparator.comparingLong((Store.CircleUser c) -> -followers.getOrDefault(c.circleUserId, 0L)));
            for (Store.CircleUser c : all.subList(0, Math.min(20, all.size()))) {
                Msg.addNew(out, "users", b -> {
                    if (Msg.fieldClass(b, "user") != null) {
                        Msg.sub(b, "user", ub -> account(ub, c, me));
                        Msg.set(b, "followerCount", followers.getOrDefault(c.circleUserId, 0L));
                        long views = 0;
                        int pics = 0;
                        for (Store.Post p : live(p -> p.author.equals(c.circleUserId))) {
                            views += p.views;
                            for (String pic : p.pictureIds) {
                                if (pics++ < 3) Msg.addNew(b, "pictures", pb -> picture(pb, pic));
                            }
                        }
                        Msg.set(b, "viewCount", views);
                    } else {
                        account(b, c, me);
                    }
                });
            }
        });

        r.unary("CircleService/GetUnlockCircleTotalCount", (req, out) -> {
            long n = 0;
            for (Store.CircleUser c : s().circleUsers.values()) if ("UNLOCKED".equals(c.status)) n++;
            Msg.set(out, "totalCount", n);
        });

        r.unary("CircleService/UnlockCircle", (req, out) -> {
            Store.CircleUser me = meC();
            String code = Msg.str(req, "inviteCode");
            if (!code.isEmpty()) {
                String owner = s().circleInviteCodes.remove(code);
                if (owner == null) throw Fail.invalid("invalid invite code");
                me.invitedBy = owner;
            }
            unlock(me);
            Msg.sub(out, "user", b -> account(b, me, me));
        });

        r.unary("CircleService/JoinToWaitList", (req, out) -> {
            Store.Account a = Auth.me();
            if (s().circleUserOf(a.id) == null) {
                // Joining the wait list signs up for the circle: the account waits, named as in the app.
                Store.CircleUser c = new Store.CircleUser(a.id, "cu" + a.id);
                c.name = a.nickname;
                for (Campus.Enrolment e : CampusRpcs.enrolments(a).values()) if (e.status == 3) c.schoolId = e.schoolId;
                s().circleUsers.put(c.circleUserId, c);
            }
            Store.CircleUser me = meC();
            if (!"UNLOCKED".equals(me.status)) me.status = "WAITLIST";
        });

        r.unary("CircleService/GetMyInviteCodes", (req, out) -> {
            Store.CircleUser me = meC();
            long week = 7L * 24 * 3600_000;
            if (me.codesRefreshed == 0 || System.currentTimeMillis() - me.codesRefreshed > week) {
                for (String c : me.inviteCodes) s().circleInviteCodes.remove(c);
                me.inviteCodes.clear();
                for (int i = 0; i < 3; i++) {
                    String c = s().randomToken().substring(0, 8).toUpperCase(Locale.ROOT);
                    me.inviteCodes.add(c);
                    s().circleInviteCodes.put(c, me.circleUserId);
                }
                me.codesRefreshed = System.currentTimeMillis();
            }
            for (String c : me.inviteCodes) {
                boolean used = !s().circleInviteCodes.containsKey(c);
                Msg.addNew(out, "codes", b -> {
                    Msg.set(b, "code", c);
                    Msg.set(b, "status", used ? "STATUS_ENUM_USED" : "STATUS_ENUM_UNUSED");
                });
            }
            Msg.set(out, "nextRefreshTime", me.codesRefreshed + week);
        });

        r.unary("CircleService/ValidateInviteCode", (req, out) -> {
            boolean ok = s().circleInviteCodes.containsKey(Msg.str(req, "inviteCode")) || s().circleInviteCodes.containsKey(Msg.str(req, "code"));
            Msg.set(out, "valid", ok);
            if (!ok) Errors.fail(out, Errors.CREATE_ACCOUNT, 2, "invite code used");
        });

        r.unary("CircleService/GetUsersInvitedByMe", (req, out) -> {
            Store.CircleUser me = meC();
            long n = 0;
            for (Store.CircleUser c : s().circleUsers.values()) {
                if (me.circleUserId.equals(c.invitedBy)) {
                    n++;
                    Msg.addNew(out, "users", b -> account(b, c, me));
                }
            }
            Msg.set(out, "totalCount", n);
        });

        r.unary("CircleService/SendEmailOTP", (req, out) -> {
            Store.Account a = Auth.me();
            String email = (Msg.has(req, "email.address") ? Msg.str(req, "email.address") : Msg.str(req, "email")).trim();
            Campus.School sc = Campus.schoolByEmail(email);
            if (sc == null) {
                Errors.fail(out, Errors.SEND_EMAIL_OTP, CampusRpcs.NOT_SCHOOL_EMAIL, "not a school email");
                return;
            }
            String code = s().newCode();
            System.err.println("[local-backend] circle verification code for " + email + ": " + code);
            String session = s().randomToken();
            s().circleEmailSessions.put(a.id, email + " " + code + " " + sc.id);
            Msg.set(out, "registrationSessionId", session);
        });

        r.unary("CircleService/VerifyEmailOTP", (req, out) -> {
            Store.Account a = Auth.me();
            String sess = s().circleEmailSessions.get(a.id);
            String[] p = sess == null ? null : sess.split(" ");
            if (p == null || !p[1].equals(Msg.str(req, "otp").trim())) {
                Errors.fail(out, "fennelin.api.circle.v1.VerifyEmailOTPError", 2, "invalid code");
                return;
            }
            s().circleEmailSessions.remove(a.id);
            Campus.Enrolment e = CampusRpcs.enrolments(a).computeIfAbsent(p[2], Campus.Enrolment::new);
            e.email = p[0];
            e.status = 3;
            a.schools.add(p[2]);
            Store.CircleUser c = s().circleUserOf(a.id);
            if (c != null) {
                c.email = p[0];
                c.schoolId = p[2];
            }
        });
    }

    static void unlock(Store.CircleUser c) {
        if ("UNLOCKED".equals(c.status)) return;
        long n = 0;
        for (Store.CircleUser x : s().circleUsers.values()) if ("UNLOCKED".equals(x.status)) n++;
        c.status = "UNLOCKED";
        c.unlockRank = n + 1;
    }

    static List<Store.Topic> topTopics() {
        Map<String, Long> uses = new LinkedHashMap<>();
        for (Store.Post p : s().posts.values()) {
            if (!p.deleted) for (String t : p.topicIds) uses.merge(t, 1L, Long::sum);
        }
        List<Store.Topic> all = new ArrayList<>(s().topics.values());
        all.sort(Comparator.comparingLong((Store.Topic t) -> -uses.getOrDefault(t.id, 0L)));
        return all;
    }

    static void pictureTag(MessageLite.Builder b, String id) {
        String[] t = s().pictureTags.get(id);
        long used = 0;
        for (Store.Post p : s().posts.values()) {
            if (p.deleted) continue;
            for (Object tag : p.tags) if (String.valueOf(tag).contains(id)) used++;
        }
        Msg.set(b, "id", id);
        Msg.set(b, "name", t[0]);
        Msg.set(b, "usedCount", used);
    }
}
