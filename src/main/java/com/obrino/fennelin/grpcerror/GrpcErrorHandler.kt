/*
 * Turns a protobuf Any error detail into an ErrorBean holding a numeric code and a text. handle
 * compares the detail's type URL against a fixed list of message names. It parses the packed bytes
 * with the matching generated message class and reads that message's error code number.
 * GlobalError keeps the message text the server sent, while every other known type maps the code
 * number to a fixed English string through its own table. The object holds no mutable state, so
 * calls need no particular order.
 */
package com.obrino.fennelin.grpcerror

import android.util.Log
import com.obrino.fennelin.ErrorBean
import fennelin.api.campus.v1.CampusServiceError
import fennelin.api.campus.v1.RegisterSubmitOTPError
import fennelin.api.campus.v1.SendEmailOTPError
import fennelin.api.chat.v1.ChatServiceError
import fennelin.api.circle.v1.CircleServiceError
import fennelin.api.circle.v1.CreateNewAccountError
import fennelin.api.errors.v1.GlobalError
import fennelin.api.room.v1.RoomServiceError
import fennelin.api.user.v1.UserServiceError

object GrpcErrorHandler {

    private val TAG: String = "GrpcError"
    /**
     * A packed message's type URL is this prefix plus the full message name, and each branch below
     * must match the whole string exactly; a URL with a different host or package falls to the
     * else branch.
     */
    private val prefix = "type.googleapis.com/"
    /**
     * Returns one ErrorBean per call. The parseFrom calls are not wrapped, so bytes that do not
     * decode as the type named in the URL reach the caller as an exception rather than as a bean.
     */
    fun handle(error: com.google.protobuf.Any):ErrorBean{
        val bean: ErrorBean
        // Logs every type URL at error level before dispatching, including URLs that no branch
        // recognizes.
        Log.e(TAG, "dealError: "+error.typeUrl )
        // bean is a val that every branch, including else, assigns, so the compiler guarantees it
        // is set exactly once before the return.
        when(error.typeUrl){
            prefix+"fennelin.api.errors.v1.GlobalError"->{
                val e = GlobalError.parseFrom(error.value)
                // This is the only branch that passes server-supplied text through; the code and
                // the message both come straight from the parsed message.
                bean= ErrorBean(e.errorCode.number,e.message)
            }
            prefix+"fennelin.api.campus.v1.SendEmailOTPError"->{
                val e = SendEmailOTPError.parseFrom(error.value)
                // Worked case: error code number 2 gives ErrorBean(2, "School email is used.Please
                // try another one"), while number 9 matches no case and gives ErrorBean(9, "").
                val desc: String = when (e.errorCode.number) {
                    0 -> {
                        "Enum unspecified"
                    }
                    1 -> {
                        "It's not a school email"
                    }
                    2 -> {
                        "School email is used.Please try another one"
                    }
                    3 -> {
                        "email format error"
                    }
                    4 -> {
                        "email send limit"
                    }
                    else -> {
                        ""
                    }
                }
                // The code number goes into the bean unchanged, even when the text falls back to
                // the empty default.
                bean= ErrorBean(e.errorCode.number,desc)
            }
            prefix+"fennelin.api.campus.v1.RegisterSubmitOTPError"->{
                val e = RegisterSubmitOTPError.parseFrom(error.value)
                val desc: String = when (e.errorCode.number) {
                    0 -> {
                        "Enum unspecified"
                    }
                    1 -> {
                        "email used"
                    }
                    // Three distinct codes share one message, so the user sees the same text for
                    // all of them; only the number in the bean tells them apart.
                    2,3,4 -> {
                        "invalid verification code"
                    }
                    else -> {
                        ""
                    }
                }
                bean= ErrorBean(e.errorCode.number,desc)
            }
            prefix+"fennelin.api.campus.v1.CampusServiceError"->{
                val e = CampusServiceError.parseFrom(error.value)
                val desc: String = when (e.errorCode.number) {
                    0 -> {
                        "Enum unspecified"
                    }
                    1 -> {
                        "register session expired"
                    }
                    else -> {
                        ""
                    }
                }
                bean= ErrorBean(e.errorCode.number,desc)
            }
            // Room errors use the enum constant names themselves as descriptions, and codes above
            // 3 get an empty string.
            prefix+"fennelin.api.room.v1.RoomServiceError"->{
                val e = RoomServiceError.parseFrom(error.value)
                val desc: String = when (e.errorCode.number) {
                    0 -> {
                        "Enum unspecified"
                    }
                    1 -> {
                        "ERROR_CODE_ROOM_CLOSED"
                    }
                    2 -> {
                        "ERROR_CODE_INSUFFICIENT_SEATS_FOR_ROOM_MODERATOR"
                    }
                    3 -> {
                        "ERROR_CODE_INSUFFICIENT_SEATS_FOR_ROOM_SPEAKER"
                    }
                    else -> {
                        ""
                    }
                }
                bean= ErrorBean(e.errorCode.number,desc)
            }
            prefix+"fennelin.api.circle.v1.CircleServiceError"->{
                val e = CircleServiceError.parseFrom(error.value)
                // This table has no case for 0, so code 0 falls to else and yields "unknown error"
                // rather than the "Enum unspecified" the other tables use.
                val desc: String = when (e.errorCode.number) {
                    1->{
                        "register session expired"
                    }
                    2->{
                        "tag invalid"
                    }
                    else -> {
                        "unknown error"
                    }
                }
                bean= ErrorBean(e.errorCode.number,desc)
            }
            prefix+"fennelin.api.circle.v1.CreateNewAccountError"->{
                val e = CreateNewAccountError.parseFrom(error.value)
                // Unmatched codes here get "unknown error", while the Campus, Room, Chat and User
                // tables return an empty string for them.
                val desc: String = when (e.errorCode.number) {
                    0 -> {
                        "Enum unspecified"
                    }
                    1->{
                        "email used"
                    }
                    2->{
                        "invite code used"
                    }
                    3->{
                        "not a school email"
                    }
                    else -> {
                        "unknown error"
                    }
                }
                bean= ErrorBean(e.errorCode.number,desc)
            }
            prefix+"fennelin.api.chat.v1.ChatServiceError"->{
                val e = ChatServiceError.parseFrom(error.value)
                // Codes 0 through 15 each have their own text; any higher number gives an empty
                // description but keeps its number.
                val desc: String = when (e.errorCode.number) {
                    0 -> {
                        "Enum unspecified"
                    }
                    1 -> {
                        "max groups ownable exceeded"
                    }
                    2 -> {
                        "session not found"
                    }
                    3 -> {
                        "admin message only"
                    }
                    4 -> {
                        "max groups joined exceeded"
                    }
                    5 -> {
                        "max group member exceeded"
                    }
                    6 -> {
                        "max group admin exceeded"
                    }
                    7 -> {
                        "group already dismiss"
                    }
                    8 -> {
                        "group member already leave"
                    }
                    9 -> {
                        "group join approval on"
                    }
                    10 -> {
                        "group email validation on"
                    }
                    11 -> {
                        "group member no permission"
                    }
                    12 -> {
                        "group member not found"
                    }
                    13 -> {
                        "group member identity conflicting"
                    }
                    14 -> {
                        "no valid members in invitation"
                    }
                    15 -> {
                        "group member code invalid"
                    }
                    else -> {
                        ""
                    }
                }
                bean= ErrorBean(e.errorCode.number,desc)
            }
            prefix+"fennelin.api.user.v1.UserServiceError"->{
                val e = UserServiceError.parseFrom(error.value)
                // These descriptions are constant-style names rather than sentences, so callers
                // that show them to users display the raw identifiers.
                val desc: String = when (e.errorCode.number) {
                    0 -> {
                        "UNSPECIFIED"
                    }
                    1 -> {
                        "INVALID_EMAIL_FORMAT"
                    }
                    2 -> {
                        "INVALID_PHONE_FORMAT"
                    }
                    3 -> {
                        "ACCOUNT_ALREADY_REGISTERED"
                    }
                    4 -> {
                        "VERIFICATION_CODE_EXPIRED"
                    }
                    5 -> {
                        "INCORRECT_VERIFICATION_CODE"
                    }
                    6 -> {
                        "INCORRECT_PASSWORD"
                    }
                    7 -> {
                        "SEND_VERIFICATION_CODE_RATE_LIMITED"
                    }
                    8 -> {
                        "SEND_VERIFICATION_CODE_DAY_RATE_LIMITED"
                    }
                    9 -> {
                        "UNSUPPORTED_PASSWORD_FORMAT"
                    }
                    10 -> {
                        "EMAIL_REGISTRATION_NOT_SUPPORTED"
                    }
                    11 -> {
                        "ACCOUNT_ALREADY_HAS_PASSWORD"
                    }
                    12 -> {
                        "ACCOUNT_EMAIL_NOT_AUTHENTICATED"
                    }
                    13 -> {
                        "UNSUPPORTED_USER_ID_FORMAT"
                    }
                    14 -> {
                        "UNSUPPORTED_NICKNAME_FORMAT"
                    }
                    15 -> {
                        "UNSUPPORTED_BIO_FORMAT"
                    }
                    else -> {
                        ""
                    }
                }
                bean= ErrorBean(e.errorCode.number,desc)
            }
            else->{
                // An unrecognized type URL yields code 0, the same number the tables use for their
                // unspecified case, so callers cannot tell the two apart by the code alone.
                bean= ErrorBean(0,"unknown error")
            }
        }

        return bean
    }
}
