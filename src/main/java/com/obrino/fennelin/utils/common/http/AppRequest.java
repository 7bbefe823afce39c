/*
 * Builds async stubs for the app service on a fresh channel from HttpRequest, with a 20-second
 * deadline; the no-argument form passes a null session id, so no session header is sent.
 */
package com.obrino.fennelin.utils.common.http;

import com.obrino.fennelin.utils.common.http.base.HttpRequest;

import fennelin.api.app.v1.AppServiceGrpc;

public class AppRequest {
    public static AppServiceGrpc.AppServiceStub getStub() {
        return getStub(null);
    }

    public static AppServiceGrpc.AppServiceStub getStub(String sessionId) {
        HttpRequest httpRequest = HttpRequest.getInstance();
        AppServiceGrpc.AppServiceStub stub = AppServiceGrpc.newStub(httpRequest.getChannel(sessionId));
        stub = httpRequest.build(stub);
        return stub;
    }
}
