/*
 * Builds async stubs for the user service on a fresh channel from HttpRequest, with a 20-second
 * deadline; the no-argument form passes a null session id, so no session header is sent.
 */
package com.obrino.fennelin.utils.common.http;

import com.obrino.fennelin.utils.common.http.base.HttpRequest;

import fennelin.api.user.v1.UserServiceGrpc;

public class UserRequest {
    public static UserServiceGrpc.UserServiceStub getStub() {
        return getStub(null);
    }

    public static UserServiceGrpc.UserServiceStub getStub(String sessionId) {
        HttpRequest httpRequest = HttpRequest.getInstance();
        UserServiceGrpc.UserServiceStub stub = UserServiceGrpc.newStub(httpRequest.getChannel(sessionId));
        stub = httpRequest.build(stub);
        return stub;
    }
}
