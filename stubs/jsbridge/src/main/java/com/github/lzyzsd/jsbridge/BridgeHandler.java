// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, JitPack-only): handles a call from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
