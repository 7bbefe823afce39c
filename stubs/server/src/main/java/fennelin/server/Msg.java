/*
 * Local replacement of the app's backend, not the real server: reads and fills the app's
 * protobuf-lite messages by field name (the generated accessors, found by reflection), so this
 * replacement keeps compiling while the .proto files of the API grow. A field the messages don't
 * have is skipped (logged with -Dfennelin.server.debug=true).
 */
package fennelin.server;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

final class Msg {
    private Msg() {
    }

    static final boolean DEBUG = Boolean.getBoolean("fennelin.server.debug");
    private static final Map<String, Method[]> CACHE = new ConcurrentHashMap<>();

    /** "temp_token" or "tempToken" -> "TempToken" */
    static String cap(String field) {
        StringBuilder sb = new StringBuilder();
        boolean up = true;
        for (char c : field.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                sb.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return sb.toString();
    }

    private static Method[] methods(Class<?> c, String name) {
        return CACHE.computeIfAbsent(c.getName() + "#" + name, k -> {
            java.util.List<Method> out = new java.util.ArrayList<>();
            for (Method m : c.getMethods()) {
                if (m.getName().equals(name) && !Modifier.isStatic(m.getModifiers())) out.add(m);
            }
            return out.toArray(new Method[0]);
        });
    }

    private static Object call(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            throw new IllegalStateException(t);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void skip(Object target, String what) {
        if (DEBUG) System.err.println("[local-backend] no field " + what + " on " + target.getClass().getName());
    }

    // ---------------------------------------------------------------- writing

    /** Builder of a message class (its static newBuilder()). */
    static MessageLite.Builder builderOf(Class<?> messageClass) {
        try {
            return (MessageLite.Builder) messageClass.getMethod("newBuilder").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object coerce(Class<?> p, Object v) {
        if (v == null) return null;
        if (p.isInstance(v)) return v;
        if (p == String.class && (v instanceof CharSequence || v instanceof Number || v instanceof Boolean)) return String.valueOf(v);
        if ((p == int.class || p == Integer.class) && v instanceof Number) return ((Number) v).intValue();
        if ((p == long.class || p == Long.class) && v instanceof Number) return ((Number) v).longValue();
        if ((p == double.class || p == Double.class) && v instanceof Number) return ((Number) v).doubleValue();
        if ((p == float.class || p == Float.class) && v instanceof Number) return ((Number) v).floatValue();
        if ((p == boolean.class || p == Boolean.class) && v instanceof Boolean) return v;
        if ((p == int.class || p == long.class) && v instanceof String) {
            try {
                return p == int.class ? (Object) Integer.parseInt((String) v) : (Object) Long.parseLong((String) v);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if (p == String.class && v instanceof Enum) return ((Enum<?>) v).name();
        if (p.isEnum() && v instanceof String) {
            for (Object c : p.getEnumConstants()) if (((Enum<?>) c).name().equals(v)) return c;
            return null;
        }
        if (p.isEnum() && v instanceof Number) {
            for (Object c : p.getEnumConstants()) {
                if (c instanceof Internal.EnumLite && !"UNRECOGNIZED".equals(((Enum<?>) c).name())
                        && ((Internal.EnumLite) c).getNumber() == ((Number) v).intValue()) return c;
            }
            return null;
        }
        if (p == ByteString.class && v instanceof byte[]) return ByteString.copyFrom((byte[]) v);
        if (MessageLite.class.isAssignableFrom(p) && v instanceof MessageLite.Builder) {
            MessageLite built = ((MessageLite.Builder) v).build();
            return p.isInstance(built) ? built : null;
        }
        return null;
    }

    /** Calls prefix+Cap(field)(value) with the first overload that takes the value. */
    private static boolean invoke1(Object target, String prefix, String field, Object v) {
        String cap = cap(field);
        for (Method m : methods(target.getClass(), prefix + cap)) {
            if (m.getParameterCount() != 1) continue;
            Object a = coerce(m.getParameterTypes()[0], v);
            if (a != null) {
                call(m, target, a);
                return true;
            }
        }
        if (v instanceof Number || v instanceof Enum) {
            int n = v instanceof Enum ? ((Internal.EnumLite) v).getNumber() : ((Number) v).intValue();
            for (Method m : methods(target.getClass(), prefix + cap + "Value")) {
                if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == int.class) {
                    call(m, target, n);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets a field; a dotted path ("profile.picture.baseUrl") goes through message fields. A null
     * value leaves the field as it is.
     */
    static MessageLite.Builder set(MessageLite.Builder b, String path, Object v) {
        if (v == null) return b;
        int dot = path.indexOf('.');
        if (dot < 0) {
            if (!invoke1(b, "set", path, v)) skip(b, path);
            return b;
        }
        String head = path.substring(0, dot);
        String rest = path.substring(dot + 1);
        sub(b, head, sb -> set(sb, rest, v));
        return b;
    }

    /** Edits a singular message field in place (starting from its current value). */
    static MessageLite.Builder sub(MessageLite.Builder b, String field, Consumer<MessageLite.Builder> fill) {
        Method[] getters = methods(b.getClass(), "get" + cap(field));
        for (Method g : getters) {
            if (g.getParameterCount() == 0 && MessageLite.class.isAssignableFrom(g.getReturnType())) {
                MessageLite current = (MessageLite) call(g, b);
                MessageLite.Builder sb = current.toBuilder();
                fill.accept(sb);
                if (!invoke1(b, "set", field, sb.build())) skip(b, field);
                return b;
            }
        }
        skip(b, field);
        return b;
    }

    /** The element class of a repeated message field (from its add method), or null. */
    private static Class<?> elementClass(Object b, String field) {
        for (Method m : methods(b.getClass(), "add" + cap(field))) {
            if (m.getParameterCount() == 1 && MessageLite.class.isAssignableFrom(m.getParameterTypes()[0])) {
                return m.getParameterTypes()[0];
            }
        }
        return null;
    }

    /** Class of a singular message field (from its getter), or null. */
    static Class<?> fieldClass(Object b, String field) {
        for (Method g : methods(b.getClass(), "get" + cap(field))) {
            if (g.getParameterCount() == 0 && MessageLite.class.isAssignableFrom(g.getReturnType())) return g.getReturnType();
        }
        return null;
    }

    /** Appends a value (string, number, message or builder) to a repeated field. */
    static MessageLite.Builder add(MessageLite.Builder b, String field, Object v) {
        if (v == null) return b;
        if (!invoke1(b, "add", field, v)) skip(b, field + "[]");
        return b;
    }

    /** Appends a new element to a repeated message field, filled by fill. */
    static MessageLite.Builder addNew(MessageLite.Builder b, String field, Consumer<MessageLite.Builder> fill) {
        Class<?> c = elementClass(b, field);
        if (c == null) {
            skip(b, field + "[]");
            return b;
        }
        MessageLite.Builder e = builderOf(c);
        fill.accept(e);
        call(firstAdd(b, field, c), b, e.build());
        return b;
    }

    private static Method firstAdd(Object b, String field, Class<?> c) {
        for (Method m : methods(b.getClass(), "add" + cap(field))) {
            if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == c) return m;
        }
        throw new IllegalStateException("add" + cap(field));
    }

    /**
     * Appends to a repeated field that may hold plain values or messages: a message element is
     * filled by fill, any other gets value.
     */
    static MessageLite.Builder addEither(MessageLite.Builder b, String field, Object value, Consumer<MessageLite.Builder> fill) {
        if (elementClass(b, field) != null) return addNew(b, field, fill);
        return add(b, field, value);
    }

    /** Sets a field that may be a plain value or a message: a message is filled by fill. */
    static MessageLite.Builder setEither(MessageLite.Builder b, String field, Object value, Consumer<MessageLite.Builder> fill) {
        if (fieldClass(b, field) != null) return sub(b, field, fill);
        return set(b, field, value);
    }

    /** Appends each value of a list to a repeated field. */
    static MessageLite.Builder addAll(MessageLite.Builder b, String field, Iterable<?> values) {
        for (Object v : values) add(b, field, v);
        return b;
    }

    /** Puts one entry into a map field. */
    static MessageLite.Builder put(MessageLite.Builder b, String field, Object k, Object v) {
        for (Method m : methods(b.getClass(), "put" + cap(field))) {
            if (m.getParameterCount() != 2) continue;
            Object ka = coerce(m.getParameterTypes()[0], k);
            Object va = coerce(m.getParameterTypes()[1], v);
            if (ka != null && va != null) {
                call(m, b, ka, va);
                return b;
            }
        }
        skip(b, field + "{}");
        return b;
    }

    /** A message of class c, filled by fill. */
    static MessageLite build(Class<?> c, Consumer<MessageLite.Builder> fill) {
        MessageLite.Builder b = builderOf(c);
        fill.accept(b);
        return b.build();
    }

    /** A message of the type of b's field, filled by fill (for fields filled from shared helpers). */
    static MessageLite.Builder newField(MessageLite.Builder b, String field) {
        Class<?> c = fieldClass(b, field);
        if (c == null) c = elementClass(b, field);
        return c == null ? null : builderOf(c);
    }

    // ---------------------------------------------------------------- reading

    /** The value at a dotted path, or null when a field along it doesn't exist. */
    static Object get(Object m, String path) {
        Object cur = m;
        for (String f : path.split("\\.")) {
            if (cur == null) return null;
            Method g = null;
            for (Method x : methods(cur.getClass(), "get" + cap(f))) {
                if (x.getParameterCount() == 0) {
                    g = x;
                    break;
                }
            }
            if (g == null) {
                for (Method x : methods(cur.getClass(), "get" + cap(f) + "List")) {
                    if (x.getParameterCount() == 0) {
                        g = x;
                        break;
                    }
                }
            }
            if (g == null) {
                skip(cur, f);
                return null;
            }
            cur = call(g, cur);
        }
        return cur;
    }

    static String str(Object m, String path) {
        Object v = get(m, path);
        if (v == null) return "";
        if (v instanceof Enum) return ((Enum<?>) v).name();
        return String.valueOf(v);
    }

    static long num(Object m, String path) {
        Object v = get(m, path);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Internal.EnumLite && !"UNRECOGNIZED".equals(((Enum<?>) v).name())) return ((Internal.EnumLite) v).getNumber();
        if (v instanceof String) {
            try {
                return Long.parseLong((String) v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    static double dbl(Object m, String path) {
        Object v = get(m, path);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return v == null ? 0 : Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(Object m, String path) {
        return Boolean.TRUE.equals(get(m, path));
    }

    /** Enum field's number (via getXValue when there is one). */
    static int enumNum(Object m, String path) {
        int dot = path.lastIndexOf('.');
        Object owner = dot < 0 ? m : get(m, path.substring(0, dot));
        String f = dot < 0 ? path : path.substring(dot + 1);
        if (owner == null) return 0;
        for (Method x : methods(owner.getClass(), "get" + cap(f) + "Value")) {
            if (x.getParameterCount() == 0 && x.getReturnType() == int.class) return (Integer) call(x, owner);
        }
        return (int) num(owner, f);
    }

    /** Enum field's constant name ("" when unknown). */
    static String enumName(Object m, String path) {
        Object v = get(m, path);
        return v instanceof Enum ? ((Enum<?>) v).name() : "";
    }

    /** Whether a field is set: hasX() where the message has it, else a non-default value. */
    static boolean has(Object m, String path) {
        int dot = path.lastIndexOf('.');
        Object owner = dot < 0 ? m : get(m, path.substring(0, dot));
        String f = dot < 0 ? path : path.substring(dot + 1);
        if (owner == null) return false;
        for (Method x : methods(owner.getClass(), "has" + cap(f))) {
            if (x.getParameterCount() == 0) return (Boolean) call(x, owner);
        }
        Object v = get(owner, f);
        if (v == null) return false;
        if (v instanceof String) return !((String) v).isEmpty();
        if (v instanceof Number) return ((Number) v).doubleValue() != 0;
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof List) return !((List<?>) v).isEmpty();
        if (v instanceof MessageLite) return !v.equals(((MessageLite) v).getDefaultInstanceForType());
        if (v instanceof Enum) return ((Internal.EnumLite) v).getNumber() != 0;
        return true;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object m, String path) {
        int dot = path.lastIndexOf('.');
        Object owner = dot < 0 ? m : get(m, path.substring(0, dot));
        String f = dot < 0 ? path : path.substring(dot + 1);
        if (owner == null) return Collections.emptyList();
        for (Method x : methods(owner.getClass(), "get" + cap(f) + "List")) {
            if (x.getParameterCount() == 0 && List.class.isAssignableFrom(x.getReturnType())) return (List<Object>) call(x, owner);
        }
        skip(owner, f + "[]");
        return Collections.emptyList();
    }

    static List<String> strings(Object m, String path) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object o : list(m, path)) out.add(String.valueOf(o));
        return out;
    }

    /** Ids in a repeated field that holds plain ids or messages with a userId / id field. */
    static List<String> ids(Object m, String path) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (Object o : list(m, path)) {
            if (o instanceof MessageLite) {
                String id = str(o, "userId");
                if (id.isEmpty()) id = str(o, "id");
                if (!id.isEmpty()) out.add(id);
            } else {
                out.add(String.valueOf(o));
            }
        }
        return out;
    }

    /** The set oneof case name of a message ("" when none), e.g. caseOf(req, "target"). */
    static String caseOf(Object m, String oneof) {
        for (Method x : methods(m.getClass(), "get" + cap(oneof) + "Case")) {
            if (x.getParameterCount() == 0) return String.valueOf(call(x, m));
        }
        return "";
    }
}
