/*
 * Local replacement of the app's backend, not the real server: fennelin.api.call.v1.CallService -
 * calls with their TRTC room number, members (invited, joined, rejected, left, kicked), owner and
 * link code. The media is the TRTC engine's.
 */
package fennelin.server;

import com.google.protobuf.MessageLite;

final class CallRpcs {
    private CallRpcs() {
    }

    // CallServiceError codes (by number)
    static final int CALL_NOT_EXIST = 1;
    static final int CALL_CLOSED = 2;
    static final int NOT_MEMBER = 3;
    static final int NO_PERMISSION = 4;
    static final String ERROR = "fennelin.api.call.v1.CallServiceError";

    private static Store s() {
        return Store.get();
    }

    /** The call named by the request, or null after filling out.error. */
    static Store.Call call(MessageLite req, MessageLite.Builder out) {
        Store.Call c = s().calls.get(Msg.str(req, "callId"));
        if (c == null) {
            Errors.fail(out, ERROR, CALL_NOT_EXIST, "call does not exist");
            return null;
        }
        if (c.closed) {
            Errors.fail(out, ERROR, CALL_CLOSED, "call closed");
            return null;
        }
        return c;
    }

    static void detail(MessageLite.Builder b, Store.Call c) {
        Msg.set(b, "callId", c.id);
        Msg.set(b, "roomId", c.roomId);
        Msg.set(b, "roomName", c.name);
        Msg.set(b, "creator", c.creator);
        Msg.set(b, "owner", c.owner);
        Msg.set(b, "type", c.dialType);
        Msg.set(b, "callOrigin", c.origin);
        Msg.set(b, "affiliatedSessionId", c.session);
        Msg.set(b, "createdTime", c.createdTime);
        int joined = 0;
        for (Store.CallMember m : c.members.values()) {
            if ("JOINED".equals(m.state)) joined++;
            if ("LEFT".equals(m.state) || "KICKED".equals(m.state) || "REJECTED".equals(m.state)) continue;
            Msg.addNew(b, "members", mb -> {
                Msg.set(mb, "memberId", m.userId);
                Msg.set(mb, "userId", m.userId);
                Msg.set(mb, "inviter", m.inviter);
                Msg.set(mb, "linkCode", m.linkCode);
                Msg.set(mb, "createdTime", m.createdTime);
                Msg.set(mb, "status", "INVITED".equals(m.state) ? "MEMBER_STATUS_DIALING" : "MEMBER_STATUS_IN_ROOM");
            });
        }
        Msg.set(b, "memberNum", joined);
    }

    static void credentials(MessageLite.Builder out, Store.Call c, String userId) {
        Msg.set(out, "callId", c.id);
        Msg.set(out, "roomId", c.roomId);
        Msg.set(out, "sig", RoomRpcs.sig(userId, c.roomId));
        Msg.set(out, "privateMapKey", RoomRpcs.sig(userId + "#key", c.roomId));
    }

    private static void invite(MessageLite.Builder out, Store.Call c, Store.Account me, java.util.List<String> ids) {
        for (String id : ids) {
            Store.Account a = s().account(id);
            Store.CallMember existing = a == null ? null : c.members.get(a.id);
            boolean busy = false;
            if (a != null) {
                for (Store.Call other : s().calls.values()) {
                    Store.CallMember m = other.members.get(a.id);
                    if (other != c && !other.closed && m != null && "JOINED".equals(m.state)) busy = true;
                }
            }
            if (a == null || a.deleted || busy || (existing != null && "JOINED".equals(existing.state))) {
                String why = a == null || a.deleted ? "INVALID" : busy ? "BUSY" : "INVALID";
                Msg.addEither(out, "failedMembers", id, f -> {
                    Msg.set(f, "userId", id);
                    Msg.set(f, "errorCode", "ERROR_CODE_" + why);
                });
                continue;
            }
            Store.CallMember m = new Store.CallMember(a.id);
            m.inviter = me.id;
            c.members.put(a.id, m);
        }
    }

    static void register(Registry r) {
        r.unary("CallService/CreateCall", (req, out) -> {
            Store.Account me = Auth.me();
            String linkCode = s().randomToken().substring(0, 10);
            Store.Call c = new Store.Call(s().newId("call"), ++s().nextTrtcRoom, me.id, linkCode);
            c.name = Msg.str(req, "roomName");
            c.dialType = Msg.enumName(req, "dialType");
            c.origin = Msg.enumName(req, "callOrigin");
            c.session = Msg.str(req, "affiliatedSessionId");
            Store.CallMember self = new Store.CallMember(me.id);
            self.state = "JOINED";
            // The creator's member carries the call's link code, which the meeting card shares.
            self.linkCode = linkCode;
            c.members.put(me.id, self);
            s().calls.put(c.id, c);
            invite(out, c, me, Msg.ids(req, "targets"));
            invite(out, c, me, Msg.ids(req, "memberUserIds"));
            credentials(out, c, me.id);
            Msg.sub(out, "roomDetail", b -> detail(b, c));
        });

        r.unary("CallService/Invite", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Call c = call(req, out);
            if (c == null) return;
            if (!c.members.containsKey(me.id)) {
                Errors.fail(out, ERROR, NOT_MEMBER, "not in this call");
                return;
            }
            invite(out, c, me, Msg.ids(req, "targets"));
            credentials(out, c, me.id);
        });

