package com.obrino.fennelin.utils.common.http.base;

import android.os.Handler;
import android.os.Looper;

import com.obrino.fennelin.NetWorkConfig;
import com.obrino.fennelin.grpc.GRPCChannelUtils;

import io.grpc.ManagedChannel;
import io.grpc.okhttp.OkHttpChannelBuilder;
import io.grpc.stub.AbstractStub;

import java.util.concurrent.TimeUnit;

/**
 * Process-wide holder of the main-thread Handler handed to every interceptor.
 */
public class HttpRequest {

    private static HttpRequest httpRequest;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpRequest() {

    }

    public static HttpRequest getInstance() {
        if (httpRequest == null) {
            synchronized (HttpRequest.class) {
                if (httpRequest == null) {
                    httpRequest = new HttpRequest();
                }
            }
        }
        return httpRequest;
    }

    public ManagedChannel getChannel() {
        return getChannel(null);
    }

    /**
     * Builds a new channel on every call, each with its own interceptor. The UAT flag picks the
     * authority, the name used for TLS hostname checks and the authority header.
     */
    public ManagedChannel getChannel(String sessionId) {
        // The endpoint is the backend named by NetWorkConfig; the UAT flag picks the authority.
        OkHttpChannelBuilder builder = GRPCChannelUtils.newBuilder(
                NetWorkConfig.INSTANCE.getUSE_UAT() ? "uat.chatapp.example" : "client.chatapp.example");

        BusinessInterceptor businessInterceptor = new BusinessInterceptor(sessionId, mainHandler);

        builder.intercept(businessInterceptor);

        ManagedChannel channel = builder.build();

        // The interceptor needs the channel so it can shut it down after a call closes.
        businessInterceptor.setChannel(channel);

        return channel;
    }

    public <T extends AbstractStub<T>> T build(T stub) {
        return stub.withDeadlineAfter(20, TimeUnit.SECONDS);
    }
}
