/*
 * Adds the app's standard request headers to every gRPC call on one channel and logs requests,
 * responses and failures. interceptCall wraps each call. When the call starts, it fills the
 * metadata from NetConstants and the device build info, then puts in a BackendListener. That
 * listener logs each response, posts messages and the close to mainHandler, and shuts the channel
 * down once the call closes. HttpRequest builds one interceptor per channel and hands it that
 * channel through setChannel, so the timing and request-id fields are shared by every call on that
 * channel.
 */
package com.obrino.fennelin.utils.common.http.base;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.obrino.fennelin.netmodule.NetConstants;
import com.sunfusheng.util.UUIDHelper;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.ManagedChannel;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Status;

public class BusinessInterceptor implements ClientInterceptor {

    private String sessionId;
    /**
     * Overwritten each time a call starts, so the close log shows the id of the most recently
     * started call.
     */
    private String uid;
    /**
     * Shut down when a call closes; after that, calls already running go on but new calls on this
     * channel are refused.
     */
    private ManagedChannel channel;
    /**
     * Must be set before any response arrives, because BackendListener posts every message and
     * close to it without a null check; the one-argument constructor leaves it unset.
     */
    private Handler mainHandler;

    private final String TAG = "GO_SERVICE";

    /**
     * Shared by all calls through this interceptor; start is reset on each call start, so
     * overlapping calls log their duration from the latest start.
     */
    private long start = 0;
    private long end = 0;

    private static String TOKEN = "token";

    private static String CANARY_MODE = "canary-mode";
    /**
     * 客户端版本号
     */
    private static String APP_VERSION = "app-version";
    /**
     * 构建版本号
     */
    private static String BUILD_VERSION = "build-version";
    /**
     * 当前设备ID
     */
    private static String DEVICE_ID = "device-id";
    /**
     * 当前型号
     */
    private static String DEVICE_MODEL = "device-model";

    private static String SESSION_ID = "registration_session_id";
    /**
     * userAgent
     */
    private static String USER_AGENT = "user-agent";

    private static String UUID = "client-request-id";
    /**
     * 系统版本
     */
    private static String SYS_VERSION = "sys-version";

    private static String PLATFORM = "platform";

    private static String TRUE = "1";

    private static String PLATFORM_VALUE = "ANDROID";

    public BusinessInterceptor(String sessionId) {
        this.sessionId = sessionId;
    }

    public BusinessInterceptor(String sessionId, Handler mainHandler) {
        this.sessionId = sessionId;
        this.mainHandler = mainHandler;
    }

    public void setChannel(ManagedChannel channel) {
        this.channel = channel;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel next) {
        // Every call made through this channel is wrapped, so the headers are added and the
        // listener swapped in before the real call starts.
        return new BackendForwardingClientCall<ReqT, RespT>(method, callOptions, next) {
            @Override
            public void sendMessage(ReqT message) {
                super.sendMessage(message);
                LogUtils.dTag("LCLog.Http", methodName + "\n" + message);
            }

            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {

                start = System.currentTimeMillis();

                NetConstants netConstants = NetConstants.INSTANCE;

                headers.put(generateKey(CANARY_MODE), netConstants.getCANARY_MODEL());
                headers.put(generateKey(TOKEN), netConstants.getTOKEN());
                // For example, brand and model are joined as BRAND_MODEL.
                headers.put(generateKey(DEVICE_MODEL), Build.BRAND + "_" + Build.MODEL);
                headers.put(generateKey(PLATFORM), PLATFORM_VALUE);
                // The platform's API level in string form.
                headers.put(generateKey(SYS_VERSION), Build.VERSION.SDK);
                headers.put(generateKey(DEVICE_ID), netConstants.getDEVICE_ID());
                // A new random id for each call; it is sent as a header and appears in the failure
                // log, which links a log line to a request.
                uid = UUIDHelper.INSTANCE.getRandomId();
                headers.put(generateKey(UUID), uid);

                // e.g. "1.2.3 (45)": name before the space, build number inside the brackets
                String[] versions = netConstants.getVERSION_NAME().split(" ");

                String versionName;
                String buildVersion;

                if (versions.length > 1) {
                    // Any text after the first space must be at least two characters long, because
                    // substring(1, length - 1) drops its first and last character; a third
                    // space-separated part is ignored.
                    buildVersion = versions[1].substring(1, versions[1].length() - 1);
                    versionName = versions[0];
                } else {
                    buildVersion = "0";
                    versionName = versions[0];
                }

                headers.put(generateKey(BUILD_VERSION), buildVersion);
                headers.put(generateKey(APP_VERSION), versionName);

                // A null or empty session id sends no header at all, not an empty one.
                if (!TextUtils.isEmpty(sessionId)) {
                    headers.put(generateKey(SESSION_ID), sessionId);
                }

                // log the headers without the token
                Metadata loggedHeaders = new Metadata();
                // merge copies the entries into a new Metadata, so discardAll removes the token
                // only from the logged copy and not from the headers that are sent.
                loggedHeaders.merge(headers);
                loggedHeaders.discardAll(generateKey(TOKEN));
                LogUtils.dTag("LCLog.HttpHeader", methodName + "\n" + loggedHeaders);

                // Headers must be complete before this call, because super.start hands them to the
                // underlying call.
                super.start(new BackendListener<>(methodName, responseListener), headers);
            }
        };
    }

    private Metadata.Key<String> generateKey(String key) {
        return Metadata.Key.of(key, Metadata.ASCII_STRING_MARSHALLER);
    }


    /**
     * Creates the real call from the next channel and records the full service/method name for the
     * logs.
     */
    private class BackendForwardingClientCall<ReqT, RespT> extends ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT> {

        public String methodName;

        protected BackendForwardingClientCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel next) {
            super(next.newCall(method, callOptions));
            methodName = method.getFullMethodName();
        }
    }

    private class BackendListener<RespT> extends ClientCall.Listener<RespT> {

        public String methodName;
        public ClientCall.Listener<RespT> responseListener;

        protected BackendListener(String methodName, ClientCall.Listener<RespT> responseListener) {
            this.methodName = methodName;
            this.responseListener = responseListener;
        }

        @Override
        public void onMessage(RespT message) {
            LogUtils.dTag("LCLog.Http", methodName + "\n" + message);

            // Responses are handed to the caller's listener on the main looper, so stream
            // observers run on the main thread.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    responseListener.onMessage(message);
                }
            });
        }

        @Override
        public void onHeaders(Metadata headers) {
            // Headers and readiness pass through on the transport's thread without posting.
            responseListener.onHeaders(headers);
        }

        @Override
        public void onClose(Status status, Metadata trailers) {
            end = System.currentTimeMillis();

            // Only failed calls are logged, with elapsed time, status code, request id and method.
            if (!status.isOk()) {
                LogUtils.e(TAG, "onClose[" + (end - start) + "ms]: " + status.getCode().name() + " -> " + uid + " methodName:" + methodName);
            }
            // Posted to the same handler after any messages, so the handler's in-order queue
            // delivers onClose after every onMessage.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    responseListener.onClose(status, trailers);
                }
            });
            if (channel != null) {
                channel.shutdown();
            }
        }

        @Override
        public void onReady() {
            responseListener.onReady();
        }
    }

}
