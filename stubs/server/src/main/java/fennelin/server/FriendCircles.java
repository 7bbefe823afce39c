/*
 * Local replacement of the app's backend, not the real server: the friends' circle REST endpoints
 * (circle/...) of the app's ApiNetService - posts among friends, their comments and likes, and the
 * like / comment messages of a post's author, kept here.
 */
package fennelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FriendCircles {
    private FriendCircles() {
    }

    private static final class Post {
        String id, userId, content = "", files = "[]";
        long createTime = System.currentTimeMillis();
        int availableTime, type, status = 1;
        boolean locking, deleted;
    }

    /** A comment (type 2) or a like (type 1) on a post. */
    private static final class Msg {
        String id, postId, from, to, content = "", parent;
        long createTime = System.currentTimeMillis();
        int type;
        boolean deleted;
    }

    private static final Map<String, Post> posts = new LinkedHashMap<>();
    private static final Map<String, Msg> msgs = new LinkedHashMap<>();

    private static String str(JsonObject b, String k) {
        return b.has(k) && !b.get(k).isJsonNull() ? b.get(k).getAsString() : "";
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Post post(String id) {
        Post p = posts.get(id);
        if (p == null || p.deleted) throw new RestServer.Fail(404, "circle not found");
        return p;
    }

    static Object rest(String method, String path, Map<String, String> q, JsonObject body, Store.Account me) {
        String op = path.substring(path.lastIndexOf('/') + 1);
        Store st = Store.get();
        switch (method + " " + op) {
            case "POST sendCircle": {
                Post p = new Post();
                p.id = st.randomToken();
                p.userId = me.id;
                p.content = str(body, "content");
                p.files = body.has("files") && body.get("files").isJsonArray() ? body.get("files").toString() : "[]";
                p.availableTime = num(str(body, "availableTime"));
                p.type = num(str(body, "type"));
                posts.put(p.id, p);
                return p.id;
            }
            case "GET getCircle":
                return circle(post(q.getOrDefault("circleId", "")), st);
            case "GET getAllCircle": {
                String user = q.getOrDefault("userId", "");
                List<Post> all = new ArrayList<>();
                for (Post p : posts.values()) {
                    boolean seen = p.userId.equals(me.id) || st.areFriends(me.id, p.userId);
                    if (!p.deleted && seen && (user.isEmpty() || user.equals(p.userId))) all.add(0, p);
                }
                JsonArray out = new JsonArray();
                for (Post p : page(all, q)) out.add(circle(p, st));
                return out;
            }
            case "DELETE deleteCircle": {
                Post p = post(q.getOrDefault("circleId", ""));
                if (!p.userId.equals(me.id)) throw new RestServer.Fail(403, "not your circle");
                p.deleted = true;
                return "";
            }
            case "PUT lockCircle":
            case "PUT unlockCircle": {
                Post p = post(q.getOrDefault("circleId", ""));
                if (!p.userId.equals(me.id)) throw new RestServer.Fail(403, "not your circle");
                p.locking = op.equals("lockCircle");
                return "";
            }
            case "POST addComment":
            case "POST addLike": {
                Post p = post(q.getOrDefault("circleId", ""));
                Msg m = new Msg();
                m.id = st.randomToken();
                m.postId = p.id;
                m.from = me.id;
                m.to = p.userId;
                m.type = op.equals("addLike") ? 1 : 2;
                m.content = q.getOrDefault("content", "");
                Msg parent = msgs.get(q.getOrDefault("commentId", ""));
                if (parent != null) {
                    m.parent = parent.id;
                    m.to = parent.from;
                }
                msgs.put(m.id, m);
                return m.id;
            }
            case "DELETE deleteComment":
            case "DELETE cancelLike": {
                Msg m = msgs.get(q.getOrDefault(op.equals("cancelLike") ? "likeId" : "commentId", ""));
                if (m == null || !m.from.equals(me.id)) throw new RestServer.Fail(404, "not found");
                m.deleted = true;
                return "";
            }
            case "GET getLikeMsg":
            case "GET getCommentMsg": {
                int type = op.equals("getLikeMsg") ? 1 : 2;
                List<Msg> mine = new ArrayList<>();
                for (Msg m : msgs.values()) {
                    Post p = posts.get(m.postId);
                    if (!m.deleted && m.type == type && m.to.equals(me.id) && !m.from.equals(me.id) && !p.deleted) mine.add(0, m);
                }
                JsonArray out = new JsonArray();
                for (Msg m : page(mine, q)) {
                    Post p = posts.get(m.postId);
                    JsonObject o = new JsonObject();
                    o.add("friendCircle", friendCircle(p));
                    JsonObject msg = new JsonObject();
                    msg.addProperty("msg_id", m.id);
                    msg.addProperty("from_user_id", m.from);
                    msg.addProperty("create_time", m.createTime);
                    msg.addProperty("to_user_id", m.to);
                    msg.addProperty("content", m.content);
                    o.add("friendCircleMsg", msg);
                    out.add(o);
                }
                return out;
            }
            default:
                throw new RestServer.Fail(404, "no such endpoint: " + method + " " + path);
        }
    }

    private static <T> List<T> page(List<T> all, Map<String, String> q) {
        int no = Math.max(1, num(q.getOrDefault("pageNo", "1")));
        int size = Math.max(1, num(q.getOrDefault("pageSize", "20")));
        return all.subList(Math.min(all.size(), (no - 1) * size), Math.min(all.size(), no * size));
    }

    /** The post itself, as both CircleModel.friendCircle and CircleNoticeModel.friendCircle read it. */
    private static JsonObject friendCircle(Post p) {
        JsonObject c = new JsonObject();
        c.addProperty("id", p.id);
        c.addProperty("userId", p.userId);
        c.addProperty("createTime", p.createTime);
        c.addProperty("status", p.status);
        c.addProperty("content", p.content);
        c.addProperty("files", p.files);
        c.addProperty("availableTime", p.availableTime);
        c.addProperty("type", p.type);
        c.addProperty("locking", p.locking);
        return c;
    }

    /** The app's CircleModel: the post with its live comments and likes. */
    private static JsonObject circle(Post p, Store st) {
        JsonObject o = new JsonObject();
        o.addProperty("_id", p.id);
        o.addProperty("createUserId", p.userId);
        o.addProperty("operating", false);
        o.add("friendCircle", friendCircle(p));
        JsonArray comments = new JsonArray();
        JsonArray likes = new JsonArray();
        for (Msg m : msgs.values()) {
            if (m.deleted || !m.postId.equals(p.id)) continue;
            JsonObject x = new JsonObject();
            x.addProperty("id", m.id);
            if (m.type == 1) {
                x.addProperty("createTime", m.createTime);
                x.addProperty("userId", m.from);
                x.addProperty("circleId", p.id);
                x.addProperty("isShow", true);
                likes.add(x);
            } else {
                Store.Account from = st.account(m.from);
                Store.Account to = st.account(m.to);
                x.addProperty("content", m.content);
                x.addProperty("fromUserId", m.from);
                x.addProperty("toUserId", m.to);
                x.addProperty("creatorName", from == null ? "" : from.nickname);
                x.addProperty("replyName", m.parent == null || to == null ? "" : to.nickname);
                x.addProperty("parentCommentId", m.parent == null ? "" : m.parent);
                x.addProperty("uniqueId", m.id);
                x.addProperty("type", m.parent == null ? 1 : 2);
                x.addProperty("status", 1);
                x.addProperty("isShow", true);
                x.addProperty("expand", false);
                comments.add(x);
            }
        }
        o.add("comments", comments);
        o.add("likes", likes);
        return o;
    }
}
