/*
 * Local replacement of the app's backend, not the real server: fennelin.api.chat.v1.ChatService -
 * group chats (members, owner, admins, settings, notice, invitation codes, join requests, black
 * list) and merged / long messages, kept in Store. Message delivery itself is the IM SDK's.
 */
package fennelin.server;

import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.List;

final class ChatRpcs {
    private ChatRpcs() {
    }

    // fennelin.api.chat.v1.ChatServiceError codes used here (by number)
    static final int NOT_MEMBER = 1;
    static final int NO_PERMISSION = 2;
    static final int GROUP_NOT_EXIST = 3;
    static final int IN_BLACKLIST = 4;
    static final int JOIN_APPROVAL_ON = 9;

    private static Store s() {
        return Store.get();
    }

    static Store.Group group(MessageLite req) {
        Store.Group g = s().groups.get(Msg.str(req, "groupId"));
        if (g == null || g.dissolved) throw Fail.notFound("group chat");
        return g;
    }

    static boolean isAdmin(Store.Group g, String userId) {
        return g.owner.equals(userId) || g.admins.contains(userId);
    }

    static void requireMember(Store.Group g, Store.Account me) {
        if (!g.members.containsKey(me.id)) throw Fail.denied("not a member of this group chat");
    }

    static void requireAdmin(Store.Group g, Store.Account me) {
        if (!isAdmin(g, me.id)) throw Fail.denied("only the owner or an admin may do this");
    }

    static List<String> avatars(Store.Group g) {
        List<String> out = new ArrayList<>();
        for (String id : g.members.keySet()) {
            Store.Account a = s().accounts.get(id);
            if (a != null && !a.picture.isEmpty()) out.add(Files.pictureBase(a.picture) + "s");
            if (out.size() == 9) break;
        }
        return out;
    }

    static String name(Store.Group g) {
        if (!g.name.isEmpty()) return g.name;
        StringBuilder sb = new StringBuilder();
        for (String id : g.members.keySet()) {
            Store.Account a = s().accounts.get(id);
            if (a == null) continue;
            if (sb.length() > 0) sb.append(", ");
            sb.append(a.nickname.isEmpty() ? a.customId : a.nickname);
            if (sb.length() > 40) break;
        }
        return sb.toString();
    }

    /** The public face of a group (PublicGroupChatInfo and the like). */
    static void publicInfo(MessageLite.Builder b, Store.Group g) {
        Msg.set(b, "groupId", g.id);
        Msg.set(b, "groupName", name(g));
        Msg.set(b, "name", name(g));
        Msg.set(b, "schoolId", g.schoolId);
        Msg.set(b, "courseId", g.courseId);
        Msg.set(b, "joinApproval", g.joinApproval);
        Msg.set(b, "schoolEmailValidation", g.schoolEmailValidation);
        Msg.set(b, "type", "GROUP_CHAT_TYPE_ENUM_" + g.kind);
        Msg.set(b, "memberCount", g.members.size());
        Msg.set(b, "membersNum", g.members.size());
        Msg.set(b, "owner", g.owner);
        Msg.set(b, "createdTime", g.createdTime);
        Msg.addAll(b, "avatarUrls", avatars(g));
        int n = 0;
        for (String id : g.members.keySet()) {
            Store.Account a = s().accounts.get(id);
            if (a == null || a.picture.isEmpty() || n++ == 9) continue;
            Msg.addNew(b, "userProfilePictures", pb -> {
                Msg.set(pb, "fileId", a.picture);
                Msg.set(pb, "baseUrl", Files.pictureBase(a.picture));
            });
        }
    }

    /** Everything about a group (GroupChatDetail / GetGroupChatDetailResponse). */
    static void detail(MessageLite.Builder b, Store.Group g) {
        publicInfo(b, g);
        Msg.set(b, "adminMessageOnly", g.adminMessageOnly);
        Msg.set(b, "memberCanAtAll", g.memberCanAtAll);
        Msg.set(b, "memberCanUpdateGroupName", g.memberCanUpdateGroupName);
        Msg.set(b, "memberCanUpdateGroupNotice", g.memberCanUpdateGroupNotice);
        Msg.set(b, "groupNotice", g.notice);
        Msg.set(b, "notice", g.notice);
        for (String id : g.admins) Msg.addEither(b, "admins", id, mb -> member(mb, g, id));
        Msg.setEither(b, "info", "", ib -> publicInfo(ib, g));
        Msg.setEither(b, "detail", "", db -> publicInfo(db, g));
    }

