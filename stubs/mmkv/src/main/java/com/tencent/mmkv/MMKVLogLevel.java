// Stand-in for Tencent MMKV's log level enum (the real library is native and can't load on the JVM).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
