// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, JitPack-only): the answer to a bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
