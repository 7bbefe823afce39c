/*
 * Local replacement of the app's backend, not the real server: the page tokens of list calls. A
 * token is the offset of the page's first item; the app sends back the nextPageToken it got.
 */
package fennelin.server;

import com.google.protobuf.MessageLite;

import java.util.List;

final class Paging {
    final int from;
    final int to;
    final int size;

    private Paging(int from, int to, int size) {
        this.from = from;
        this.to = to;
        this.size = size;
    }

    private static int parse(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Math.max(0, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The page the request's pagingRequest (or the given field) asks for, over size items. */
    static Paging of(MessageLite req, String field, int size, int dfltPageSize) {
        int pageSize = (int) Msg.num(req, field + ".pageSize");
        if (pageSize <= 0) pageSize = dfltPageSize;
        int from = parse(Msg.str(req, field + ".nextPageToken"));
        from = Math.min(from, size);
        return new Paging(from, Math.min(size, from + pageSize), size);
    }

    static Paging of(MessageLite req, int size) {
        return of(req, "pagingRequest", size, 20);
    }

    <T> List<T> slice(List<T> all) {
        return all.subList(from, to);
    }

    String next() {
        return to < size ? String.valueOf(to) : "";
    }

    /** Fills out.pagingResponse (or the given field). */
    void fill(MessageLite.Builder out, String field) {
        Msg.set(out, field + ".pageToken", String.valueOf(from));
        Msg.set(out, field + ".nextPageToken", next());
    }

    void fill(MessageLite.Builder out) {
        fill(out, "pagingResponse");
    }
}
