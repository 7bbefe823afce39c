/*
 * Local replacement of the app's backend, not the real server: fennelin.api.room.v1.RoomService
 * (voice rooms: moderators, speakers, audience, speaker requests and invitations, mute, share
 * links) and fennelin.api.call.v1.CallService (one-to-one and group calls). The audio itself is
 * the TRTC engine's; the "sig" handed out here is this server's own signature of user and room.
 * RoomStream pushes member and room changes to the subscribed clients.
 */
package fennelin.server;

import com.google.protobuf.Any;
import com.google.protobuf.MessageLite;
import io.grpc.stub.StreamObserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomRpcs {
    private RoomRpcs() {
    }

    static final int MODERATOR = 1;
    static final int SPEAKER = 2;
    static final int AUDIENCE = 3;

    private static Store s() {
        return Store.get();
    }

    static String sig(String userId, long room) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            byte[] h = d.digest((userId + "/" + room + "/" + SECRET).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String SECRET = Store.get().randomToken();

    static Store.Room room(MessageLite req) {
        Store.Room r = s().rooms.get(Msg.str(req, "roomId"));
        if (r == null || r.closed) throw Fail.notFound("room");
        return r;
    }

    /** The open room whose share link carries this code (the link's code without its "2"). */
    static Store.Room byLink(String code) {
        for (Store.Room x : s().rooms.values()) if (!x.closed && !code.isEmpty() && x.shareCodes.containsValue(code)) return x;
        throw Fail.notFound("room link");
    }

    static Store.RoomMember member(Store.Room r, String userId) {
        Store.RoomMember m = r.members.get(userId);
        if (m == null) throw Fail.notFound("room member");
        return m;
    }

    static void requireModerator(Store.Room r, Store.Account me) {
        Store.RoomMember m = r.members.get(me.id);
        if (m == null || m.role != MODERATOR) throw Fail.denied("only a moderator may do this");
    }

    static void memberDetail(MessageLite.Builder b, Store.RoomMember m) {
        Store.Account a = s().accounts.get(m.userId);
        Msg.set(b, "userId", m.userId);
        Msg.set(b, "role", m.role);
        Msg.set(b, "mute", m.mute);
        Msg.set(b, "seqNum", m.seqNum);
        Msg.set(b, "latestUpdatedTime", m.updated);
        if (a != null) {
            Msg.set(b, "nickname", a.nickname);
            Msg.set(b, "picture", Files.pictureBase(a.picture).isEmpty() ? "" : Files.pictureBase(a.picture) + "m");
        }
    }

    static void publicDetail(MessageLite.Builder b, Store.Room r) {
        Msg.set(b, "roomId", r.id);
        Msg.set(b, "roomName", r.name);
        Msg.set(b, "type", r.type);
        Msg.set(b, "createdTime", r.createdTime);
        Msg.set(b, "latestUpdatedTime", r.updated);
        Msg.set(b, "memberCount", r.members.size());
        for (Store.RoomMember m : r.members.values()) {
            if (m.role != AUDIENCE) Msg.addNew(b, "members", mb -> memberDetail(mb, m));
        }
    }

    private static void members(MessageLite req, MessageLite.Builder out, Store.Room r, boolean speakers) {
        List<Store.RoomMember> all = new ArrayList<>();
        for (Store.RoomMember m : r.members.values()) if ((m.role != AUDIENCE) == speakers) all.add(m);
        Paging pg = Paging.of(req, "pagingRequest", all.size(), 50);
        for (Store.RoomMember m : pg.slice(all)) Msg.addNew(out, "members", b -> memberDetail(b, m));
        pg.fill(out);
        Msg.set(out, "membersCount", all.size());
        Msg.set(out, "latestUpdatedTime", r.updated);
    }

    // ------------------------------------------------------------------ room stream

    /** room id -> subscribed reply streams */
    static final Map<String, List<StreamObserver<Object>>> subscribers = new LinkedHashMap<>();
    /** reply stream -> the user who opened it */
    static final Map<StreamObserver<Object>, String> streamUsers = new LinkedHashMap<>();

    private static MessageLite.Builder streamBuilder(String nested) {
        try {
            return Msg.builderOf(Class.forName("fennelin.api.room.v1.RoomStreamResponse$" + nested));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static void send(StreamObserver<Object> obs, MessageLite.Builder payload, String nested, MessageLite.Builder reply) {
        if (payload == null || reply == null) return;
        Msg.set(reply, "payload", Any.newBuilder()
                .setTypeUrl("type.googleapis.com/fennelin.api.room.v1.RoomStreamResponse." + nested)
                .setValue(payload.build().toByteString()).build());
        MessageLite msg = reply.build();
        synchronized (obs) {
            try {
                obs.onNext(msg);
            } catch (RuntimeException ignored) {
                // the client went away; it is dropped on its own close
            }
        }
    }

    /** Tells every subscriber of the room about one change. */
    static void push(Store.Room r, String command, String op, java.util.function.Consumer<MessageLite.Builder> fillParam) {
        push(r, null, command, op, fillParam);
    }

    /** Tells the room's subscribers about one change: only [toUser]'s own streams when it is given. */
    static void push(Store.Room r, String toUser, String command, String op, java.util.function.Consumer<MessageLite.Builder> fillParam) {
        r.updated = System.currentTimeMillis();
        List<StreamObserver<Object>> subs = subscribers.get(r.id);
        if (subs == null || subs.isEmpty() || replyProto == null) return;
        for (StreamObserver<Object> obs : new ArrayList<>(subs)) {
            if (toUser != null && !toUser.equals(streamUsers.get(obs))) continue;
            MessageLite.Builder cmd = streamBuilder("RoomUpdateCommand");
            if (cmd == null) return;
            Msg.addNew(cmd, "command", c -> {
                Msg.set(c, "command", "COMMAND_ENUM_" + command);
                Msg.addNew(c, "params", p -> {
                    Msg.set(p, "type", "OPERATOR_TYPE_" + op);
                    fillParam.accept(p);
                    Msg.set(p, "memberCount.totalCount", r.members.size());
                    Msg.set(p, "memberCount.latestUpdateTime", r.updated);
                });
            });
            send(obs, cmd, "RoomUpdateCommand", replyProto.newBuilderForType());
        }
    }

    private static MessageLite replyProto;

    static void memberChanged(Store.Room r, Store.RoomMember m, boolean deleted) {
        m.updated = System.currentTimeMillis();
        m.seqNum++;
        push(r, "UPDATE_ROOM_MEMBERS", deleted ? "DELETE" : "UPDATE", p -> Msg.sub(p, "member", mb -> memberDetail(mb, m)));
    }

    static void speakerRequestChanged(Store.Room r, String userId, long time, boolean deleted) {
        push(r, "UPDATE_ROOM_SPEAKER_REQUESTS", deleted ? "DELETE" : "UPDATE", p -> {
            Msg.set(p, "speakerRequest.userId", userId);
            Msg.set(p, "speakerRequest.requestTime", time);
            Msg.set(p, "speakerRequestCount.totalCount", (long) r.speakerRequests.size());
        });
    }

    static void leave(Store.Room r, String userId) {
        Store.RoomMember m = r.members.remove(userId);
        if (r.speakerRequests.remove(userId) != null) speakerRequestChanged(r, userId, 0, true);
        if (m != null) memberChanged(r, m, true);
        if (r.members.isEmpty()) {
            r.closed = true;
            push(r, "UPDATE_ROOM", "DELETE", p -> Msg.set(p, "room.roomId", r.id));
        } else if (m != null && m.role == MODERATOR) {
            boolean hasModerator = false;
            for (Store.RoomMember x : r.members.values()) if (x.role == MODERATOR) hasModerator = true;
            if (!hasModerator) {
                Store.RoomMember next = null;
                for (Store.RoomMember x : r.members.values()) if (next == null || x.role < next.role) next = x;
                next.role = MODERATOR;
                memberChanged(r, next, false);
            }
        }
    }

    // ------------------------------------------------------------------ handlers

    static void register(Registry reg) {
        reg.unary("RoomService/CreateRoom", (req, out) -> {
            Store.Account me = Auth.me();
            String name = Msg.str(req, "name").trim();
            if (name.isEmpty()) throw Fail.invalid("room name is empty");
            Store.Room r = new Store.Room(s().newId("r"), ++s().nextTrtcRoom, me.id);
            r.name = name;
            r.type = Math.max(1, Msg.enumNum(req, "type"));
            r.members.put(me.id, new Store.RoomMember(me.id, MODERATOR));
            r.members.get(me.id).mute = false;
            s().rooms.put(r.id, r);
            Msg.set(out, "roomId", r.id);
            Msg.set(out, "trtcRoomId", r.trtcRoomId);
            Msg.set(out, "sig", sig(me.id, r.trtcRoomId));
            Msg.set(out, "privateMapKey", sig(me.id + "#key", r.trtcRoomId));
        });

        reg.unary("RoomService/UpdateRoom", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            requireModerator(r, me);
            if (Msg.has(req, "name")) r.name = Msg.str(req, "name").trim();
            push(r, "UPDATE_ROOM", "UPDATE", p -> Msg.sub(p, "room", rb -> publicDetail(rb, r)));
        });

        reg.unary("RoomService/GetRooms", (req, out) -> {
            Auth.me();
            List<Store.Room> all = new ArrayList<>();
            for (Store.Room r : s().rooms.values()) if (!r.closed) all.add(r);
            all.sort((a, b) -> b.members.size() - a.members.size());
            Paging pg = Paging.of(req, "pagingRequest", all.size(), 30);
            for (Store.Room r : pg.slice(all)) Msg.addNew(out, "rooms", b -> publicDetail(b, r));
            pg.fill(out);
        });

        reg.unary("RoomService/GetPublicRoomInfo", (req, out) -> {
            Auth.me();
            String code = Msg.str(req, "linkCode");
            Store.Room found = code.isEmpty() ? room(req) : byLink(code);
            Msg.sub(out, "room", b -> publicDetail(b, found));
        });

        reg.unary("RoomService/JoinRoom", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = Msg.str(req, "roomId").isEmpty() ? byLink(Msg.str(req, "linkCode")) : room(req);
            Store.RoomMember m = r.members.get(me.id);
            r.muteRequests.remove(me.id);
            if (m == null) {
                m = new Store.RoomMember(me.id, AUDIENCE);
                r.members.put(me.id, m);
                memberChanged(r, m, false);
            }
            Msg.set(out, "trtcRoomId", r.trtcRoomId);
            Msg.set(out, "sig", sig(me.id, r.trtcRoomId));
            Msg.set(out, "privateMapKey", sig(me.id + "#key", r.trtcRoomId));
            Msg.set(out, "role", m.role);
        });

        reg.unary("RoomService/GetSpeakers", (req, out) -> members(req, out, room(req), true));
        reg.unary("RoomService/GetAudiences", (req, out) -> members(req, out, room(req), false));

        reg.unary("RoomService/GetMemberInfo", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            String id = Msg.str(req, "targetId");
            if (id.isEmpty()) id = Msg.str(req, "userId");
            if (id.isEmpty()) id = me.id;
            Store.RoomMember m = member(r, id);
            Msg.sub(out, "member", b -> memberDetail(b, m));
        });

        reg.unary("RoomService/SubmitSpeakerRequest", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            Store.RoomMember m = member(r, me.id);
            if (m.role != AUDIENCE) return;
            // requestTime is in nanoseconds: RoomActivity divides it by 1,000,000
            long t = System.currentTimeMillis() * 1_000_000L;
            r.speakerRequests.put(me.id, t);
            speakerRequestChanged(r, me.id, t, false);
        });

        reg.unary("RoomService/GetSpeakerRequests", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            requireModerator(r, me);
            List<Map.Entry<String, Long>> all = new ArrayList<>(r.speakerRequests.entrySet());
            Paging pg = Paging.of(req, "pagingRequest", all.size(), 50);
            for (Map.Entry<String, Long> e : pg.slice(all)) {
                Msg.addNew(out, "requests", b -> {
                    Msg.set(b, "userId", e.getKey());
                    Msg.set(b, "requestTime", e.getValue());
                });
            }
            pg.fill(out);
            Msg.set(out, "requestsCount", all.size());
        });

        reg.unary("RoomService/AcceptSpeakerRequestFromWaitlist", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            requireModerator(r, me);
            String target = Msg.str(req, "targetId");
            if (r.speakerRequests.remove(target) == null) throw Fail.notFound("speaker request");
            speakerRequestChanged(r, target, 0, true);
            Store.RoomMember m = member(r, target);
            m.role = SPEAKER;
            memberChanged(r, m, false);
        });

        reg.unary("RoomService/IgnoreSpeakerRequest", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            requireModerator(r, me);
            String target = Msg.str(req, "targetId");
            if (r.speakerRequests.remove(target) != null) speakerRequestChanged(r, target, 0, true);
        });

        reg.unary("RoomService/InviteSpeakerFromRoom", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            requireModerator(r, me);
            Store.RoomMember m = member(r, Msg.str(req, "targetId"));
            m.invitedToSpeak = true;
            memberChanged(r, m, false);
            // The invitation itself goes to the invited user's own stream (the app shows any it gets).
            long t = System.currentTimeMillis() * 1_000_000L;
            push(r, m.userId, "INVITE_SPEAKERS", "UPDATE", p -> {
                Msg.set(p, "inviteSpeaker.userId", m.userId);
                Msg.set(p, "inviteSpeaker.requestTime", t);
                Msg.set(p, "inviteSpeaker.operatorId", me.id);
            });
        });

        reg.unary("RoomService/AcceptSpeakerInviteFromModerator", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            Store.RoomMember m = member(r, me.id);
            if (!m.invitedToSpeak) throw Fail.denied("no invitation to speak");
            m.invitedToSpeak = false;
            if (m.role == AUDIENCE) m.role = SPEAKER;
            if (r.speakerRequests.remove(me.id) != null) speakerRequestChanged(r, me.id, 0, true);
            memberChanged(r, m, false);
        });

        reg.unary("RoomService/MoveToAudience", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            String target = Msg.str(req, "targetId");
            if (!target.equals(me.id)) requireModerator(r, me);
            Store.RoomMember m = member(r, target);
            m.role = AUDIENCE;
            m.mute = true;
            memberChanged(r, m, false);
        });

        reg.unary("RoomService/AssignModerator", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            requireModerator(r, me);
            Store.RoomMember m = member(r, Msg.str(req, "targetId"));
            m.role = MODERATOR;
            memberChanged(r, m, false);
        });

        reg.unary("RoomService/MuteMember", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            String target = Msg.str(req, "muteMember.targetId");
            if (target.isEmpty()) target = me.id;
            boolean mute = Msg.bool(req, "muteMember.mute");
            Store.RoomMember m = member(r, target);
            if (!target.equals(me.id)) {
                requireModerator(r, me);
                if (!mute) throw Fail.denied("only the speaker may unmute themselves");
            }
            // The app numbers one room screen's mute requests from 1 (JoinRoom opens a screen).
            long seq = Msg.num(req, "seqNum");
            Long last = r.muteRequests.get(me.id);
            if (seq > 0 && last != null && seq <= last) throw Fail.invalid("stale sequence number");
            if (seq > 0) r.muteRequests.put(me.id, seq);
            m.mute = mute;
            memberChanged(r, m, false);
        });

        reg.unary("RoomService/GetMyShareLink", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            String code = r.shareCodes.computeIfAbsent(me.id, k -> s().randomToken().substring(0, 10));
            // The app's link form, read by its link readers: "2" marks a room's code.
            Msg.set(out, "link", "https://fennelin.us/invitation/2" + code);
            Msg.set(out, "linkCode", code);
        });

        reg.unary("RoomService/DestroyRoom", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Room r = room(req);
            requireModerator(r, me);
            r.closed = true;
            push(r, "UPDATE_ROOM", "DELETE", p -> Msg.set(p, "room.roomId", r.id));
        });

        reg.stream("RoomService/RoomStream", (md, replies) -> {
            replyProto = Registry.prototype(md.getResponseMarshaller());
            final String userId;
            synchronized (s()) {
                userId = Auth.me().id;
            }
            final List<String> mine = new ArrayList<>();
            return new StreamObserver<Object>() {
                @Override
                public void onNext(Object value) {
                    synchronized (s()) {
                        String sub = Msg.str(value, "subscribe.topic.roomUpdate.roomId");
                        String unsub = Msg.str(value, "unsubscribe.topic.roomUpdate.roomId");
                        MessageLite.Builder ok = streamBuilder("Response");
                        if (!sub.isEmpty()) {
                            Store.Room r = s().rooms.get(sub);
                            boolean known = r != null && !r.closed && r.members.containsKey(userId);
                            if (known) {
                                subscribers.computeIfAbsent(sub, k -> new ArrayList<>()).add(replies);
                                streamUsers.put(replies, userId);
                                mine.add(sub);
                            }
                            if (ok != null) send(replies, Msg.set(ok, "success", known), "Response", replyProto.newBuilderForType());
                        } else if (!unsub.isEmpty()) {
                            List<StreamObserver<Object>> subs = subscribers.get(unsub);
                            if (subs != null) subs.remove(replies);
                            mine.remove(unsub);
                            Store.Room r = s().rooms.get(unsub);
                            if (r != null) leave(r, userId);
                            if (ok != null) send(replies, Msg.set(ok, "success", true), "Response", replyProto.newBuilderForType());
                        }
                    }
                }

                private void drop() {
                    synchronized (s()) {
                        streamUsers.remove(replies);
                        for (String id : mine) {
                            List<StreamObserver<Object>> subs = subscribers.get(id);
                            if (subs != null) subs.remove(replies);
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    drop();
                }

                @Override
                public void onCompleted() {
                    drop();
                    synchronized (replies) {
                        replies.onCompleted();
                    }
                }
            };
        });

        CallRpcs.register(reg);
    }
}
