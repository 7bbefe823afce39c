/*
 * Local replacement of the app's backend, not the real server: the URLs under which this
 * replacement's HTTP server takes uploads (PUT /files/{id}) and serves file bytes
 * (GET /files/{id}, GET /pictures/{id}/{size}; any size letter gives the stored bytes).
 */
package fennelin.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class Files {
    static volatile String baseUrl = "http://127.0.0.1:8080/";

    private Files() {
    }

    static String uploadUrl(String fileId) {
        return baseUrl + "files/" + fileId;
    }

    static String downloadUrl(String fileId) {
        return baseUrl + "files/" + enc(fileId);
    }

    /** The app appends a size letter ("m", "s", "l") to this base. */
    static String pictureBase(String fileId) {
        if (fileId == null || fileId.isEmpty()) return "";
        Store.StoredFile stored = find(fileId);
        if (stored != null) return baseUrl + "pictures/" + enc(stored.id) + "/";
        if (fileId.startsWith("http://") || fileId.startsWith("https://")) {
            return fileId.endsWith("/") ? fileId : fileId + "/";
        }
        return baseUrl + "pictures/" + enc(fileId) + "/";
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Finds a stored file by id, or by the last path segment of a URL that names one. */
    static Store.StoredFile find(String idOrUrl) {
        Store st = Store.get();
        Store.StoredFile f = st.files.get(idOrUrl);
        if (f != null) return f;
        for (String part : idOrUrl.split("[/?=&]")) {
            f = st.files.get(part);
            if (f != null) return f;
        }
        return null;
    }
}
