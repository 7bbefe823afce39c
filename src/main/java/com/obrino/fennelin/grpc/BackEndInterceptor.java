/*
 * gRPC client interceptor that stamps each outgoing call with device, version, token and
 * request-id metadata and logs the duration of calls that close with a non-OK status.
 * interceptCall wraps each new call in BackendForwardingClientCall, whose start builds the headers
 * and hands a BackendListener to the underlying call. That listener carries the per-call start
 * time and id so onClose can compute elapsed time. Header values are read from NetConstants when
 * each call starts. The outer fields start, end and uid are shared by all calls through one
 * interceptor and hold whichever call wrote them last.
 */
package com.obrino.fennelin.grpc;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.obrino.fennelin.netmodule.NetConstants;
import com.sunfusheng.util.UUIDHelper;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

public class BackEndInterceptor implements ClientInterceptor {
    private final String TAG = "GO_SERVICE";

    /**
     * Header names passed to generateKey, and ASCII metadata keys must not end in -bin, which gRPC
     * reserves for binary headers.
     */
    private static String CANARY_MODE = "canary-mode";
    private static String TOKEN = "token";
    private static String DEVICE_MODEL = "device-model";
    private static String PLATFORM = "platform";
    private static String BUILD_VERSION = "build-version";
    private static String SYS_VERSION = "sys-version";
    private static String APP_VERSION = "app-version";
    private static String DEVICE_ID = "device-id";
    private static String SESSION_ID = "registration_session_id";

    private static String TRUE = "1";
    private static String PLATFORM_VALUE = "ANDROID";
    private static String UUID = "client-request-id";

    private static String USER_AGENT = "user-agent";

    private String uid;
    private String sessionId = "";
    private long start = 0;
    private long end = 0;

    public BackEndInterceptor() {

    }

    /**
     * A non-empty sessionId is sent as registration_session_id on every call, while the
     * no-argument constructor leaves it empty, so that header is omitted.
     */
    public BackEndInterceptor(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public <M, R> ClientCall<M, R> interceptCall(MethodDescriptor<M, R> method,
                                                 CallOptions callOptions, Channel next) {
        return new BackendForwardingClientCall<>(method, next.newCall(method, callOptions));
    }

    /**
     * Metadata.Key.of checks the name and throws IllegalArgumentException for characters not
     * allowed in a header name.
     */
    private Metadata.Key<String> generateKey(String val) {
        return Metadata.Key.of(val, Metadata.ASCII_STRING_MARSHALLER);
    }

    private class BackendForwardingClientCall<M, R> extends ForwardingClientCall.SimpleForwardingClientCall<M, R> {

        String methodName;

        protected BackendForwardingClientCall(MethodDescriptor<M, R> method, ClientCall clientCall) {
            super(clientCall);
            methodName = method.getFullMethodName();
        }

        @Override
        public void sendMessage(M message) {
            super.sendMessage(message);
        }

        @Override
        public void start(Listener<R> responseListener, Metadata headers) {
            // Kept in a local and handed to the listener, so each call times itself even when
            // several calls overlap.
            long callStart = System.currentTimeMillis();
            start = callStart;
            //网关版本
            String canary_mode = NetConstants.INSTANCE.getCANARY_MODEL();
            String token = NetConstants.INSTANCE.getTOKEN();
            //设备型号
            String modelValue = android.os.Build.BRAND + "_" + android.os.Build.MODEL;
            //软件版本及Build版本
            String versionName = NetConstants.INSTANCE.getVERSION_NAME();
            String buildVersion;
            String appVersion;
            //系统版本
            String systemVersion = android.os.Build.VERSION.SDK;
            //拆分软件版本及Build版本
            String[] build = versionName.split(" ");
            // Example: "2.3.1 (45)" splits into "2.3.1" and "(45)", and the substring drops the
            // first and last characters to give "45", while without a space the build version is
            // "0".
            if (build.length > 1) {
                appVersion = build[0];
                buildVersion = build[1].substring(1, build[1].length() - 1);
            } else {
                appVersion = build[0];
                buildVersion = "0";
            }

            //设备ID
            String deviceID = NetConstants.INSTANCE.getDEVICE_ID();

            // Metadata.put appends rather than replaces and rejects null values, so each value
            // read above must be non-null.
            headers.put(generateKey(CANARY_MODE), canary_mode);
            headers.put(generateKey(TOKEN), token);
            headers.put(generateKey(DEVICE_MODEL), modelValue);
            headers.put(generateKey(PLATFORM), PLATFORM_VALUE);
            headers.put(generateKey(BUILD_VERSION), buildVersion);
            headers.put(generateKey(SYS_VERSION), systemVersion);
            headers.put(generateKey(APP_VERSION), appVersion);
            headers.put(generateKey(DEVICE_ID), deviceID);

            // A fresh random id for each call, sent as client-request-id and printed in the
            // failure log.
            String callUid = UUIDHelper.INSTANCE.getRandomId();
            uid = callUid;
            headers.put(generateKey(UUID), callUid);
            if (!TextUtils.isEmpty(sessionId))
                headers.put(generateKey(SESSION_ID), sessionId);
            BackendListener<R> listener = new BackendListener<>(methodName, responseListener);
            listener.callStart = callStart;
            listener.callUid = callUid;
            // The listener's fields are set before super.start, so they are ready before any
            // callback can arrive.
            super.start(listener, headers);
        }

    }


    /**
     * Passes every callback straight through to the caller's listener, and only onClose adds
     * logging.
     */
    private class BackendListener<R> extends ClientCall.Listener<R> {

        ClientCall.Listener<R> responseListener;
        String methodName;
        long callStart;
        String callUid;

        protected BackendListener(String method, ClientCall.Listener<R> listener) {
            methodName = method;
            responseListener = listener;
        }

        @Override
        public void onMessage(R message) {
            responseListener.onMessage(message);
        }

        @Override
        public void onHeaders(Metadata headers) {
            responseListener.onHeaders(headers);
        }

        @Override
        public void onClose(Status status, Metadata trailers) {
            long callEnd = System.currentTimeMillis();
            end = callEnd;

            // Only non-OK statuses are logged.
            if (!status.isOk()) {
                // Example: a call closing with DEADLINE_EXCEEDED 1500 ms after start logs
                // "onClose[1500ms]: DEADLINE_EXCEEDED -> " followed by the request id and the full
                // method name.
                Log.e(TAG, "onClose[" + (callEnd - callStart) + "ms]: " + status.getCode().name() + " -> " + callUid + " methodName:" + methodName);
            }

            // Forwarded after logging in every case, because skipping it would leave the caller
            // waiting for a close that never comes.
            responseListener.onClose(status, trailers);
        }

        @Override
        public void onReady() {
            responseListener.onReady();
        }
    }
}
