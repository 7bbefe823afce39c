/*
 * Local replacement of the app's backend, not the real server: fennelin.api.campus.v1.CampusService
 * - the school directory (Campus.SCHOOLS), a user's schools and their verification (school email
 * code or admission letter), courses users create, and the school / course group chats of
 * ChatRpcs listed for discovery and search.
 */
package fennelin.server;

import com.google.protobuf.MessageLite;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CampusRpcs {
    private CampusRpcs() {
    }

    // SendEmailOTPError / RegisterSubmitOTPError codes (by number, as the app's error handler reads them)
    static final int NOT_SCHOOL_EMAIL = 1;
    static final int EMAIL_USED = 2;
    static final int EMAIL_FORMAT_ERROR = 3;
    static final int SEND_EMAIL_LIMIT = 4;
    static final int OTP_EMAIL_USED = 1;
    static final int OTP_INVALID = 2;
    static final int OTP_EXPIRED = 3;

    private static Store s() {
        return Store.get();
    }

    static Map<String, Campus.Enrolment> enrolments(Store.Account a) {
        return Campus.enrolments.computeIfAbsent(a.id, k -> new LinkedHashMap<>());
    }

    static boolean verified(Store.Account a, String schoolId) {
        Campus.Enrolment e = enrolments(a).get(schoolId);
        return e != null && e.status == 3;
    }

    /** Fills any school-shaped builder (campus School, circle School, profile School). */
    static void school(MessageLite.Builder b, Campus.School sc) {
        Msg.set(b, "id", sc.id);
        Msg.set(b, "name", sc.name);
        Msg.set(b, "shortName", sc.shortName);
        Msg.set(b, "country", sc.country);
        Msg.set(b, "schoolId", sc.id);
        Msg.set(b, "schoolName", sc.name);
        Msg.set(b, "schoolShortName", sc.shortName);
        Msg.set(b, "emailDomain", sc.emailDomain);
    }

    static void userSchool(MessageLite.Builder b, Campus.Enrolment e) {
        Campus.School sc = Campus.school(e.schoolId);
        Msg.sub(b, "school", sb -> school(sb, sc));
        String status = e.status == 3 ? "VERIFIED" : e.status == 2 ? "VERIFYING" : "UNVERIFIED";
        Msg.set(b, "status", "VERIFY_STATUS_" + status);
        Msg.set(b, "latestUpdatedTime", System.currentTimeMillis());
    }

    static void course(MessageLite.Builder b, Campus.Course c) {
        Msg.set(b, "id", c.id);
        Msg.set(b, "name", c.name);
        Msg.set(b, "code", c.code);
        Msg.set(b, "schoolId", c.schoolId);
        Msg.set(b, "userCount", c.members.size());
        long groups = 0;
        for (String gid : c.groups) {
            Store.Group g = s().groups.get(gid);
            if (g != null && !g.dissolved) groups++;
        }
        Msg.set(b, "groupCount", groups);
    }

    /** A group chat as discovery lists show it (CampusGroupChatInfo). */
    static void groupInfo(MessageLite.Builder b, Store.Group g, Store.Account viewer) {
        // The app reads an empty info.groupId as "not a member yet" (Join rather than open the chat).
        boolean member = g.members.containsKey(viewer.id);
        Msg.setEither(b, "info", member ? g.id : "", ib -> {
            ChatRpcs.publicInfo(ib, g);
            if (!member) Msg.set(ib, "groupId", "");
        });
        Msg.set(b, "groupName", ChatRpcs.name(g));
        Msg.set(b, "memberCount", g.members.size());
        Msg.addAll(b, "avatarUrls", ChatRpcs.avatars(g));
        Msg.set(b, "linkCode", ChatRpcs.codeFor(g, g.owner, false));
        Msg.set(b, "isMember", member);
    }

    private static List<Store.Group> groups(String schoolId, String kind, String courseId, String text) {
        List<Store.Group> out = new ArrayList<>();
        String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        for (Store.Group g : s().groups.values()) {
            if (g.dissolved) continue;
            if (!"SCHOOL".equals(g.kind) && !"COURSE".equals(g.kind)) continue;
            if (kind != null && !kind.equals(g.kind)) continue;
            if (schoolId != null && !schoolId.isEmpty() && !schoolId.equals(g.schoolId)) continue;
            if (courseId != null && !courseId.equals(g.courseId)) continue;
            if (!t.isEmpty() && !ChatRpcs.name(g).toLowerCase(Locale.ROOT).contains(t)) continue;
            out.add(g);
        }
        out.sort(Comparator.comparingInt((Store.Group g) -> -g.members.size()));
        return out;
    }

    private static void listGroups(MessageLite req, MessageLite.Builder out, List<Store.Group> all, Store.Account me) {
        Paging pg = Paging.of(req, all.size());
        for (Store.Group g : pg.slice(all)) Msg.addNew(out, "infos", b -> groupInfo(b, g, me));
        pg.fill(out);
        Msg.set(out, "totalCount", all.size());
    }

    private static String mySchool(Store.Account me, MessageLite req) {
        String id = Msg.str(req, "schoolId");
        if (!id.isEmpty()) return id;
        for (Campus.Enrolment e : enrolments(me).values()) if (e.status == 3) return e.schoolId;
        return me.schools.isEmpty() ? "" : me.schools.iterator().next();
    }

    static void register(Registry r) {
        r.unary("CampusService/SearchSchools", (req, out) -> {
            String t = Msg.str(req, "content").trim().toLowerCase(Locale.ROOT);
            List<Campus.School> all = new ArrayList<>();
            for (Campus.School sc : Campus.SCHOOLS) {
                if (t.isEmpty() || sc.name.toLowerCase(Locale.ROOT).contains(t) || sc.shortName.toLowerCase(Locale.ROOT).contains(t)) all.add(sc);
            }
            Paging pg = Paging.of(req, all.size());
            for (Campus.School sc : pg.slice(all)) Msg.addNew(out, "schools", b -> school(b, sc));
            pg.fill(out);
        });

        r.unary("CampusService/GetSchoolByID", (req, out) -> {
            Campus.School sc = Campus.school(Msg.str(req, "schoolId"));
            if (sc == null) throw Fail.notFound("school");
            Msg.sub(out, "school", b -> school(b, sc));
        });

        r.unary("CampusService/AddMySchools", (req, out) -> {
            Store.Account me = Auth.me();
            for (String id : Msg.strings(req, "schoolIds")) {
                if (Campus.school(id) == null) throw Fail.notFound("school " + id);
                me.schools.add(id);
                enrolments(me).computeIfAbsent(id, Campus.Enrolment::new);
            }
        });

        r.unary("CampusService/RemoveSchoolFromMySchools", (req, out) -> {
            Store.Account me = Auth.me();
            String id = Msg.str(req, "schoolId");
            me.schools.remove(id);
            enrolments(me).remove(id);
        });

        r.unary("CampusService/GetMySchools", (req, out) -> {
            Store.Account me = Auth.me();
            for (String id : me.schools) {
                Campus.Enrolment e = enrolments(me).computeIfAbsent(id, Campus.Enrolment::new);
                Msg.addNew(out, "schools", b -> userSchool(b, e));
            }
        });

        r.unary("CampusService/GetCampusAuth", (req, out) -> {
            Store.Account me = Auth.me();
            for (Campus.Enrolment e : enrolments(me).values()) {
                if (e.status == 3) {
                    Msg.sub(out, "school", b -> school(b, Campus.school(e.schoolId)));
                    Msg.set(out, "email", e.email);
                    return;
                }
            }
        });

        r.unary("CampusService/SendEmailOTP", (req, out) -> {
            Store.Account me = Auth.me();
            String email = (Msg.has(req, "email.address") ? Msg.str(req, "email.address") : Msg.str(req, "email")).trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                Errors.fail(out, Errors.SEND_EMAIL_OTP, EMAIL_FORMAT_ERROR, "email format error");
                return;
            }
            Campus.School sc = Campus.schoolByEmail(email);
            if (sc == null) {
                Errors.fail(out, Errors.SEND_EMAIL_OTP, NOT_SCHOOL_EMAIL, "not a school email");
                return;
            }
            for (Map.Entry<String, Map<String, Campus.Enrolment>> e : Campus.enrolments.entrySet()) {
                if (e.getKey().equals(me.id)) continue;
                for (Campus.Enrolment en : e.getValue().values()) {
                    if (en.email.equalsIgnoreCase(email) && en.status == 3) {
                        Errors.fail(out, Errors.SEND_EMAIL_OTP, EMAIL_USED, "school email already used");
                        return;
                    }
                }
            }
            Long last = s().codeTimes.get("school:" + email.toLowerCase(Locale.ROOT));
            if (last != null && System.currentTimeMillis() - last < 30_000 && System.getProperty("fennelin.server.otp") == null) {
                Errors.fail(out, Errors.SEND_EMAIL_OTP, SEND_EMAIL_LIMIT, "email send limit");
                return;
            }
            String code = s().newCode();
            s().codeTimes.put("school:" + email.toLowerCase(Locale.ROOT), System.currentTimeMillis());
            s().lastCodes.put(email.toLowerCase(Locale.ROOT), code);
            System.err.println("[local-backend] school verification code for " + email + ": " + code);
            String session = s().randomToken();
            Campus.emailSessions.put(session, new String[]{email, code, sc.id, me.id, String.valueOf(System.currentTimeMillis())});
            Msg.set(out, "registrationSessionId", session);
            Msg.sub(out, "school", b -> school(b, sc));
        });

        r.unary("CampusService/RegisterSubmitOTP", (req, out) -> {
            String[] sess = Campus.emailSessions.get(Auth.session());
            if (sess == null) {
                Errors.fail(out, Errors.REGISTER_SUBMIT_OTP, OTP_EXPIRED, "registration session expired");
                return;
            }
            if (System.currentTimeMillis() - Long.parseLong(sess[4]) > 30 * 60_000L) {
                Campus.emailSessions.remove(Auth.session());
                Errors.fail(out, Errors.REGISTER_SUBMIT_OTP, OTP_EXPIRED, "code expired");
                return;
            }
            if (!sess[1].equals(Msg.str(req, "otp").trim())) {
                Errors.fail(out, Errors.REGISTER_SUBMIT_OTP, OTP_INVALID, "invalid verification code");
                return;
            }
            Store.Account a = s().accounts.get(sess[3]);
            Campus.emailSessions.remove(Auth.session());
            Campus.Enrolment e = enrolments(a).computeIfAbsent(sess[2], Campus.Enrolment::new);
            e.email = sess[0];
            e.status = 3;
            a.schools.add(sess[2]);
            Msg.sub(out, "school", b -> school(b, Campus.school(sess[2])));
            Msg.set(out, "registrationSessionId", Auth.session());
        });

        r.unary("CampusService/AdmissionLetterVerification", (req, out) -> {
            Store.Account me = Auth.me();
            String schoolId = Msg.str(req, "schoolId");
            if (Campus.school(schoolId) == null) throw Fail.notFound("school");
            Store.StoredFile f = Files.find(Msg.str(req, "fileId"));
            if (f == null) throw Fail.notFound("admission letter file");
            Campus.Enrolment e = enrolments(me).computeIfAbsent(schoolId, Campus.Enrolment::new);
            e.letterFileId = f.id;
            if (e.status != 3) e.status = 2;
            me.schools.add(schoolId);
        });

        r.unary("CampusService/GetMyCampusSettings", (req, out) -> {
            Store.Account me = Auth.me();
            Msg.set(out, "settings.displaySchool", UserRpcs.setting(me, "DISPLAY_SCHOOL"));
        });

        r.unary("CampusService/CreateNewCourse", (req, out) -> {
            Store.Account me = Auth.me();
            String schoolId = Msg.str(req, "schoolId");
            if (Campus.school(schoolId) == null) throw Fail.notFound("school");
            String name = Msg.str(req, "courseName").trim();
            String code = Msg.str(req, "courseCode").trim();
            if (name.isEmpty()) throw Fail.invalid("course name is empty");
            for (Campus.Course c : Campus.courses.values()) {
                if (c.schoolId.equals(schoolId) && (c.code.equalsIgnoreCase(code) && !code.isEmpty() || c.name.equalsIgnoreCase(name))) {
                    throw Fail.exists("ALREADY_EXISTS: course");
                }
            }
            Campus.Course c = new Campus.Course(s().newId("c"), schoolId, name, code, me.id);
            c.members.add(me.id);
            Campus.courses.put(c.id, c);
            me.courses.add(c.id);
            Msg.sub(out, "course", b -> course(b, c));
            Msg.set(out, "courseId", c.id);
        });

        r.unary("CampusService/GetCourseByID", (req, out) -> {
            Campus.Course c = Campus.courses.get(Msg.str(req, "courseId"));
            if (c == null) throw Fail.notFound("course");
            Msg.sub(out, "course", b -> course(b, c));
        });

        r.unary("CampusService/GetMyCourses", (req, out) -> {
            Store.Account me = Auth.me();
            String schoolId = Msg.str(req, "schoolId");
            for (String id : me.courses) {
                Campus.Course c = Campus.courses.get(id);
                if (c != null && (schoolId.isEmpty() || schoolId.equals(c.schoolId))) Msg.addNew(out, "courses", b -> course(b, c));
            }
        });

        r.unary("CampusService/SearchCourses", (req, out) -> {
            Auth.me();
            String schoolId = Msg.str(req, "schoolId");
            String t = Msg.str(req, "searchContent").trim().toLowerCase(Locale.ROOT);
            List<Campus.Course> all = new ArrayList<>();
            for (Campus.Course c : Campus.courses.values()) {
                if (!schoolId.isEmpty() && !schoolId.equals(c.schoolId)) continue;
                if (!t.isEmpty() && !c.name.toLowerCase(Locale.ROOT).contains(t) && !c.code.toLowerCase(Locale.ROOT).contains(t)) continue;
                all.add(c);
            }
            Paging pg = Paging.of(req, all.size());
            for (Campus.Course c : pg.slice(all)) Msg.addNew(out, "courses", b -> course(b, c));
            pg.fill(out);
        });

        r.unary("CampusService/GetCourseGroupChats", (req, out) -> {
            Store.Account me = Auth.me();
            listGroups(req, out, groups(null, null, Msg.str(req, "courseId"), null), me);
        });

        r.unary("CampusService/GetDiscoverSchoolGroupChats", (req, out) -> {
            Store.Account me = Auth.me();
            List<Store.Group> all = groups(mySchool(me, req), "SCHOOL", null, null);
            listGroups(req, out, all, me);
            for (Store.Group g : all) {
                long latest = CircleRpcs.latestPostTime(g.members.keySet());
                if (latest > 0) Msg.put(out, "postUpdated", g.id, latest);
            }
        });

        r.unary("CampusService/GetDiscoverCourseGroupChats", (req, out) -> {
            Store.Account me = Auth.me();
            listGroups(req, out, groups(mySchool(me, req), "COURSE", null, null), me);
        });

        r.unary("CampusService/GetRecommendedCampusGroupChats", (req, out) -> {
            Store.Account me = Auth.me();
            List<Store.Group> all = groups(mySchool(me, req), null, null, null);
            // How many chats the school has (the app's "N school chats created").
            Msg.set(out, "groupChatCount", all.size());
            all.removeIf(g -> g.members.containsKey(me.id));
            for (Store.Group g : all.subList(0, Math.min(10, all.size()))) Msg.addNew(out, "infos", b -> groupInfo(b, g, me));
        });

        r.unary("CampusService/GetRecommendedCourseGroupChatsPage", (req, out) -> {
            Store.Account me = Auth.me();
            List<Store.Group> all = new ArrayList<>();
            for (String cid : me.courses) all.addAll(groups(null, "COURSE", cid, null));
            if (all.isEmpty()) all = groups(mySchool(me, req), "COURSE", null, null);
            all.removeIf(g -> g.members.containsKey(me.id));
            listGroups(req, out, all, me);
        });

        r.unary("CampusService/SearchCampusGroupChats", (req, out) -> {
            Store.Account me = Auth.me();
            listGroups(req, out, groups(Msg.str(req, "schoolId"), null, null, Msg.str(req, "searchContent")), me);
        });
    }
}
