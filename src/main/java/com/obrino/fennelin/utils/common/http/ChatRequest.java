/*
 * Builds async stubs for the chat service on a fresh channel from HttpRequest, with a 20-second
 * deadline; the no-argument form passes a null session id, so no session header is sent.
 */
package com.obrino.fennelin.utils.common.http;

import com.obrino.fennelin.utils.common.http.base.HttpRequest;

import fennelin.api.chat.v1.ChatServiceGrpc;

public class ChatRequest {
    public static ChatServiceGrpc.ChatServiceStub getStub() {
        return getStub(null);
    }

    public static ChatServiceGrpc.ChatServiceStub getStub(String sessionId) {
        HttpRequest httpRequest = HttpRequest.getInstance();
        ChatServiceGrpc.ChatServiceStub stub = ChatServiceGrpc.newStub(httpRequest.getChannel(sessionId));
        stub = httpRequest.build(stub);
        return stub;
    }
}
