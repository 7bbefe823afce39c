/*
 * Local replacement of the app's backend, not the real server: fennelin.api.user.v1.UserService
 * with accounts kept in Store. Sign-in: checkAccount (phone or email) hands out a temporary token;
 * sendVerificationCode makes a code (printed to the server's log; -Dfennelin.server.otp=... fixes
 * it for scripted runs); register / login answer with a session token that the app then sends in
 * the "token" header.
 */
package fennelin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.MessageLite;

import java.util.Locale;

final class UserRpcs {
    private UserRpcs() {
    }

    private static final long RESEND_INTERVAL_MS = 30_000;

    private static Store s() {
        return Store.get();
    }

    // ---------------------------------------------------------------- shared builders

    /** Fills a UserProfile-shaped builder from an account. */
    static void profile(MessageLite.Builder b, Store.Account a) {
        Msg.set(b, "userId", a.id);
        Msg.set(b, "customUserId", a.customId);
        Msg.set(b, "nickname", a.nickname);
        Msg.set(b, "gender", a.gender);
        Msg.set(b, "bio", a.bio);
        Msg.set(b, "isNewUser", a.isNew);
        Msg.set(b, "picture.fileId", a.picture);
        Msg.set(b, "picture.baseUrl", Files.pictureBase(a.picture));
        for (java.util.Map.Entry<String, String> e : a.social.entrySet()) Msg.set(b, "socialMedia." + e.getKey(), e.getValue());
        for (String schoolId : a.schools) {
            Campus.School school = Campus.school(schoolId);
            if (school != null) {
                Msg.addNew(b, "schools", sb -> {
                    Msg.set(sb, "id", school.id);
                    Msg.set(sb, "name", school.name);
                    Msg.set(sb, "shortName", school.shortName);
                });
            }
        }
    }

    static void myInfo(MessageLite.Builder b, Store.Account a) {
        Msg.sub(b, "profile", p -> profile(p, a));
        Msg.set(b, "hasPassword", !a.password.isEmpty());
        Msg.set(b, "registerTime", a.registerTime);
        Msg.set(b, "linkCode", a.linkCode);
        if (!a.phone.isEmpty()) {
            Msg.set(b, "phone.countryCode", a.countryCode);
            Msg.set(b, "phone.number", a.phone);
        }
        if (!a.email.isEmpty()) Msg.set(b, "email.address", a.email);
    }

    /** The personal invitation link, in the app's link form that its scanner and deep links read. */
    static String linkUrl(Store.Account a) {
        return "https://fennelin.us/invitation/0" + a.linkCode;
    }

    static boolean setting(Store.Account a, String name) {
        Boolean v = a.settings.get(name);
        return v == null || v;
    }

    static final String[][] SETTINGS = {
            {"notification", "enableMessageNotification", "ENABLE_MESSAGE_NOTIFICATION"},
            {"notification", "enableCirclePush", "ENABLE_CIRCLE_PUSH"},
            {"notification", "enableSound", "ENABLE_SOUND"},
            {"notification", "enableNewCircleFollowerNotification", "ENABLE_NEW_CIRCLE_FOLLOWER_NOTIFICATION"},
            {"notification", "enableNewCircleCommentNotification", "ENABLE_NEW_CIRCLE_COMMENT_NOTIFICATION"},
            {"notification", "enableNewCircleLikeNotification", "ENABLE_NEW_CIRCLE_LIKE_NOTIFICATION"},
            {"notification", "enableNewPostNotification", "ENABLE_NEW_POST_NOTIFICATION"},
            {"notification", "enablePostRecommendationNotification", "ENABLE_POST_RECOMMENDATION_NOTIFICATION"},
            {"discovery", "searchableByEmail", "SEARCHABLE_BY_EMAIL"},
            {"discovery", "searchableByCustomId", "SEARCHABLE_BY_CUSTOM_ID"},
            {"discovery", "searchableByPhone", "SEARCHABLE_BY_PHONE"},
            {"discovery", "searchableByNamecard", "SEARCHABLE_BY_NAMECARD"},
            {"friend", "requestConfirmation", "FRIEND_REQUEST_CONFIRMATION"},
            {"friend", "allowToBeAddedFromGroupchats", "ALLOW_TO_BE_ADDED_FROM_GROUPCHATS"},
            {"friend", "allowToBeAddedFromQrCode", "ALLOW_TO_BE_ADDED_FROM_QR_CODE"},
    };