        r.unary("CallService/Join", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Call c = call(req, out);
            if (c == null) return;
            String code = Msg.str(req, "linkCode");
            Store.CallMember m = c.members.get(me.id);
            if (m == null) {
                if (!code.equals(c.linkCode)) {
                    Errors.fail(out, ERROR, NO_PERMISSION, "not invited");
                    return;
                }
                m = new Store.CallMember(me.id);
                m.linkCode = code;
                c.members.put(me.id, m);
            } else if ("KICKED".equals(m.state)) {
                Errors.fail(out, ERROR, NO_PERMISSION, "removed from this call");
                return;
            }
            m.state = "JOINED";
            credentials(out, c, me.id);
        });

        r.unary("CallService/Event", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Call c = call(req, out);
            if (c == null) return;
            Store.CallMember m = c.members.get(me.id);
            if (m == null) {
                Errors.fail(out, ERROR, NOT_MEMBER, "not in this call");
                return;
            }
            String type = Msg.enumName(req, "type");
            if (type.endsWith("ANSWER")) m.state = "JOINED";
            else if (type.endsWith("REJECT")) m.state = "REJECTED";
            else if (type.endsWith("HANG_UP_AND_DISMISS")) c.closed = c.owner.equals(me.id) || c.closed;
            else if (type.endsWith("HANG_UP")) m.state = "LEFT";
            else if (type.endsWith("CREATE_ROOM_FAILED")) c.closed = true;
            if (type.endsWith("HANG_UP_AND_DISMISS") && !c.owner.equals(me.id)) m.state = "LEFT";
            int active = 0;
            for (Store.CallMember x : c.members.values()) if ("JOINED".equals(x.state)) active++;
            boolean p2p = c.origin.endsWith("P2P");
            if (active == 0 || (p2p && active < 2 && !type.endsWith("ANSWER") && !type.endsWith("CREATE_ROOM_SUCCEEDED"))) {
                boolean waiting = false;
                for (Store.CallMember x : c.members.values()) if ("INVITED".equals(x.state)) waiting = true;
                if (!waiting || active == 0) c.closed = true;
            }
            credentials(out, c, me.id);
            Msg.sub(out, "roomDetail", b -> detail(b, c));
        });

        r.unary("CallService/GenUserSig", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Call c = call(req, out);
            if (c == null) return;
            if (!c.members.containsKey(me.id)) {
                Errors.fail(out, ERROR, NOT_MEMBER, "not in this call");
                return;
            }
            credentials(out, c, me.id);
        });

        r.unary("CallService/Kick", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Call c = call(req, out);
            if (c == null) return;
            if (!c.owner.equals(me.id)) {
                Errors.fail(out, ERROR, NO_PERMISSION, "only the owner may remove members");
                return;
            }
            for (String id : Msg.strings(req, "roomMemberUserIds")) {
                Store.CallMember m = c.members.get(id);
                if (m != null && !id.equals(me.id)) m.state = "KICKED";
            }
            credentials(out, c, me.id);
        });

        r.unary("CallService/DissolveRoom", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Call c = call(req, out);
            if (c == null) return;
            if (!c.owner.equals(me.id)) {
                Errors.fail(out, ERROR, NO_PERMISSION, "only the owner may end the call");
                return;
            }
            c.closed = true;
        });

        r.unary("CallService/Query", (req, out) -> {
            Auth.me();
            Store.Call c = s().calls.get(Msg.str(req, "callId"));
            if (c == null) {
                Errors.fail(out, ERROR, CALL_NOT_EXIST, "call does not exist");
                return;
            }
            if (c.closed) Errors.fail(out, ERROR, CALL_CLOSED, "call closed");
            Msg.sub(out, "roomDetail", b -> detail(b, c));
        });

        r.unary("CallService/OpenQuery", (req, out) -> {
            Store.Call c = s().calls.get(Msg.str(req, "callId"));
            if (c == null) {
                Errors.fail(out, ERROR, CALL_NOT_EXIST, "call does not exist");
                return;
            }
            if (c.closed) Errors.fail(out, ERROR, CALL_CLOSED, "call closed");
            Msg.sub(out, "roomDetail", b -> detail(b, c));
        });
    }
}
