// Stand-in for Tencent Matrix (APM monitoring; its engine is native): a plain replacement that lets the
// app's setup code run; it monitors nothing.
package com.tencent.mrs.plugin;

public interface IDynamicConfig {
    String get(String key, String defStr);

    int get(String key, int defInt);

    long get(String key, long defLong);

    boolean get(String key, boolean defBool);

    float get(String key, float defFloat);
}
