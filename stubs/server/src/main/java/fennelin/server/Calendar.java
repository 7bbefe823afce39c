/*
 * Local replacement of the app's backend, not the real server: the calendar-event share, join and
 * reply-status REST calls, and the calendar sync calls (linked accounts, calendar list, events:
 * list, read, create, delete). Events are kept in memory (put() adds one) in the shape of the app's
 * ChatCalendarEventInfo / EventData.EventModel. Each user has an own calendar, and one more per
 * linked account.
 */
package fennelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Calendar {
    private Calendar() {
    }

    /** event id -> event JSON (ChatCalendarEventInfo fields). */
    static final Map<String, JsonObject> events = new LinkedHashMap<>();

    /** user id -> the outside accounts that user linked (AuthAccountModel fields). */
    static final Map<String, List<JsonObject>> auths = new LinkedHashMap<>();

    private static String ownCalendarId(Store.Account me) {
        // EventDetailActivity names calendars of this domain "FenneLin Calendar".
        return me.id + "@calendar.chatapp.example";
    }

    /** CalendarData.CalendarModel fields. */
    private static JsonObject calendar(String id, String authId, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("authId", authId);
        c.addProperty("calendarId", id);
        c.addProperty("summary", name);
        c.addProperty("timeZone", java.util.TimeZone.getDefault().getID());
        c.addProperty("backgroundColor", authId == null ? "#4050B7" : "#0B8043");
        c.addProperty("foregroundColor", "#FFFFFF");
        c.addProperty("accessRole", "owner");
        c.addProperty("primary", authId == null);
        c.addProperty("selected", true);
        c.add("defaultReminders", new JsonArray());
        c.add("notifications", new JsonArray());
        return c;
    }

    /** The user's own calendar, or a linked account's (authId), each as CalendarModel; null: no such account. */
    private static JsonObject calendarOf(Store.Account me, String authId) {
        if (authId == null || authId.isEmpty()) return calendar(ownCalendarId(me), null, "My calendar");
        for (JsonObject a : auths.getOrDefault(me.id, new ArrayList<>())) {
            if (authId.equals(a.get("authId").getAsString())) {
                return calendar(a.get("account").getAsString(), authId, a.get("account").getAsString());
            }
        }
        return null;
    }

    /** Whether calendarId ("primary" for the own one) is one of the user's calendars. */
    private static boolean mine(Store.Account me, String calendarId) {
        if ("primary".equals(calendarId) || ownCalendarId(me).equals(calendarId)) return true;
        for (JsonObject a : auths.getOrDefault(me.id, new ArrayList<>())) {
            if (calendarId.equals(a.get("account").getAsString())) return true;
        }
        return false;
    }

    private static JsonObject user(Store.Account a) {
        JsonObject u = new JsonObject();
        u.addProperty("userId", a.id);
        u.addProperty("email", a.email);
        return u;
    }

    /** Adds or replaces an event; its "eventId" names it. */
    public static synchronized void put(JsonObject event) {
        synchronized (Store.get()) {
            events.put(event.get("eventId").getAsString(), event.deepCopy());
        }
    }

    private static JsonObject forUser(JsonObject e, Store.Account me) {
        JsonObject copy = e.deepCopy();
        if (copy.has("attendees") && copy.get("attendees").isJsonArray()) {
            for (JsonElement a : copy.getAsJsonArray("attendees")) {
                JsonObject m = a.getAsJsonObject();
                m.addProperty("self", m.has("id") && me.id.equals(m.get("id").getAsString()));
            }
        }
        return copy;
    }

    private static JsonObject attendee(JsonObject e, String userId, boolean create) {
        if (!e.has("attendees") || !e.get("attendees").isJsonArray()) e.add("attendees", new JsonArray());
        for (JsonElement a : e.getAsJsonArray("attendees")) {
            JsonObject m = a.getAsJsonObject();
            if (m.has("id") && userId.equals(m.get("id").getAsString())) return m;
        }
        if (!create) return null;
        JsonObject m = new JsonObject();
        m.addProperty("id", userId);
        m.addProperty("responseStatus", "needsAction");
        m.addProperty("organizer", false);
        e.getAsJsonArray("attendees").add(m);
        return m;
    }

    static Object rest(String method, String path, Map<String, String> query, JsonObject body, Store.Account me,
                       String authId) {
        String[] seg = path.split("/");
        List<JsonObject> linked = auths.computeIfAbsent(me.id, k -> new ArrayList<>());
        if ("GET".equals(method) && path.endsWith("/calendar/auth")) {
            JsonArray out = new JsonArray();
            for (JsonObject a : linked) out.add(a.deepCopy());
            return out;
        }
        if ("POST".equals(method) && path.endsWith("/calendar/auth/google")) {
            if (!body.has("accessToken") || body.get("accessToken").getAsString().isEmpty()) {
                throw new RestServer.Fail(400, "missing accessToken");
            }
            JsonObject a = new JsonObject();
            String id = Store.get().newId("auth");
            a.addProperty("authId", id);
            a.addProperty("account", id + "@linked.example");
            a.addProperty("oauthType", "google");
            a.addProperty("revoked", false);
            linked.add(a);
            return a.deepCopy();
        }
        if ("DELETE".equals(method) && seg.length >= 2 && "auth".equals(seg[seg.length - 2])) {
            JsonObject gone = null;
            for (JsonObject a : linked) if (a.get("authId").getAsString().equals(seg[seg.length - 1])) gone = a;
            if (gone == null) throw new RestServer.Fail(404, "no such account");
            linked.remove(gone);
            String calendarId = gone.get("account").getAsString();
            events.values().removeIf(e -> e.has("calendarId") && calendarId.equals(e.get("calendarId").getAsString()));
            return "";
        }
        if ("GET".equals(method) && path.endsWith("/users/me/calendarList")) {
            JsonObject c = calendarOf(me, authId);
            if (c == null) throw new RestServer.Fail(404, "no such account");
            JsonObject out = new JsonObject();
            out.addProperty("syncToken", "");
            out.add("pageToken", null);
            JsonArray items = new JsonArray();
            items.add(c);
            out.add("items", items);
            return out;
        }
        if (path.endsWith("/events") && seg.length >= 3 && "calendars".equals(seg[seg.length - 3])) {
            String calendarId = seg[seg.length - 2];
            if (!mine(me, calendarId)) throw new RestServer.Fail(403, "not your calendar");
            if ("primary".equals(calendarId)) calendarId = ownCalendarId(me);
            if ("GET".equals(method)) {
                JsonObject out = new JsonObject();
                out.addProperty("syncToken", "");
                out.add("pageToken", null);
                JsonArray items = new JsonArray();
                for (JsonObject e : events.values()) {
                    if (e.has("calendarId") && calendarId.equals(e.get("calendarId").getAsString())) items.add(forUser(e, me));
                }
                out.add("items", items);
                return out;
            }
            if ("POST".equals(method)) {
                JsonObject e = body.deepCopy();
                String id = Store.get().newId("ev");
                e.addProperty("eventId", id);
                e.addProperty("calendarId", calendarId);
                e.addProperty("status", "confirmed");
                // A one-off event carries no recurrence field at all.
                if (e.has("recurrence") && e.get("recurrence").isJsonArray() && e.getAsJsonArray("recurrence").size() == 0) {
                    e.remove("recurrence");
                }
                e.add("creator", user(me));
                e.add("organizer", user(me));
                String now = String.valueOf(System.currentTimeMillis());
                e.addProperty("created", now);
                e.addProperty("updated", now);
                JsonArray members = new JsonArray();
                JsonObject organizer = new JsonObject();
                organizer.addProperty("id", me.id);
                organizer.addProperty("responseStatus", "accepted");
                organizer.addProperty("organizer", true);
                members.add(organizer);
                if (body.has("attendees") && body.get("attendees").isJsonArray()) {
                    for (JsonElement x : body.getAsJsonArray("attendees")) {
                        JsonObject m = x.getAsJsonObject();
                        if (!m.has("id") || me.id.equals(m.get("id").getAsString())) continue;
                        JsonObject guest = new JsonObject();
                        guest.addProperty("id", m.get("id").getAsString());
                        guest.addProperty("responseStatus", "needsAction");
                        guest.addProperty("organizer", false);
                        members.add(guest);
                    }
                }
                e.add("attendees", members);
                events.put(id, e);
                return id;
            }
        }
        if ("GET".equals(method) && path.endsWith("/share")) {
            JsonObject e = events.get(query.getOrDefault("id", ""));
            if (e == null) throw new RestServer.Fail(404, "event not found");
            return forUser(e, me);
        }
        int i = java.util.Arrays.asList(seg).indexOf("events");
        if (i < 0 || i + 1 >= seg.length) throw new RestServer.Fail(404, "no such endpoint");
        JsonObject e = events.get(seg[i + 1]);
        // A repeating event's instance id (SplitEventTask: "<eventId>_<start, UTC>") reads as its event.
        int cut = seg[i + 1].lastIndexOf('_');
        if (e == null && cut > 0 && "GET".equals(method)) e = events.get(seg[i + 1].substring(0, cut));
        if (e == null) throw new RestServer.Fail(404, "event not found");
        if ("POST".equals(method) && path.endsWith("/join")) {
            attendee(e, me.id, true).addProperty("responseStatus", "accepted");
            e.addProperty("updated", String.valueOf(System.currentTimeMillis()));
            return forUser(e, me);
        }
        if ("PATCH".equals(method)) {
            JsonObject mine = attendee(e, me.id, false);
            if (mine == null) throw new RestServer.Fail(403, "not invited");
            if (body.has("attendees")) {
                for (JsonElement a : body.getAsJsonArray("attendees")) {
                    JsonObject m = a.getAsJsonObject();
                    boolean self = !m.has("id") || me.id.equals(m.get("id").getAsString())
                            || (m.has("self") && !m.get("self").isJsonNull() && m.get("self").getAsBoolean());
                    if (self && m.has("responseStatus") && !m.get("responseStatus").isJsonNull()) {
                        mine.addProperty("responseStatus", m.get("responseStatus").getAsString());
                    }
                }
            }
            e.addProperty("updated", String.valueOf(System.currentTimeMillis()));
            return forUser(e, me);
        }
        if ("GET".equals(method) && i + 2 == seg.length) return forUser(e, me);
        if ("DELETE".equals(method) && i + 2 == seg.length) {
            if (!e.has("calendarId") || !mine(me, e.get("calendarId").getAsString())) {
                throw new RestServer.Fail(403, "not your event");
            }
            // Kept as "canceled": the app's event sync stores that status, and its reads skip it.
            e.addProperty("status", "canceled");
            e.addProperty("updated", String.valueOf(System.currentTimeMillis()));
            return "";
        }
        throw new RestServer.Fail(404, "no such endpoint");
    }
}
