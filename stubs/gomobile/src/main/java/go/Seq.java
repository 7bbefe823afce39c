package go;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for gomobile's Java runtime class go.Seq, which the generated bindings in package
 * prisazo call. It keeps the Java side of the reference bookkeeping; the Go library behind the
 * bindings' native methods (libgojni) is not part of the project, so it is only loaded when
 * present, and calling a native binding method without it throws UnsatisfiedLinkError.
 */
public class Seq {

    /**
     * A Java object standing for a Go object, known to Go by its reference number.
     */
    public interface Proxy {
        int incRefnum();
    }

    private static final Map<Proxy, Integer> trackedRefs = new WeakHashMap<>();
    private static final Map<Integer, Integer> goRefCounts = new HashMap<>();

    static {
        try {
            System.loadLibrary("gojni");
        } catch (UnsatisfiedLinkError ignored) {
            // The Go library is absent: the bindings load, their native calls fail.
        }
    }

    private Seq() {
    }

    /**
     * Forces this class, and with it the native library, to load.
     */
    public static void touch() {
    }

    /**
     * Records that Java holds one more reference to Go object refnum on behalf of obj.
     */
    public static synchronized void incGoRef(int refnum, Proxy obj) {
        Integer count = goRefCounts.get(refnum);
        goRefCounts.put(refnum, count == null ? 1 : count + 1);
    }

    /**
     * Associates the proxy obj with Go object refnum for as long as obj is alive.
     */
    public static synchronized void trackGoRef(int refnum, Proxy obj) {
        trackedRefs.put(obj, refnum);
    }
}