    static void settings(MessageLite.Builder b, Store.Account a) {
        for (String[] s : SETTINGS) Msg.set(b, s[0] + "." + s[1], setting(a, s[2]));
    }

    private static Store.Pending pending() {
        return s().pending.get(Auth.token());
    }

    private static Store.Account accountOf(Store.Pending p) {
        return p.email.isEmpty() ? s().findByPhone(p.countryCode, p.phone) : s().findByEmail(p.email);
    }

    private static String phoneTarget(Object phone) {
        return "+" + Msg.str(phone, "countryCode").replace("+", "") + " " + Msg.str(phone, "number").replaceAll("[\\s-]", "");
    }

    /** Makes (here: stores and logs) a fresh code for target, unless one went out within 30 s. */
    private static boolean sendCode(String target) {
        Long last = s().codeTimes.get(target);
        long now = System.currentTimeMillis();
        if (last != null && now - last < RESEND_INTERVAL_MS && System.getProperty("fennelin.server.otp") == null) return false;
        String code = s().newCode();
        s().lastCodes.put(target, code);
        s().codeTimes.put(target, now);
        System.err.println("[local-backend] verification code for " + target + ": " + code);
        return true;
    }

    private static boolean checkCode(String target, String code) {
        String expected = s().lastCodes.get(target);
        if (expected == null || code == null || !expected.equals(code.trim())) return false;
        s().lastCodes.remove(target);
        return true;
    }

    private static void credential(MessageLite.Builder out, Store.Account a) {
        String token = s().login(a);
        Msg.set(out, "credential.fennelinToken", token);
        Msg.set(out, "credential.yunxinToken", a.imToken);
    }

    static void register(Registry r) {
        r.unary("UserService/CheckAccount", (req, out) -> {
            Store.Pending p = new Store.Pending();
            Store.Account a;
            if (Msg.has(req, "email")) {
                String email = Msg.str(req, "email.address").trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    Errors.fail(out, Errors.USER, Errors.INVALID_EMAIL_FORMAT, "invalid email");
                    return;
                }
                p.email = email;
                a = s().findByEmail(email);
            } else {
                String number = Msg.str(req, "phone.number").replaceAll("[\\s-]", "");
                if (!number.matches("\\d{4,15}")) {
                    Errors.fail(out, Errors.USER, Errors.INVALID_PHONE_FORMAT, "invalid phone number");
                    return;
                }
                p.countryCode = Msg.str(req, "phone.countryCode").replace("+", "");
                p.phone = number;
                a = s().findByPhone(p.countryCode, p.phone);
            }
            String temp = s().randomToken();
            s().pending.put(temp, p);
            Msg.set(out, "tempToken", temp);
            Msg.set(out, "registered", a != null);
            if (a != null) {
                Msg.set(out, "registeredUser.userId", a.id);
                Msg.set(out, "registeredUser.hasPassword", !a.password.isEmpty());
                Msg.set(out, "registeredUser.nickname", a.nickname);
                Msg.set(out, "registeredUser.picture.fileId", a.picture);
                Msg.set(out, "registeredUser.picture.baseUrl", Files.pictureBase(a.picture));
            }
        });

