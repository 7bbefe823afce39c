/*
 * Builds async stubs for the attribution service, each on its own new HttpRequest channel with a
 * 20-second deadline; calling without a session id sends no session header.
 */
package com.obrino.fennelin.utils.common.http;

import com.obrino.fennelin.utils.common.http.base.HttpRequest;

import fennelin.api.attribution.v1.AttributionServiceGrpc;

public class AttributionRequest {
    public static AttributionServiceGrpc.AttributionServiceStub getStub() {
        return getStub(null);
    }

    public static AttributionServiceGrpc.AttributionServiceStub getStub(String sessionId) {
        HttpRequest httpRequest = HttpRequest.getInstance();
        AttributionServiceGrpc.AttributionServiceStub stub = AttributionServiceGrpc.newStub(httpRequest.getChannel(sessionId));
        stub = httpRequest.build(stub);
        return stub;
    }
}
