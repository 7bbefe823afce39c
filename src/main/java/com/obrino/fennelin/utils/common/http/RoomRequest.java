/*
 * Builds async stubs for the room service on a fresh channel from HttpRequest, with a 20-second
 * deadline; the no-argument form passes a null session id, so no session header is sent.
 */
package com.obrino.fennelin.utils.common.http;

import com.obrino.fennelin.utils.common.http.base.HttpRequest;

import fennelin.api.room.v1.RoomServiceGrpc;

public class RoomRequest {
    public static RoomServiceGrpc.RoomServiceStub getStub() {
        return getStub(null);
    }

    public static RoomServiceGrpc.RoomServiceStub getStub(String sessionId) {
        HttpRequest httpRequest = HttpRequest.getInstance();
        RoomServiceGrpc.RoomServiceStub stub = RoomServiceGrpc.newStub(httpRequest.getChannel(sessionId));
        stub = httpRequest.build(stub);
        return stub;
    }
}