        r.unary("UserService/SendVerificationCode", (req, out) -> {
            String target;
            if (Msg.has(req, "registerRequest") || Msg.has(req, "loginRequest")
                    || Msg.caseOf(req, "request").matches("REGISTER_REQUEST|LOGIN_REQUEST")) {
                Store.Pending p = pending();
                if (p == null) throw Fail.invalid("check the account first");
                boolean register = Msg.has(req, "registerRequest") || Msg.caseOf(req, "request").equals("REGISTER_REQUEST");
                if (register && accountOf(p) != null) {
                    Errors.fail(out, Errors.USER, Errors.ACCOUNT_ALREADY_REGISTERED, "already registered");
                    return;
                }
                target = Store.key(p);
            } else if (Msg.has(req, "authenticateAccountEmailRequest")) {
                Store.Account me = Auth.me();
                if (me.email.isEmpty()) {
                    Errors.fail(out, Errors.USER, Errors.INVALID_EMAIL_FORMAT, "no email on this account");
                    return;
                }
                target = me.email.toLowerCase(Locale.ROOT);
            } else if (Msg.has(req, "linkAccountWithPhoneOrEmailRequest")) {
                Auth.me();
                Object l = Msg.get(req, "linkAccountWithPhoneOrEmailRequest");
                target = Msg.has(l, "email") ? Msg.str(l, "email.address").trim().toLowerCase(Locale.ROOT) : phoneTarget(Msg.get(l, "phone"));
            } else {
                throw Fail.invalid("no purpose given");
            }
            if (!sendCode(target)) Errors.fail(out, Errors.USER, Errors.SEND_CODE_RATE_LIMITED, "rate limited");
        });

        r.unary("UserService/Register", (req, out) -> {
            Store.Pending p = pending();
            if (p == null) throw Fail.invalid("check the account first");
            if (accountOf(p) != null) {
                Errors.fail(out, Errors.USER, Errors.ACCOUNT_ALREADY_REGISTERED, "already registered");
                return;
            }
            if (!checkCode(Store.key(p), Msg.str(req, "verificationCode"))) {
                Errors.fail(out, Errors.USER, Errors.INCORRECT_VERIFICATION_CODE, "incorrect code");
                return;
            }
            Store.Account a = s().createAccount();
            a.countryCode = p.countryCode;
            a.phone = p.phone;
            a.email = p.email;
            a.attributionId = Msg.str(req, "userAttributionId");
            s().pending.remove(Auth.token());
            credential(out, a);
        });

        r.unary("UserService/Login", (req, out) -> {
            Store.Pending p = pending();
            if (p == null) throw Fail.invalid("check the account first");
            Store.Account a = accountOf(p);
            if (a == null) throw Fail.notFound("account");
            String password = Msg.str(req, "password");
            if (!password.isEmpty()) {
                if (a.password.isEmpty() || !a.password.equals(password)) {
                    Errors.fail(out, Errors.USER, Errors.INCORRECT_PASSWORD, "incorrect password");
                    return;
                }
            } else if (!checkCode(Store.key(p), Msg.str(req, "verificationCode"))) {
                Errors.fail(out, Errors.USER, Errors.INCORRECT_VERIFICATION_CODE, "incorrect code");
                return;
            }
            s().pending.remove(Auth.token());
            credential(out, a);
        });

        r.unary("UserService/Logout", (req, out) -> {
            Auth.me();
            s().sessions.remove(Auth.token());
        });

        r.unary("UserService/UpdateAccountPassword", (req, out) -> {
            Store.Account me = Auth.me();
            String pw = Msg.str(req, "newPassword");
            if (pw.length() < 6 || pw.length() > 64) {
                Errors.fail(out, Errors.USER, Errors.UNSUPPORTED_PASSWORD_FORMAT, "password must be 6 to 64 characters");
                return;
            }
            if (!me.password.isEmpty() && !me.password.equals(Msg.str(req, "oldPassword"))) {
                Errors.fail(out, Errors.USER, Errors.INCORRECT_PASSWORD, "incorrect password");
                return;
            }
            me.password = pw;
        });

        r.unary("UserService/AuthenticateAccountEmail", (req, out) -> {
            Store.Account me = Auth.me();
            if (!checkCode(me.email.toLowerCase(Locale.ROOT), Msg.str(req, "verificationCode"))) {
                Errors.fail(out, Errors.USER, Errors.INCORRECT_VERIFICATION_CODE, "incorrect code");
                return;
            }
            me.emailAuthenticated = true;
        });

