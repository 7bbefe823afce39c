/*
 * Local replacement of the app's backend, not the real server: the REST endpoints of the app's
 * ApiNetService (friends, friend requests, OAuth scan login, push token, calendar), the map
 * screens' place searches (places/...) and the file bytes behind the upload/download URLs, on
 * 127.0.0.1. Replies use the app's BaseModel
 * shape {code, msg, data}; code 1000 is success.
 */
package fennelin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RestServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;

    RestServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    int port() {
        return server.getAddress().getPort();
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop(0);
    }

    /** An error raised by a handler; becomes a BaseModel with this code. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Req {
        String method;
        String path;
        Map<String, String> query = new LinkedHashMap<>();
        byte[] body;
        String token;
        String authId;
        String contentType;

        String q(String name) {
            String v = query.get(name);
            if (v == null) throw new Fail(400, "missing " + name);
            return v;
        }

        int qi(String name, int dflt) {
            String v = query.get(name);
            try {
                return v == null ? dflt : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        JsonObject json() {
            if (body == null || body.length == 0) return new JsonObject();
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        Store.Account me() {
            Store.Account a = Store.get().accountByToken(token);
            if (a == null) throw new Fail(401, "not logged in");
            return a;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getPath();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    if (i < 0) r.query.put(dec(kv), "");
                    else r.query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                }
            }
            r.body = readAll(ex.getRequestBody());
            r.token = ex.getRequestHeaders().getFirst("token");
            r.authId = ex.getRequestHeaders().getFirst("auth-id");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");

            if (r.path.startsWith("/files/") || r.path.startsWith("/pictures/")) {
                files(ex, r);
                return;
            }
            if (r.path.startsWith("/places/")) {
                // The map screens' place searches, in the places web API's own shape (no BaseModel).
                sendJson(ex, 200, MiscRpcs.placesSearch(r.path, r.query));
                return;
            }
            Object data;
            try {
                synchronized (Store.get()) {
                    data = route(r);
                }
            } catch (Fail f) {
                sendJson(ex, 200, base(f.code, f.getMessage(), JsonNull.INSTANCE));
                return;
            }
            sendJson(ex, 200, base(1000, "ok", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, base(500, String.valueOf(e), JsonNull.INSTANCE));
        } finally {
            ex.close();
        }
    }

    private static JsonObject base(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", data);
        return o;
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        in.transferTo(bo);
        return bo.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] b = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    // ---------------------------------------------------------------- file bytes

    private void files(HttpExchange ex, Req r) throws IOException {
        String[] parts = r.path.split("/");
        String id = parts.length > 2 ? dec(parts[2]) : "";
        byte[] data = null;
        String type = "application/octet-stream";
        int status;
        synchronized (Store.get()) {
            Store.StoredFile f = Files.find(id);
            if ("PUT".equals(r.method) || "POST".equals(r.method)) {
                if (f == null) {
                    status = 404;
                } else {
                    f.data = r.body;
                    if (r.contentType != null) f.contentType = r.contentType;
                    status = 200;
                }
            } else if (f == null || f.data == null) {
                status = 404;
            } else {
                data = f.data;
                type = f.contentType;
                status = 200;
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (data == null) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, data.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    // ---------------------------------------------------------------- routes

    private static boolean is(Req r, String method, String suffix) {
        return r.method.equals(method) && (r.path.equals("/" + suffix) || r.path.endsWith("/" + suffix));
    }

    private Object route(Req r) {
        Store st = Store.get();
        if (is(r, "GET", "friend/getFriendsList")) return friendsList(r);
        if (is(r, "GET", "friend/getFriendInfo")) {
            Store.Account me = r.me();
            Store.Account other = st.account(r.q("targetUserId"));
            if (other == null) throw new Fail(404, "user not found");
            return friendModel(me, other);
        }
        if (is(r, "DELETE", "friend/deleteFriend")) {
            Store.Account me = r.me();
            Store.Account other = st.account(r.q("targetUserId"));
            if (other == null || !st.areFriends(me.id, other.id)) throw new Fail(404, "not a friend");
            st.friendships.remove(me.id + "/" + other.id);
            st.friendships.remove(other.id + "/" + me.id);
            return "";
        }
        if (is(r, "PUT", "friend/updateFriendsProfile")) {
            Store.Account me = r.me();
            Store.Account other = st.account(r.q("targetId"));
            Store.Friendship f = other == null ? null : st.friendship(me.id, other.id);
            if (f == null) throw new Fail(404, "not a friend");
            JsonObject b = r.json();
            if (b.has("remarks") && !b.get("remarks").isJsonNull()) f.remarks = b.get("remarks").getAsString();
            if (b.has("blockSourceFriendCircle") && !b.get("blockSourceFriendCircle").isJsonNull()) f.blockSource = b.get("blockSourceFriendCircle").getAsBoolean();
            if (b.has("blockTargetFriendCircle") && !b.get("blockTargetFriendCircle").isJsonNull()) f.blockTarget = b.get("blockTargetFriendCircle").getAsBoolean();
            f.updateTime = System.currentTimeMillis();
            return "";
        }
        if (is(r, "GET", "friend/getFriendRequests")) return friendRequests(r);
        if (is(r, "GET", "friend/getFriendRequestDetail")) {
            Store.Account me = r.me();
            Store.FriendRequest fr = st.friendRequests.get(r.q("id"));
            if (fr == null || (!fr.to.equals(me.id) && !fr.from.equals(me.id))) throw new Fail(404, "request not found");
            JsonObject o = new JsonObject();
            o.add("request", requestModel(me, fr));
            return o;
        }
        if (is(r, "DELETE", "friend/deleteFriendRequest")) {
            Store.Account me = r.me();
            Store.FriendRequest fr = st.friendRequests.get(r.q("requestId"));
            if (fr == null || (!fr.to.equals(me.id) && !fr.from.equals(me.id))) throw new Fail(404, "request not found");
            fr.hiddenFor.add(me.id);
            if (fr.hiddenFor.contains(fr.from) && fr.hiddenFor.contains(fr.to)) st.friendRequests.remove(fr.id);
            return "";
        }
        if (is(r, "PUT", "friend/replyFriendRequest")) {
            Store.Account me = r.me();
            Store.FriendRequest fr = st.friendRequests.get(r.q("requestId"));
            if (fr == null || (!fr.to.equals(me.id) && !fr.from.equals(me.id))) throw new Fail(404, "request not found");
            JsonObject b = r.json();
            String content = b.has("content") && !b.get("content").isJsonNull() ? b.get("content").getAsString() : "";
            fr.replies.add(me.nickname + ": " + content);
            fr.msg = withMessage(fr.msg, content, me.id, me.id.equals(fr.to) ? fr.from : fr.to);
            return "";
        }
        if (is(r, "PUT", "friend/acceptFriendRequest")) {
            Store.Account me = r.me();
            Store.FriendRequest fr = st.friendRequests.get(r.q("requestId"));
            if (fr == null || !fr.to.equals(me.id)) throw new Fail(404, "request not found");
            accept(st, fr);
            return "";
        }
        if (is(r, "POST", "friend/sendFriendRequest")) return sendFriendRequest(r);
        if (is(r, "GET", "friendrecommendation")) return recommendations(r);
        if (is(r, "DELETE", "friendrecommendation")) {
            Store.Account me = r.me();
            st.hiddenRecommendations.computeIfAbsent(me.id, k -> new java.util.LinkedHashSet<>()).add(r.q("id"));
            return "";
        }
        if (is(r, "POST", "user/fireBaseToken")) {
            Store.Account me = r.me();
            JsonObject b = r.json();
            String t = b.has("token") && !b.get("token").isJsonNull() ? b.get("token").getAsString() : "";
            if (!t.isEmpty() && !me.pushTokens.contains(t)) me.pushTokens.add(t);
            return "";
        }
        if (is(r, "GET", "user/findGeneralConfig")) return r.me().generalConfig;
        if (is(r, "POST", "user/updateGeneralConfig")) {
            r.me().generalConfig = r.json();
            return "";
        }
        if (is(r, "GET", "oauth2/scopes")) {
            r.me();
            Store.OAuthRequest o = st.oauthRequests.get(r.q("sequence"));
            if (o == null) throw new Fail(404, "unknown sequence");
            JsonObject out = new JsonObject();
            out.addProperty("project_name", o.projectName);
            JsonArray scopes = new JsonArray();
            for (String[] s : o.scopes) {
                JsonObject so = new JsonObject();
                so.addProperty("name", s[0]);
                so.addProperty("description", s[1]);
                scopes.add(so);
            }
            out.add("scopes", scopes);
            return out;
        }
        if (is(r, "POST", "oauth2/authorize")) {
            Store.Account me = r.me();
            JsonObject b = r.json();
            Store.OAuthRequest o = st.oauthRequests.get(b.has("sequence") ? b.get("sequence").getAsString() : "");
            if (o == null) throw new Fail(404, "unknown sequence");
            o.approvedBy = b.has("approved") && b.get("approved").getAsBoolean() ? me.id : "";
            o.decided = true;
            return o.decided && !o.approvedBy.isEmpty() ? "approved" : "refused";
        }
        if (is(r, "GET", "mini/list")) {
            r.me();
            int page = Math.max(1, r.qi("pageNo", 1));
            int size = Math.max(1, r.qi("pageSize", 20));
            JsonArray arr = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(st.miniApps.size(), page * size); i++) {
                String[] app = st.miniApps.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("appId", app[0]);
                o.addProperty("appName", app[1]);
                o.addProperty("appAddress", app[2]);
                o.addProperty("appIcon", app[3]);
                o.addProperty("authStatus", app[4]);
                arr.add(o);
            }
            return arr;
        }
        if (r.path.matches(".*/circle/[A-Za-z]+")) return FriendCircles.rest(r.method, r.path, r.query, r.json(), r.me());
        if (r.path.contains("/api/calendar/")) return Calendar.rest(r.method, r.path, r.query, r.json(), r.me(), r.authId);
        throw new Fail(404, "no such endpoint: " + r.method + " " + r.path);
    }

    // ---------------------------------------------------------------- friends

    static JsonObject userModel(Store.Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("id", a.id);
        u.addProperty("userId", a.customId);
        u.addProperty("nickname", a.nickname);
        u.addProperty("email", a.email);
        u.addProperty("profilePic", Files.pictureBase(a.picture).isEmpty() ? "" : Files.pictureBase(a.picture) + "m");
        u.addProperty("userBio", a.bio);
        u.addProperty("imTokenId", a.id);
        u.addProperty("ifEmailConfirm", a.emailAuthenticated);
        u.addProperty("socialMedia", a.social.isEmpty() ? null : GSON.toJson(a.social));
        String sid = a.schools.isEmpty() ? null : a.schools.iterator().next();
        Campus.School school = sid == null ? null : Campus.school(sid);
        u.addProperty("schoolId", school == null ? null : school.id);
        u.addProperty("schoolName", school == null ? null : school.name);
        u.addProperty("schoolShortName", school == null ? null : school.shortName);
        u.addProperty("gender", a.gender == 1 ? "Male" : a.gender == 2 ? "Female" : "Other");
        return u;
    }

    private static JsonObject friendModel(Store.Account me, Store.Account other) {
        Store.Friendship f = Store.get().friendship(me.id, other.id);
        JsonObject o = new JsonObject();
        o.addProperty("friendsId", other.id);
        o.add("user", userModel(other));
        if (f != null) {
            JsonObject d = new JsonObject();
            d.addProperty("id", f.id);
            d.addProperty("userId", me.id);
            d.addProperty("friendId", other.id);
            d.addProperty("remarks", f.remarks);
            d.addProperty("status", "normal");
            d.addProperty("addTime", String.valueOf(f.addTime));
            d.addProperty("source", f.source);
            d.addProperty("updateTime", String.valueOf(f.updateTime));
            o.add("friend", d);
        } else {
            o.add("friend", JsonNull.INSTANCE);
        }
        // revers: the friendship is mutual (the other side keeps me as a friend too).
        o.addProperty("revers", f != null && Store.get().areFriends(other.id, me.id));
        return o;
    }

    private static JsonObject friendsList(Req r) {
        Store st = Store.get();
        Store.Account me = r.me();
        long since = 0;
        try {
            since = Long.parseLong(r.query.getOrDefault("lastTime", "0"));
        } catch (NumberFormatException ignored) {
        }
        List<Store.Friendship> all = new ArrayList<>();
        for (Store.Friendship f : st.friendsOf(me.id)) if (f.updateTime > since) all.add(f);
        all.sort(Comparator.comparingLong(f -> f.updateTime));
        int page = Math.max(1, r.qi("page", 1));
        int size = Math.max(1, r.qi("pageSize", 50));
        JsonArray arr = new JsonArray();
        long last = since;
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Store.Friendship f = all.get(i);
            Store.Account other = st.accounts.get(f.friend);
            if (other == null || other.deleted) continue;
            arr.add(friendModel(me, other));
            last = Math.max(last, f.updateTime);
        }
        JsonObject o = new JsonObject();
        o.addProperty("lastTime", last);
        o.add("friends", arr);
        return o;
    }

    private static JsonObject requestModel(Store.Account me, Store.FriendRequest fr) {
        Store st = Store.get();
        Store.Account other = st.accounts.get(fr.from.equals(me.id) ? fr.to : fr.from);
        JsonObject o = new JsonObject();
        o.addProperty("userId", other.id);
        o.add("user", userModel(other));
        JsonObject a = new JsonObject();
        a.addProperty("id", fr.id);
        a.addProperty("fromUserId", fr.from);
        a.addProperty("toUserId", fr.to);
        a.addProperty("msg", fr.msg);
        a.addProperty("status", fr.status);
        a.addProperty("applyTime", fr.applyTime);
        a.addProperty("processTime", fr.processTime == 0 ? null : String.valueOf(fr.processTime));
        a.addProperty("source", fr.source);
        a.addProperty("sourceGroupName", fr.sourceGroupName);
        o.add("apply", a);
        return o;
    }

    private static JsonObject friendRequests(Req r) {
        Store st = Store.get();
        Store.Account me = r.me();
        List<Store.FriendRequest> mine = new ArrayList<>();
        for (Store.FriendRequest fr : st.friendRequests.values()) {
            if ((fr.to.equals(me.id) || fr.from.equals(me.id)) && !fr.hiddenFor.contains(me.id)
                    && st.accounts.containsKey(fr.from) && st.accounts.containsKey(fr.to)) mine.add(fr);
        }
        mine.sort((x, y) -> Long.compare(y.applyTime, x.applyTime));
        int page = Math.max(1, r.qi("page", 1));
        int size = Math.max(1, r.qi("pageSize", 50));
        JsonArray arr = new JsonArray();
        long last = 0;
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            arr.add(requestModel(me, mine.get(i)));
            last = Math.max(last, mine.get(i).applyTime);
        }
        JsonObject o = new JsonObject();
        o.addProperty("lastTime", last);
        o.add("friends", arr);
        return o;
    }

    static void accept(Store st, Store.FriendRequest fr) {
        fr.status = "approved";
        fr.processTime = System.currentTimeMillis();
        st.befriend(fr.from, fr.to, fr.source);
        Store.Friendship mine = st.friendship(fr.from, fr.to);
        if (mine != null && fr.remarks != null) mine.remarks = fr.remarks;
        // Each of them learns of the new friend through the IM server ("command-4", source: the friend).
        LocalBackend.imCommand(fr.from, "command-4", fr.to);
        LocalBackend.imCommand(fr.to, "command-4", fr.from);
    }

    private static String sendFriendRequest(Req r) {
        Store st = Store.get();
        Store.Account me = r.me();
        Store.Account other = st.account(r.q("targetId"));
        if (other == null || other.deleted) throw new Fail(404, "user not found");
        if (other == me) throw new Fail(400, "cannot add yourself");
        if (st.areFriends(me.id, other.id)) throw new Fail(409, "already friends");
        JsonObject b = r.json();
        int source = 1;
        try {
            source = Integer.parseInt(str(b, "source", "1"));
        } catch (NumberFormatException ignored) {
        }
        if (source == 6 && !UserRpcs.setting(other, "ALLOW_TO_BE_ADDED_FROM_GROUPCHATS")
                || source == 2 && !UserRpcs.setting(other, "ALLOW_TO_BE_ADDED_FROM_QR_CODE")) {
            throw new Fail(403, "this user can't be added this way");
        }
        Store.FriendRequest fr = null;
        for (Store.FriendRequest x : st.friendRequests.values()) {
            if (x.from.equals(me.id) && x.to.equals(other.id) && !"approved".equals(x.status)) fr = x;
        }
        if (fr == null) {
            fr = new Store.FriendRequest(st.newId("fr"), me.id, other.id);
            st.friendRequests.put(fr.id, fr);
        }
        fr.hiddenFor.clear();
        fr.msg = withMessage("", str(b, "message", ""), me.id, other.id);
        fr.remarks = str(b, "remarks", "");
        fr.source = source;
        fr.sourceGroupName = b.has("sourceGroupName") && !b.get("sourceGroupName").isJsonNull() ? b.get("sourceGroupName").getAsString() : null;
        // A request to a user who doesn't ask for confirmation, or who already asked us, is accepted at once.
        boolean crossed = false;
        for (Store.FriendRequest x : st.friendRequests.values()) {
            if (x.from.equals(other.id) && x.to.equals(me.id) && "pending".equals(x.status)) {
                accept(st, x);
                crossed = true;
            }
        }
        if (crossed || !UserRpcs.setting(other, "FRIEND_REQUEST_CONFIRMATION")) accept(st, fr);
        return fr.id;
    }

    /** A request's messages as the app reads them (RequestMessageModel): a JSON list, newest first. */
    private static String withMessage(String history, String content, String from, String to) {
        JsonArray list = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("content", content);
        m.addProperty("from_user_id", from);
        m.addProperty("to_user_id", to);
        list.add(m);
        if (history != null && history.startsWith("[")) list.addAll(JsonParser.parseString(history).getAsJsonArray());
        return list.toString();
    }

    private static String str(JsonObject b, String name, String dflt) {
        return b.has(name) && !b.get(name).isJsonNull() ? b.get(name).getAsString() : dflt;
    }

    /** Friends of friends, ranked by mutual friends (what a recommendation can be computed from here). */
    private static JsonObject recommendations(Req r) {
        Store st = Store.get();
        Store.Account me = r.me();
        Map<String, Integer> mutual = new LinkedHashMap<>();
        for (Store.Friendship f : st.friendsOf(me.id)) {
            for (Store.Friendship ff : st.friendsOf(f.friend)) {
                if (ff.friend.equals(me.id) || st.areFriends(me.id, ff.friend)) continue;
                mutual.merge(ff.friend, 1, Integer::sum);
            }
        }
        java.util.Set<String> hidden = st.hiddenRecommendations.getOrDefault(me.id, java.util.Collections.emptySet());
        JsonArray arr = new JsonArray();
        int key = 0;
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(mutual.entrySet());
        ranked.sort((x, y) -> y.getValue() - x.getValue());
        for (Map.Entry<String, Integer> e : ranked) {
            Store.Account a = st.accounts.get(e.getKey());
            if (a == null || a.deleted || hidden.contains(a.id)) continue;
            JsonObject m = new JsonObject();
            m.addProperty("keyId", ++key);
            JsonObject u = new JsonObject();
            u.addProperty("id", a.id);
            u.addProperty("userId", a.customId);
            u.addProperty("nickname", a.nickname);
            u.addProperty("profilePic", Files.pictureBase(a.picture).isEmpty() ? "" : Files.pictureBase(a.picture) + "m");
            u.addProperty("gender", a.gender == 1 ? "Male" : a.gender == 2 ? "Female" : "Other");
            m.add("user", u);
            String status = "non_friend";
            for (Store.FriendRequest fr : st.friendRequests.values()) {
                if (fr.from.equals(me.id) && fr.to.equals(a.id) && "pending".equals(fr.status)) status = "request_sent";
            }
            m.addProperty("status", status);
            m.addProperty("if_contact", false);
            m.addProperty("friend_count", e.getValue());
            arr.add(m);
        }
        JsonObject o = new JsonObject();
        o.add("recommendedFriends", arr);
        o.addProperty("nextRefreshTime", System.currentTimeMillis() + 3_600_000L);
        return o;
    }
}
