/*
 * Creates async campus service stubs on a fresh HttpRequest channel with a 20-second deadline; the
 * session id is added as a header only when it is not empty.
 */
package com.obrino.fennelin.utils.common.http;

import com.obrino.fennelin.utils.common.http.base.HttpRequest;

import fennelin.api.campus.v1.CampusServiceGrpc;

public class CampusRequest {
    public static CampusServiceGrpc.CampusServiceStub getStub() {
        return getStub(null);
    }

    public static CampusServiceGrpc.CampusServiceStub getStub(String sessionId) {
        HttpRequest httpRequest = HttpRequest.getInstance();
        CampusServiceGrpc.CampusServiceStub stub = CampusServiceGrpc.newStub(httpRequest.getChannel(sessionId));
        stub = httpRequest.build(stub);
        return stub;
    }
}