        r.unary("UserService/LinkAccountWithPhoneOrEmail", (req, out) -> {
            Store.Account me = Auth.me();
            boolean email = Msg.has(req, "email");
            String target = email ? Msg.str(req, "email.address").trim().toLowerCase(Locale.ROOT) : phoneTarget(Msg.get(req, "phone"));
            Store.Account other = email ? s().findByEmail(Msg.str(req, "email.address").trim())
                    : s().findByPhone(Msg.str(req, "phone.countryCode").replace("+", ""), Msg.str(req, "phone.number").replaceAll("[\\s-]", ""));
            if (other != null && other != me) {
                Errors.fail(out, Errors.USER, Errors.ACCOUNT_ALREADY_REGISTERED, "already used by another account");
                return;
            }
            if (!checkCode(target, Msg.str(req, "verificationCode"))) {
                Errors.fail(out, Errors.USER, Errors.INCORRECT_VERIFICATION_CODE, "incorrect code");
                return;
            }
            if (email) {
                me.email = Msg.str(req, "email.address").trim();
                me.emailAuthenticated = true;
            } else {
                me.countryCode = Msg.str(req, "phone.countryCode").replace("+", "");
                me.phone = Msg.str(req, "phone.number").replaceAll("[\\s-]", "");
            }
        });

        r.unary("UserService/GetDeleteAccountReasons", (req, out) -> {
            for (String[] reason : DELETE_REASONS) {
                Msg.addNew(out, "reasons", b -> {
                    Msg.set(b, "id", reason[0]);
                    Msg.set(b, "content", reason[1]);
                });
            }
        });

        r.unary("UserService/DeleteAccount", (req, out) -> {
            Store.Account me = Auth.me();
            me.deleted = true;
            s().sessions.values().removeIf(id -> id.equals(me.id));
            s().deleteReasons.add(me.id + " " + Msg.strings(req, "reasonIds") + ": " + Msg.str(req, "userNote"));
        });

        r.unary("UserService/GetMyUserInfo", (req, out) -> {
            Store.Account me = Auth.me();
            Msg.sub(out, "info", b -> myInfo(b, me));
        });

        r.unary("UserService/GetOthersUserProfile", (req, out) -> {
            Auth.me();
            Store.Account a = s().account(Msg.str(req, "userId"));
            if (a == null) throw Fail.notFound("user");
            Msg.sub(out, "profile", b -> profile(b, a));
        });

