/*
 * Maps the integer codes of a protobuf enum to constants and back, for the protobuf lite runtime.
 * forNumber is the single lookup: the deprecated valueOf, the internal value map and the verifier
 * all delegate to it, so a new constant also needs a new case there. Numbers with no case give
 * null, and UNRECOGNIZED carries -1 without being a real code.
 */
package fennelin.api.chat.v1;

public enum SessionErrorCode
        implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>ERROR_CODE_UNSPECIFIED = 0;</code>
     */
    ERROR_CODE_UNSPECIFIED(0),
    /**
     * <code>ERROR_CODE_SESSION_NOT_FOUND = 1;</code>
     */
    ERROR_CODE_SESSION_NOT_FOUND(1),
    /**
     * Sentinel with no wire number; getNumber refuses it instead of returning its -1.
     */
    UNRECOGNIZED(-1),
    ;

    /**
     * <code>ERROR_CODE_UNSPECIFIED = 0;</code>
     */
    public static final int ERROR_CODE_UNSPECIFIED_VALUE = 0;
    /**
     * <code>ERROR_CODE_SESSION_NOT_FOUND = 1;</code>
     */
    public static final int ERROR_CODE_SESSION_NOT_FOUND_VALUE = 1;


    public final int getNumber() {
        // Rejecting UNRECOGNIZED keeps -1 from being passed on as if it were a real code.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static SessionErrorCode valueOf(int value) {
        return forNumber(value);
    }

    public static SessionErrorCode forNumber(int value) {
        switch (value) {
            case 0:
                return ERROR_CODE_UNSPECIFIED;
            case 1:
                return ERROR_CODE_SESSION_NOT_FOUND;
            // Unknown numbers, such as 2 or -1, give null rather than UNRECOGNIZED, so each caller
            // chooses its own fallback.
            default:
                return null;
        }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<SessionErrorCode>
    internalGetValueMap() {
        return internalValueMap;
    }

    private static final com.google.protobuf.Internal.EnumLiteMap<
            SessionErrorCode> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<SessionErrorCode>() {
                public SessionErrorCode findValueByNumber(int number) {
                    return SessionErrorCode.forNumber(number);
                }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
        return SessionErrorCodeVerifier.INSTANCE;
    }

    private static final class SessionErrorCodeVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
        static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new SessionErrorCodeVerifier();

        /**
         * True only for 0 and 1, the numbers forNumber knows.
         */
        public boolean isInRange(int number) {
            return SessionErrorCode.forNumber(number) != null;
        }
    }

    private final int value;

    private SessionErrorCode(int value) {
        this.value = value;
    }
}
