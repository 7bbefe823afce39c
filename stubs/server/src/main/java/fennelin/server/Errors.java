/*
 * Local replacement of the app's backend, not the real server: fills the in-response error
 * (a fennelin.api.v1.rpc.Status with one packed detail) that the app's GrpcErrorHandler reads.
 */
package fennelin.server;

import com.google.protobuf.Any;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

final class Errors {
    private Errors() {
    }

    // fennelin.api.user.v1.UserServiceError codes, by number
    static final int INVALID_EMAIL_FORMAT = 1;
    static final int INVALID_PHONE_FORMAT = 2;
    static final int ACCOUNT_ALREADY_REGISTERED = 3;
    static final int VERIFICATION_CODE_EXPIRED = 4;
    static final int INCORRECT_VERIFICATION_CODE = 5;
    static final int INCORRECT_PASSWORD = 6;
    static final int SEND_CODE_RATE_LIMITED = 7;
    static final int UNSUPPORTED_PASSWORD_FORMAT = 9;
    static final int ACCOUNT_ALREADY_HAS_PASSWORD = 11;
    static final int UNSUPPORTED_USER_ID_FORMAT = 13;
    static final int UNSUPPORTED_NICKNAME_FORMAT = 14;
    static final int UNSUPPORTED_BIO_FORMAT = 15;

    static final String USER = "fennelin.api.user.v1.UserServiceError";
    static final String CHAT = "fennelin.api.chat.v1.ChatServiceError";
    static final String CIRCLE = "fennelin.api.circle.v1.CircleServiceError";
    static final String CAMPUS = "fennelin.api.campus.v1.CampusServiceError";
    static final String ROOM = "fennelin.api.room.v1.RoomServiceError";
    static final String SEND_EMAIL_OTP = "fennelin.api.campus.v1.SendEmailOTPError";
    static final String REGISTER_SUBMIT_OTP = "fennelin.api.campus.v1.RegisterSubmitOTPError";
    static final String CREATE_ACCOUNT = "fennelin.api.circle.v1.CreateNewAccountError";

    /** The detail message: every error type here carries its code as field 1 (an enum). */
    static ByteString detail(int code) {
        byte[] b = new byte[11];
        int n = 0;
        b[n++] = 0x08;
        long v = code & 0xffffffffL;
        while (v >= 0x80) {
            b[n++] = (byte) ((v & 0x7f) | 0x80);
            v >>>= 7;
        }
        b[n++] = (byte) v;
        return ByteString.copyFrom(b, 0, n);
    }

    /** Sets out.error to a Status of one detail of type typeName with this code. */
    static void fail(MessageLite.Builder out, String typeName, int code, String message) {
        Msg.sub(out, "error", e -> {
            Msg.set(e, "code", 9);   // FAILED_PRECONDITION; the detail carries the service code
            Msg.set(e, "message", message);
            Msg.add(e, "details", Any.newBuilder()
                    .setTypeUrl("type.googleapis.com/" + typeName)
                    .setValue(detail(code))
                    .build());
        });
    }
}
