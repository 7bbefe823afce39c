/*
 * Local replacement of the app's backend, not the real server: the small services - files
 * (upload URLs point at this replacement's HTTP server), device facts and push tokens, app
 * version and foreground stream, tracking, push-notification reports, install attribution and a
 * place directory (also served to the map screens as the places web API's nearby and text search).
 */
package fennelin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.Any;
import com.google.protobuf.MessageLite;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MiscRpcs {
    private MiscRpcs() {
    }

    private static Store s() {
        return Store.get();
    }

    static void register(Registry r) {
        // ------------------------------------------------------------ files
        r.unary("FileService/GetUploadURL", (req, out) -> {
            Store.Account me = Auth.me();
            String kind = Msg.caseOf(req, "file");
            if (kind.isEmpty()) {
                for (String k : new String[]{"profilePicture", "image", "file", "voice", "video"}) {
                    if (Msg.has(req, k)) kind = k;
                }
            }
            Store.StoredFile f = s().newFile(me.id, kind);
            Msg.set(out, "uuid", f.id);
            Msg.set(out, "uploadUrl", Files.uploadUrl(f.id));
            Msg.put(out, "headers", "Content-Type", "application/octet-stream");
        });
        r.unary("FileService/ConfirmUploadDone", (req, out) -> {
            Auth.me();
            Store.StoredFile f = s().files.get(Msg.str(req, "uuid"));
            if (f == null || f.data == null) throw Fail.notFound("uploaded file");
            f.confirmed = true;
        });
        r.unary("FileService/GetDownloadURL", (req, out) -> {
            Auth.me();
            Store.StoredFile f = Files.find(Msg.str(req, "fileUuid"));
            if (f == null) throw Fail.notFound("file");
            Msg.set(out, "downloadUrl", Files.downloadUrl(f.id));
        });

        // ------------------------------------------------------------ device
        r.unary("DeviceService/UploadDevicePushToken", (req, out) -> {
            Store.Account me = Auth.me();
            String t = Msg.enumName(req, "pushType") + ":" + Msg.str(req, "token");
            if (!me.pushTokens.contains(t)) me.pushTokens.add(t);
        });
        r.unary("DeviceService/UploadDeviceInfo", (req, out) -> {
            Store.Account me = Auth.me();
            for (String f : new String[]{"deviceId", "clientPlatform", "deviceName", "deviceModel", "deviceSysVersion",
                    "deviceOsVersion", "appVersion", "language", "countryCode", "screenResolution", "netType"}) {
                me.device.put(f, Msg.str(req, f));
            }
        });
        r.unary("DeviceService/UploadPermissions", (req, out) -> {
            s().permissions.put(Msg.str(req, "deviceId"), Msg.get(req, "permission"));
        });

        // ------------------------------------------------------------ app
        r.unary("AppService/VersionControl", (req, out) -> {
            int[] latest = s().latestAppVersion;
            for (String which : new String[]{"latestVersion", "askUpgradeBelowVersion", "forceUpgradeBelowVersion"}) {
                int[] v = which.equals("latestVersion") ? latest : new int[]{0, 0, 0};
                Msg.set(out, "mobile." + which + ".major", v[0]);
                Msg.set(out, "mobile." + which + ".minor", v[1]);
                Msg.set(out, "mobile." + which + ".patch", v[2]);
            }
        });
        r.unary("AppService/GetVersioningFeatures", (req, out) -> {
            for (String f : s().versionFeatures.getOrDefault(Msg.str(req, "version"), new ArrayList<>())) {
                Msg.addNew(out, "features", b -> Msg.set(b, "description", f));
            }
        });
        r.stream("AppService/AppStream", (md, replies) -> {
            final String userId;
            synchronized (s()) {
                userId = Auth.me().id;
                s().online.put(userId, "FOREGROUND_STATUS_FOREGROUND");
            }
            return new StreamObserver<Object>() {
                @Override
                public void onNext(Object value) {
                    Object payload = Msg.get(value, "payload");
                    if (payload instanceof Any && ((Any) payload).getTypeUrl().endsWith("/fennelin.api.app.v1.ReportAppStatus")) {
                        int status = appStatus(((Any) payload).getValue().toByteArray());
                        synchronized (s()) {
                            s().online.put(userId, status == 2 ? "FOREGROUND_STATUS_BACKGROUND" : "FOREGROUND_STATUS_FOREGROUND");
                        }
                    }
                }

                @Override
                public void onError(Throwable t) {
                    synchronized (s()) {
                        s().online.remove(userId);
                    }
                }

                @Override
                public void onCompleted() {
                    synchronized (s()) {
                        s().online.remove(userId);
                    }
                    replies.onCompleted();
                }
            };
        });

        // ------------------------------------------------------------ tracking and reports
        r.unary("TrackService/NewTrackingContext", (req, out) -> {
            String id = s().newId("ctx");
            s().trackEvents.put(id, new ArrayList<>());
            Msg.set(out, "contextId", id);
        });
        r.unary("TrackService/ReportEvents", (req, out) ->
                s().trackEvents.computeIfAbsent(Msg.str(req, "contextId"), k -> new ArrayList<>()).addAll(Msg.list(req, "reports")));
        r.unary("PushNotificationReportService/NotificationReport", (req, out) ->
                s().notificationReports.add(Msg.str(req, "uuid") + " " + Msg.enumName(req, "eventType")));

        // ------------------------------------------------------------ attribution
        r.unary("AttributionService/ReportUserAttribution", (req, out) -> {
            String link = "";
            try {
                JsonElement e = JsonParser.parseString(Msg.str(req, "branchData"));
                if (e.isJsonObject()) {
                    for (String k : new String[]{"link_url", "~referring_link", "$canonical_url", "url"}) {
                        if (e.getAsJsonObject().has(k)) {
                            link = e.getAsJsonObject().get(k).getAsString();
                            break;
                        }
                    }
                }
            } catch (RuntimeException ignored) {
                // branch data that isn't JSON carries no link
            }
            s().attributions.put(Msg.str(req, "deviceId"), new String[]{Msg.str(req, "userAttributionId"), link});
        });
        r.unary("AttributionService/GetSourceLink", (req, out) -> {
            String[] a = s().attributions.remove(Msg.str(req, "deviceId"));
            Msg.set(out, "linkUrl", a == null ? "" : a[1]);
        });

        // ------------------------------------------------------------ places
        r.unary("PlaceService/GetRecommendedPlaces", (req, out) -> {
            Auth.me();
            List<String[]> all = ranked(Msg.str(req, "latitude"), Msg.str(req, "longitude"), "");
            Paging pg = Paging.of(req, all.size());
            for (String[] p : pg.slice(all)) Msg.addNew(out, "places", b -> place(b, p));
            pg.fill(out);
        });
        r.unary("PlaceService/Autocomplete", (req, out) -> {
            Auth.me();
            for (String[] p : ranked(Msg.str(req, "latitude"), Msg.str(req, "longitude"), Msg.str(req, "text"))) {
                Msg.addNew(out, "places", b -> place(b, p));
            }
        });
    }

    /** ReportAppStatus: status as field 1 (an enum). */
    private static int appStatus(byte[] b) {
        if (b.length >= 2 && b[0] == 0x08) return b[1];
        return 0;
    }

    /** id, name, address, latitude, longitude */
    static final String[][] PLACES = {
            {"pl-1", "Central Library", "1 Library Square", "40.7532", "-73.9822"},
            {"pl-2", "Riverside Park", "Riverside Drive", "40.8010", "-73.9720"},
            {"pl-3", "Union Station", "50 Station Road", "38.8973", "-77.0063"},
            {"pl-4", "City Museum of Art", "200 Museum Avenue", "41.8796", "-87.6237"},
            {"pl-5", "Harbor Market", "Pier 9", "37.7955", "-122.3937"},
            {"pl-6", "Campus Student Center", "12 College Walk", "42.3744", "-71.1169"},
            {"pl-7", "Old Town Square", "Market Street", "34.0522", "-118.2437"},
            {"pl-8", "Lakeside Stadium", "3 Shore Boulevard", "47.6062", "-122.3321"},
    };

    static String[] placeById(String id) {
        for (String[] p : PLACES) if (p[0].equals(id)) return p;
        return null;
    }

    static void place(MessageLite.Builder b, String[] p) {
        Msg.set(b, "id", p[0]);
        Msg.set(b, "name", p[1]);
        Msg.set(b, "location", p[2]);
        Msg.set(b, "latitude", p[3]);
        Msg.set(b, "longitude", p[4]);
    }

    /**
     * The places web API's answer to places/nearbysearch/json (every place, nearest first) and
     * places/textsearch/json (those whose name or address holds "query"), around "location"
     * ("lat,lng"): {status, results: [{place_id, name, vicinity | formatted_address, geometry}]}.
     */
    static JsonObject placesSearch(String path, Map<String, String> query) {
        // A missing or malformed location still gives results here, in table order, because every
        // distance parses to Double.MAX_VALUE and the stable sort keeps their order; the public
        // API answers a nearby search without a location with INVALID_REQUEST.
        String[] at = query.getOrDefault("location", "").split(",");
        boolean text = path.endsWith("/textsearch/json");
        JsonObject out = new JsonObject();
        JsonArray results = new JsonArray();
        out.add("results", results);
        if (!text && !path.endsWith("/nearbysearch/json")) {
            out.addProperty("status", "INVALID_REQUEST");
            return out;
        }
        // Results come only from the fixed PLACES table, and every match comes back in one
        // response. Radius, type, keyword, page token and key parameters are ignored, and no
        // next_page_token is given. The public API searches its own place data, confines nearby
        // results to the requested area and pages them. Here both searches order by distance from
        // location, and a text query only keeps places whose name or address contains it,
        // case-insensitively. The public nearby search ranks by prominence unless asked to rank by
        // distance.
        for (String[] p : ranked(at[0], at.length > 1 ? at[1] : "", text ? query.getOrDefault("query", "") : "")) {
            JsonObject place = new JsonObject();
            place.addProperty("place_id", p[0]);
            place.addProperty("name", p[1]);
            place.addProperty(text ? "formatted_address" : "vicinity", p[2]);
            // The geometry carries only a location, without the viewport that the public API also
            // returns.
            JsonObject location = new JsonObject();
            location.addProperty("lat", Double.parseDouble(p[3]));
            location.addProperty("lng", Double.parseDouble(p[4]));
            JsonObject geometry = new JsonObject();
            geometry.add("location", location);
            place.add("geometry", geometry);
            results.add(place);
        }
        out.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
        return out;
    }

    private static double distance(String[] p, String lat, String lng) {
        try {
            double la = Math.toRadians(Double.parseDouble(lat)), lo = Math.toRadians(Double.parseDouble(lng));
            double pla = Math.toRadians(Double.parseDouble(p[3])), plo = Math.toRadians(Double.parseDouble(p[4]));
            double h = Math.pow(Math.sin((pla - la) / 2), 2) + Math.cos(la) * Math.cos(pla) * Math.pow(Math.sin((plo - lo) / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    private static List<String[]> ranked(String lat, String lng, String text) {
        List<String[]> all = new ArrayList<>();
        String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        for (String[] p : PLACES) {
            if (t.isEmpty() || p[1].toLowerCase(Locale.ROOT).contains(t) || p[2].toLowerCase(Locale.ROOT).contains(t)) all.add(p);
        }
        all.sort(Comparator.comparingDouble(p -> distance(p, lat, lng)));
        return all;
    }
}