        r.unary("UserService/UpdatePersonalInfo", (req, out) -> {
            Store.Account me = Auth.me();
            String nickname = Msg.has(req, "nickname") ? Msg.str(req, "nickname.value").trim() : null;
            String customId = Msg.has(req, "customUserId") ? Msg.str(req, "customUserId.value").trim() : null;
            String bio = Msg.has(req, "bio") ? Msg.str(req, "bio.value") : null;
            if (nickname != null && (nickname.isEmpty() || nickname.length() > 64)) {
                Errors.fail(out, Errors.USER, Errors.UNSUPPORTED_NICKNAME_FORMAT, "nickname must be 1 to 64 characters");
                return;
            }
            if (customId != null) {
                Store.Account other = s().account(customId);
                if (!customId.matches("[A-Za-z0-9_.]{3,32}") || (other != null && other != me)) {
                    Errors.fail(out, Errors.USER, Errors.UNSUPPORTED_USER_ID_FORMAT, "unsupported or taken user id");
                    return;
                }
            }
            if (bio != null && bio.length() > 500) {
                Errors.fail(out, Errors.USER, Errors.UNSUPPORTED_BIO_FORMAT, "bio too long");
                return;
            }
            if (nickname != null) me.nickname = nickname;
            if (customId != null) me.customId = customId;
            if (bio != null) me.bio = bio;
            int gender = Msg.enumNum(req, "gender");
            if (gender > 0) me.gender = gender;
            if (Msg.has(req, "profilePicture")) me.picture = Msg.str(req, "profilePicture.value");
            if (Msg.has(req, "socialMedia")) {
                me.social.clear();
                try {
                    JsonElement e = JsonParser.parseString(Msg.str(req, "socialMedia.value"));
                    if (e.isJsonObject()) {
                        JsonObject o = e.getAsJsonObject();
                        for (String k : o.keySet()) {
                            if (!o.get(k).isJsonNull()) me.social.put(k, o.get(k).getAsString());
                        }
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: keep it as one link
                    me.social.put("instagram", Msg.str(req, "socialMedia.value"));
                }
            }
            me.isNew = me.nickname.isEmpty();
        });

        r.unary("UserService/GetUserSettings", (req, out) -> {
            Store.Account me = Auth.me();
            Msg.sub(out, "settings", b -> settings(b, me));
        });

        r.unary("UserService/UpdateUserSettings", (req, out) -> {
            Store.Account me = Auth.me();
            String which = Msg.caseOf(req, "settings");
            boolean done = false;
            for (String[] s : SETTINGS) {
                String field = s[1].equals("requestConfirmation") ? "friendRequestConfirmation" : s[1];
                if (which.equals(s[2]) || (which.isEmpty() && Msg.has(req, field))) {
                    me.settings.put(s[2], Msg.bool(req, field));
                    done = true;
                }
            }
            if (!done && !which.isEmpty() && !which.endsWith("NOT_SET")) throw Fail.invalid("unknown setting " + which);
            Msg.sub(out, "settings", b -> settings(b, me));
        });

        r.unary("UserService/UpdateMyLinkCode", (req, out) -> {
            Store.Account me = Auth.me();
            me.linkCode = s().randomToken().substring(0, 10);
            Msg.set(out, "linkCode", me.linkCode);
            Msg.set(out, "linkUrl", linkUrl(me));
        });

        r.unary("UserService/GetUserProfileByCode", (req, out) -> {
            String code = Msg.str(req, "linkCode");
            code = code.substring(code.lastIndexOf('/') + 1);
            Store.Account a = s().findByLinkCode(code);
            if (a == null && code.startsWith("0")) a = s().findByLinkCode(code.substring(1));
            if (a == null || !setting(a, "ALLOW_TO_BE_ADDED_FROM_QR_CODE")) throw Fail.notFound("link code");
            Store.Account found = a;
            Msg.sub(out, "profile", b -> profile(b, found));
        });

        r.unary("UserService/GetAssistorLinkURL", (req, out) -> {
            Store.Account me = Auth.me();
            Msg.set(out, "linkUrl", Files.baseUrl + "assistor/" + me.id);
        });

        r.unary("UserService/SearchUserProfiles", (req, out) -> {
            Store.Account me = Auth.me();
            String k = Msg.str(req, "keyword").trim();
            if (k.isEmpty()) return;
            String digits = k.replaceAll("[\\s+()-]", "");
            for (Store.Account a : s().accounts.values()) {
                if (a.deleted || a == me) continue;
                boolean hit = (a.customId.equalsIgnoreCase(k) && setting(a, "SEARCHABLE_BY_CUSTOM_ID"))
                        || (!a.email.isEmpty() && a.email.equalsIgnoreCase(k) && setting(a, "SEARCHABLE_BY_EMAIL"))
                        || (!a.phone.isEmpty() && (digits.equals(a.phone) || digits.equals(a.countryCode + a.phone))
                        && setting(a, "SEARCHABLE_BY_PHONE"));
                if (hit) Msg.addNew(out, "profiles", b -> profile(b, a));
            }
        });

        r.unary("UserService/Report", (req, out) -> {
            Store.Account me = Auth.me();
            s().reports.add(me.id + " reported " + Msg.enumName(req, "target") + " " + Msg.str(req, "targetId"));
        });

        r.unary("UserService/AuthorizeWebLoginFromQRCode", (req, out) -> {
            Store.Account me = Auth.me();
            s().webLogins.put(Msg.str(req, "code"), me.id);
        });
    }

    static final String[][] DELETE_REASONS = {
            {"1", "I have another account"},
            {"2", "I don't find it useful"},
            {"3", "Privacy concerns"},
            {"4", "Too many notifications"},
            {"5", "Other"},
    };
}