    /** One member (GroupChatMemberInfo and the like). */
    static void member(MessageLite.Builder b, Store.Group g, String userId) {
        Store.Account a = s().accounts.get(userId);
        Store.Member m = g.members.get(userId);
        Msg.set(b, "userId", userId);
        Msg.set(b, "memberId", userId);
        if (a != null) {
            Msg.set(b, "nickname", a.nickname);
            Msg.set(b, "profilePicId", a.picture);
            Msg.set(b, "profilePicBaseUrl", Files.pictureBase(a.picture));
        }
        if (m != null) {
            Msg.set(b, "groupNickname", m.nickname);
            Msg.set(b, "joinTime", m.joinTime);
            Msg.set(b, "inviter", m.inviter);
        }
        Store.Account viewer = s().accountByToken(Auth.token());
        Store.Friendship f = viewer == null ? null : s().friendship(viewer.id, userId);
        if (f != null) Msg.set(b, "friendRemarks", f.remarks);
        Msg.set(b, "identity", "IDENTITY_ENUM_" + (g.owner.equals(userId) ? "OWNER" : g.admins.contains(userId) ? "ADMIN" : "MEMBER"));
    }

    /** Adds a user as member; returns false when the black list keeps them out. */
    static boolean addMember(Store.Group g, String userId, String inviter, String method) {
        if (g.blacklist.contains(userId)) return false;
        if (!g.members.containsKey(userId)) {
            Store.Member m = new Store.Member(userId);
            m.inviter = inviter;
            m.method = method;
            g.members.put(userId, m);
            Campus.Course course = Campus.courses.get(g.courseId);
            Store.Account a = s().accounts.get(userId);
            if (course != null && a != null) {
                course.members.add(userId);
                a.courses.add(course.id);
            }
        }
        g.requests.remove(userId);
        return true;
    }

    static String codeFor(Store.Group g, String inviter, boolean fresh) {
        String code = g.codes.get(inviter);
        if (code == null || fresh) {
            if (code != null) s().groupCodes.remove(code);
            code = s().randomToken().substring(0, 12);
            g.codes.put(inviter, code);
            s().groupCodes.put(code, new String[]{g.id, inviter});
        }
        return code;
    }

    /** A group's invitation link, in the app's link form that its scanner and deep links read. */
    static String linkUrl(String code) {
        return "https://fennelin.us/invitation/1" + code;
    }

    /** The group and inviter of a code, bare or in a link (whose last segment starts with the link type). */
    static String[] codeEntry(String code) {
        String[] c = s().groupCodes.get(code.substring(code.lastIndexOf('/') + 1));
        if (c == null && code.length() > 1) c = s().groupCodes.get(code.substring(code.lastIndexOf('/') + 2));
        return c;
    }

    static Store.Group byCode(String code) {
        String[] c = codeEntry(code);
        Store.Group g = c == null ? null : s().groups.get(c[0]);
        return g == null || g.dissolved ? null : g;
    }

    private static void failed(MessageLite.Builder out, String userId, String code) {
        Msg.addEither(out, "failedMembers", userId, f -> {
            Msg.set(f, "userId", userId);
            Msg.set(f, "memberId", userId);
            Msg.set(f, "errorCode", "ERROR_CODE_" + code);
        });
    }

