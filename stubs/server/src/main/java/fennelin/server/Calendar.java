/*
 * Local replacement of the app's backend, not the real server: the calendar-event share, join and
 * reply-status REST calls. Events are kept in memory (put() adds one) in the shape of the app's
 * ChatCalendarEventInfo.
 */
package fennelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Calendar {
    private Calendar() {
    }

    /** event id -> event JSON (ChatCalendarEventInfo fields). */
    static final Map<String, JsonObject> events = new LinkedHashMap<>();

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

    static Object rest(String method, String path, Map<String, String> query, JsonObject body, Store.Account me) {
        String[] seg = path.split("/");
        if ("GET".equals(method) && path.endsWith("/share")) {
            JsonObject e = events.get(query.getOrDefault("id", ""));
            if (e == null) throw new RestServer.Fail(404, "event not found");
            return forUser(e, me);
        }
        int i = java.util.Arrays.asList(seg).indexOf("events");
        if (i < 0 || i + 1 >= seg.length) throw new RestServer.Fail(404, "no such endpoint");
        JsonObject e = events.get(seg[i + 1]);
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
        throw new RestServer.Fail(404, "no such endpoint");
    }
}
