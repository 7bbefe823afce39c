/*
 * Creates async circle service stubs, each on its own new HttpRequest channel with a 20-second
 * deadline; the session id becomes a header only when it is not empty.
 */
package com.obrino.fennelin.utils.common.http;

import com.obrino.fennelin.utils.common.http.base.HttpRequest;

import fennelin.api.circle.v1.CircleServiceGrpc;

public class CircleRequest {
    public static CircleServiceGrpc.CircleServiceStub getStub() {
        return getStub(null);
    }

    public static CircleServiceGrpc.CircleServiceStub getStub(String sessionId) {
        HttpRequest httpRequest = HttpRequest.getInstance();
        CircleServiceGrpc.CircleServiceStub stub = CircleServiceGrpc.newStub(httpRequest.getChannel(sessionId));
        stub = httpRequest.build(stub);
        return stub;
    }
}