    /** Invites users in; friends only (the app's rule for adding people), black list respected. */
    private static void invite(MessageLite.Builder out, Store.Group g, Store.Account me, List<String> ids) {
        for (String id : ids) {
            Store.Account a = s().account(id);
            if (a == null || a.deleted) {
                failed(out, id, "INVALID");
                continue;
            }
            if (g.members.containsKey(a.id)) continue;
            if (!s().areFriends(me.id, a.id) && !"PUBLIC".equals(g.kind) && !"SCHOOL".equals(g.kind) && !"COURSE".equals(g.kind)) {
                failed(out, a.id, "NOT_MUTUAL_FRIEND");
                continue;
            }
            if (g.blacklist.contains(a.id)) {
                failed(out, a.id, "MEMBER_IN_BLOCKED_LIST");
                continue;
            }
            if (g.joinApproval && !isAdmin(g, me.id)) {
                Store.JoinRequest jr = new Store.JoinRequest(a.id);
                jr.inviter = me.id;
                jr.type = "INVITE";
                g.requests.put(a.id, jr);
                continue;
            }
            addMember(g, a.id, me.id, "FRIEND_INVITATION");
        }
    }

    static void register(Registry r) {
        r.unary("ChatService/CreateGroupChat", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = new Store.Group(s().newId("g"), me.id);
            String type = Msg.enumName(req, "type");
            g.kind = type.endsWith("SCHOOL") ? "SCHOOL" : type.endsWith("PUBLIC") ? "PUBLIC" : type.endsWith("COURSE") ? "COURSE" : "PRIVATE";
            g.name = Msg.str(req, "groupChatName").trim();
            if (g.name.isEmpty()) g.name = Msg.str(req, "groupName").trim();
            g.schoolId = Msg.str(req, "schoolId");
            g.courseId = Msg.str(req, "courseId");
            if (!g.courseId.isEmpty()) {
                g.kind = "COURSE";
                Campus.Course c = Campus.courses.get(g.courseId);
                if (c == null) throw Fail.notFound("course");
                if (g.schoolId.isEmpty()) g.schoolId = c.schoolId;
                c.groups.add(g.id);
            }
            if (("SCHOOL".equals(g.kind) || "COURSE".equals(g.kind)) && Campus.school(g.schoolId) == null) throw Fail.notFound("school");
            s().groups.put(g.id, g);
            addMember(g, me.id, "", "CREATOR");
            invite(out, g, me, Msg.ids(req, "memberUserIds"));
            Msg.set(out, "groupId", g.id);
        });

        r.unary("ChatService/GetGroupChatDetail", (req, out) -> {
            Auth.me();
            Store.Group g = group(req);
            detail(out, g);
            Msg.setEither(out, "groupChatDetail", "", b -> detail(b, g));
        });

        r.unary("ChatService/UpdateGroupChatInfo", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireMember(g, me);
            if (Msg.has(req, "groupName")) {
                if (!g.memberCanUpdateGroupName && !isAdmin(g, me.id)) throw Fail.denied("only admins may rename this group chat");
                g.name = Msg.str(req, "groupName").trim();
            }
            String notice = Msg.has(req, "notice") ? Msg.str(req, "notice.groupNotice") : Msg.str(req, "groupNotice");
            if (notice.isEmpty() && Msg.has(req, "notice")) notice = Msg.str(req, "notice.broadcastNotice");
            if (notice.isEmpty()) notice = Msg.str(req, "broadcastNotice");
            if (Msg.has(req, "notice") || !notice.isEmpty()) {
                if (!g.memberCanUpdateGroupNotice && !isAdmin(g, me.id)) throw Fail.denied("only admins may change the notice");
                g.notice = notice;
                g.noticeEditor = me.id;
                g.noticeTime = System.currentTimeMillis();
            }
        });

        r.unary("ChatService/UpdateGroupSetting", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireAdmin(g, me);
            if (Msg.has(req, "joinApproval") || Msg.caseOf(req, "setting").equals("JOIN_APPROVAL")) g.joinApproval = Msg.bool(req, "joinApproval");
            if (Msg.has(req, "adminMessageOnly") || Msg.caseOf(req, "setting").equals("ADMIN_MESSAGE_ONLY")) g.adminMessageOnly = Msg.bool(req, "adminMessageOnly");
            if (Msg.has(req, "schoolEmailValidation") || Msg.caseOf(req, "setting").equals("SCHOOL_EMAIL_VALIDATION")) g.schoolEmailValidation = Msg.bool(req, "schoolEmailValidation");
            if (Msg.has(req, "memberCanAtAll") || Msg.caseOf(req, "setting").equals("MEMBER_CAN_AT_ALL")) g.memberCanAtAll = Msg.bool(req, "memberCanAtAll");
            if (Msg.has(req, "memberCanUpdateGroupName") || Msg.caseOf(req, "setting").equals("MEMBER_CAN_UPDATE_GROUP_NAME")) g.memberCanUpdateGroupName = Msg.bool(req, "memberCanUpdateGroupName");
            if (Msg.has(req, "memberCanUpdateGroupNotice") || Msg.caseOf(req, "setting").equals("MEMBER_CAN_UPDATE_GROUP_NOTICE")) g.memberCanUpdateGroupNotice = Msg.bool(req, "memberCanUpdateGroupNotice");
            detail(out, g);
        });

        r.unary("ChatService/GetGroupChatNotice", (req, out) -> {
            Auth.me();
            Store.Group g = group(req);
            Msg.set(out, "content", g.notice);
            Msg.set(out, "lastEditor", g.noticeEditor);
            Msg.set(out, "updatedTime", g.noticeTime);
        });

        r.unary("ChatService/GetPublicGroupChatInfoByCode", (req, out) -> {
            Auth.me();
            String code = Msg.str(req, "code");
            if (code.isEmpty()) code = Msg.str(req, "linkCode");
            if (code.isEmpty()) code = Msg.str(req, "qrCode");
            Store.Group g = byCode(code);
            if (g == null) throw Fail.notFound("invitation code");
            // The app reads an empty info.groupId as "not a member yet" (join rather than open the chat).
            boolean member = g.members.containsKey(Auth.me().id);
            Msg.setEither(out, "info", "", b -> {
                publicInfo(b, g);
                if (!member) Msg.set(b, "groupId", "");
            });
            Msg.setEither(out, "detail", "", b -> detail(b, g));
            String[] c = s().groupCodes.get(code.substring(code.lastIndexOf('/') + 1));
            if (c != null) Msg.set(out, "inviter", c[1]);
        });

        r.unary("ChatService/DissolveGroupChat", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            if (!g.owner.equals(me.id)) throw Fail.denied("only the owner may dissolve the group chat");
            g.dissolved = true;
            for (String c : g.codes.values()) s().groupCodes.remove(c);
        });

        r.unary("ChatService/GetMyJoinedGroupChats", (req, out) -> {
            Store.Account me = Auth.me();
            List<Store.Group> mine = new ArrayList<>();
            for (Store.Group g : s().groups.values()) if (!g.dissolved && g.members.containsKey(me.id)) mine.add(g);
            Paging pg = Paging.of(req, mine.size());
            for (Store.Group g : pg.slice(mine)) Msg.addEither(out, "groups", g.id, b -> detail(b, g));
            pg.fill(out);
        });

        // The public ("world") group chats, the largest first; as in the campus lists, the app
        // reads an empty groupId as "not a member yet", and joins by the owner's link code.
        r.unary("ChatService/GetRecommendedWorldGroupChats", (req, out) -> {
            Store.Account me = Auth.me();
            List<Store.Group> world = new ArrayList<>();
            for (Store.Group g : s().groups.values()) if (!g.dissolved && "PUBLIC".equals(g.kind)) world.add(g);
            world.sort((a, b) -> b.members.size() - a.members.size());
            for (Store.Group g : world) Msg.addNew(out, "infos", b -> {
                publicInfo(b, g);
                if (!g.members.containsKey(me.id)) Msg.set(b, "groupId", "");
                Msg.set(b, "linkCode", codeFor(g, g.owner, false));
            });
            Msg.set(out, "groupChatCount", world.size());
        });

        r.unary("ChatService/TransferGroupChatOwner", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            if (!g.owner.equals(me.id)) throw Fail.denied("only the owner may transfer the group chat");
            String target = Msg.str(req, "targetId");
            if (!g.members.containsKey(target)) throw Fail.invalid("the new owner must be a member");
            g.owner = target;
            g.admins.remove(target);
            if (Msg.bool(req, "leave")) g.members.remove(me.id);
        });

        r.unary("ChatService/InviteNewMembersToGroupChat", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireMember(g, me);
            invite(out, g, me, Msg.ids(req, "memberIds"));
        });

        r.unary("ChatService/JoinGroupChat", (req, out) -> {
            Store.Account me = Auth.me();
            String code = Msg.str(req, "code");
            if (code.isEmpty()) code = Msg.str(req, "linkCode");
            if (code.isEmpty()) code = Msg.str(req, "qrCode");
            Store.Group g = code.isEmpty() ? group(req) : byCode(code);
            if (g == null) throw Fail.notFound("invitation code");
            String[] c = code.isEmpty() ? null : codeEntry(code);
            if (g.blacklist.contains(me.id)) {
                Errors.fail(out, Errors.CHAT, IN_BLACKLIST, "you can't join this group chat");
                return;
            }
            if (g.schoolEmailValidation && !g.schoolId.isEmpty() && !CampusRpcs.verified(me, g.schoolId)) {
                throw Fail.denied("verify your school first");
            }
            Msg.set(out, "groupId", g.id);
            Msg.sub(out, "detail", b -> detail(b, g));
            if (g.joinApproval && !g.members.containsKey(me.id)) {
                Store.JoinRequest jr = g.requests.computeIfAbsent(me.id, Store.JoinRequest::new);
                jr.inviter = c == null ? "" : c[1];
                jr.msg = Msg.str(req, "msgContent");
                // The app then opens its send-request screen (ERROR_CODE_GROUP_JOIN_APPROVAL_ON).
                Errors.fail(out, Errors.CHAT, JOIN_APPROVAL_ON, "the group's admins approve new members");
                return;
            }
            addMember(g, me.id, c == null ? "" : c[1], code.isEmpty() ? "PUBLIC" : "LINK_CODE");
        });

        r.unary("ChatService/RemoveUsersFromGroupChat", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireAdmin(g, me);
            boolean block = Msg.bool(req, "addToBlacklist") || Msg.bool(req, "addToBlackList");
            for (String id : Msg.ids(req, "memberIds")) {
                if (id.equals(g.owner)) continue;
                if (g.admins.contains(id) && !g.owner.equals(me.id)) continue;
                g.members.remove(id);
                g.admins.remove(id);
                if (block) g.blacklist.add(id);
            }
        });

        r.unary("ChatService/QuitGroupChat", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireMember(g, me);
            g.members.remove(me.id);
            g.admins.remove(me.id);
            if (g.owner.equals(me.id)) {
                if (g.members.isEmpty()) {
                    g.dissolved = true;
                } else {
                    g.owner = g.admins.isEmpty() ? g.members.keySet().iterator().next() : g.admins.iterator().next();
                    g.admins.remove(g.owner);
                }
            }
        });

        r.unary("ChatService/UpdateMyGroupChatMemberInfo", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireMember(g, me);
            g.members.get(me.id).nickname = Msg.str(req, "groupNickname");
        });

        r.unary("ChatService/GetGroupChatMemberJoinMethod", (req, out) -> {
            Auth.me();
            Store.Group g = group(req);
            String id = Msg.str(req, "memberId");
            if (id.isEmpty()) id = Msg.str(req, "userId");
            Store.Member m = g.members.get(id);
            if (m == null) throw Fail.notFound("member");
            Msg.set(out, "method", "METHOD_ENUM_" + m.method);
            Msg.set(out, "joinMethod.method", "METHOD_ENUM_" + m.method);
            Msg.set(out, "inviter", m.inviter);
            Msg.set(out, "inviterId", m.inviter);
            Msg.set(out, "joinMethod.inviterId", m.inviter);
            Msg.set(out, "joinMethod.invitedId", m.userId);
            Msg.set(out, "joinTime", m.joinTime);
            Store.Account inv = s().accounts.get(m.inviter);
            if (inv != null) Msg.set(out, "inviterNickname", inv.nickname);
        });

        r.unary("ChatService/GetGroupChatMembers", (req, out) -> {
            Auth.me();
            Store.Group g = group(req);
            List<String> ids = new ArrayList<>(g.members.keySet());
            Paging pg = Paging.of(req, ids.size());
            for (String id : pg.slice(ids)) Msg.addEither(out, "members", id, b -> member(b, g, id));
            pg.fill(out);
        });

        r.unary("ChatService/SearchGroupChatMembers", (req, out) -> {
            Auth.me();
            Store.Group g = group(req);
            for (String id : g.members.keySet()) Msg.addEither(out, "members", id, b -> member(b, g, id));
        });

        r.unary("ChatService/GetMyGroupChatInvitationCode", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireMember(g, me);
            String code = codeFor(g, me.id, false);
            Msg.setEither(out, "code", code, b -> {
                Msg.set(b, "linkCode", linkUrl(code));
                Msg.set(b, "qrCode", code);
                Msg.set(b, "expireTime", System.currentTimeMillis() + 7L * 24 * 3600_000);
            });
        });

        r.unary("ChatService/RefreshMyGroupChatInvitationCode", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireMember(g, me);
            String code = codeFor(g, me.id, true);
            Msg.setEither(out, "code", code, b -> {
                Msg.set(b, "linkCode", linkUrl(code));
                Msg.set(b, "qrCode", code);
                Msg.set(b, "expireTime", System.currentTimeMillis() + 7L * 24 * 3600_000);
            });
        });

        r.unary("ChatService/AddAdminsToGroupChat", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            if (!g.owner.equals(me.id)) throw Fail.denied("only the owner may add admins");
            for (String id : Msg.ids(req, "memberIds")) {
                if (g.members.containsKey(id) && !id.equals(g.owner)) g.admins.add(id);
            }
        });

        r.unary("ChatService/UnsetAdminOfGroupChat", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            if (!g.owner.equals(me.id)) throw Fail.denied("only the owner may remove admins");
            g.admins.remove(Msg.str(req, "memberId"));
        });

        r.unary("ChatService/GetGroupChatAdmins", (req, out) -> {
            Auth.me();
            Store.Group g = group(req);
            for (String id : g.admins) Msg.addEither(out, "admins", id, b -> member(b, g, id));
            Msg.set(out, "owner", g.owner);
        });

        r.unary("ChatService/CreateJoinGroupChatRequest", (req, out) -> {
            Store.Account me = Auth.me();
            String code = Msg.str(req, "linkCode");
            if (code.isEmpty()) code = Msg.str(req, "code");
            Store.Group g = code.isEmpty() ? group(req) : byCode(code);
            if (g == null) throw Fail.notFound("group chat");
            if (g.blacklist.contains(me.id)) {
                Errors.fail(out, Errors.CHAT, IN_BLACKLIST, "you can't join this group chat");
                return;
            }
            if (g.members.containsKey(me.id)) return;
            String[] c = code.isEmpty() ? null : codeEntry(code);
            if (!g.joinApproval) {
                addMember(g, me.id, c == null ? "" : c[1], "LINK_CODE");
                return;
            }
            Store.JoinRequest jr = g.requests.computeIfAbsent(me.id, Store.JoinRequest::new);
            jr.inviter = c == null ? "" : c[1];
            jr.msg = Msg.str(req, "content");
            if (jr.msg.isEmpty()) jr.msg = Msg.str(req, "msgContent");
            jr.time = System.currentTimeMillis();
            jr.status = "PENDING";
            Msg.set(out, "groupId", g.id);
        });

        r.unary("ChatService/UpdateJoinGroupChatRequest", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireAdmin(g, me);
            String userId = Msg.str(req, "userId");
            Store.JoinRequest jr = g.requests.get(userId);
            if (jr == null) throw Fail.notFound("join request");
            if (Msg.enumName(req, "status").endsWith("AGREED")) {
                if (!addMember(g, userId, jr.inviter.isEmpty() ? me.id : jr.inviter, "LINK_CODE")) failed(out, userId, "MEMBER_IN_BLOCKED_LIST");
            } else {
                g.requests.remove(userId);
            }
        });

        r.unary("ChatService/GetJoinGroupChatRequests", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireAdmin(g, me);
            long latest = 0;
            for (Store.JoinRequest jr : g.requests.values()) {
                latest = Math.max(latest, jr.time);
                Msg.addNew(out, "infos", b -> {
                    Msg.set(b, "sourceUserId", jr.inviter.isEmpty() ? jr.userId : jr.inviter);
                    Msg.set(b, "targetUserId", jr.userId);
                    Msg.set(b, "msgContent", jr.msg);
                    Msg.set(b, "createdTime", jr.time);
                    Msg.set(b, "type", "TYPE_ENUM_" + jr.type);
                    // flagged when nobody in the group knows the requester
                    boolean known = false;
                    for (String member : g.members.keySet()) known |= s().areFriends(member, jr.userId);
                    Msg.set(b, "riskFlag", !known && jr.inviter.isEmpty());
                });
            }
            Msg.set(out, "createdTime", latest);
        });

        r.unary("ChatService/RemoveUserFromGroupChatBlackList", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireAdmin(g, me);
            g.blacklist.remove(Msg.str(req, "userId"));
        });

        r.unary("ChatService/GetGroupChatBlackList", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireAdmin(g, me);
            for (String id : g.blacklist) Msg.addEither(out, "userIds", id, b -> UserRpcs.profile(b, s().accounts.get(id)));
        });

        r.unary("ChatService/Mute", (req, out) -> {
            Store.Account me = Auth.me();
            Store.Group g = group(req);
            requireAdmin(g, me);
            boolean mute = Msg.bool(req, "mute");
            List<String> ids = Msg.ids(req, "memberIds");
            if (ids.isEmpty()) ids = List.of(Msg.str(req, "userId"));
            for (String id : ids) {
                Store.Member m = g.members.get(id);
                if (m != null) m.muted = mute;
            }
        });

        r.unary("ChatService/SendMsg", (req, out) -> {
            Store.Account me = Auth.me();
            if (Msg.has(req, "groupId")) {
                Store.Group g = group(req);
                requireMember(g, me);
                Store.Member m = g.members.get(me.id);
                if (m.muted || (g.adminMessageOnly && !isAdmin(g, me.id))) throw Fail.denied("you can't send messages in this group chat");
            }
            Msg.set(out, "msgId", s().newId("m"));
        });

        r.unary("ChatService/CreateMergedMsg", (req, out) -> {
            Auth.me();
            String id = s().newId("mm");
            s().mergedMsgs.put(id, new ArrayList<>(Msg.list(req, "contents")));
            Msg.set(out, "mergeId", id);
        });

        r.unary("ChatService/GetMergedMsg", (req, out) -> {
            Auth.me();
            List<Object> c = s().mergedMsgs.get(Msg.str(req, "mergeId"));
            if (c == null) throw Fail.notFound("merged message");
            Msg.addAll(out, "contents", c);
        });

        r.unary("ChatService/CreateLongMsg", (req, out) -> {
            Auth.me();
            String id = s().newId("lm");
            s().longMsgs.put(id, Msg.str(req, "content"));
            Msg.set(out, "msgId", id);
        });

        r.unary("ChatService/GetLongMsg", (req, out) -> {
            Auth.me();
            String c = s().longMsgs.get(Msg.str(req, "msgId"));
            if (c == null) throw Fail.notFound("long message");
            Msg.set(out, "content", c);
        });

        r.unary("ChatService/SearchMyJoinedGroupChats", (req, out) -> {
            Store.Account me = Auth.me();
            String k = Msg.str(req, "keyword").toLowerCase();
            for (Store.Group g : s().groups.values()) {
                if (!g.dissolved && g.members.containsKey(me.id) && name(g).toLowerCase().contains(k)) {
                    Msg.addEither(out, "groups", g.id, b -> detail(b, g));
                }
            }
        });
    }
}
