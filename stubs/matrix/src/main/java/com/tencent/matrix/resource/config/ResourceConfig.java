// Stand-in for Tencent Matrix (APM monitoring; its engine is native): a plain replacement that lets the
// app's setup code run; it monitors nothing.
package com.tencent.matrix.resource.config;

import android.content.Intent;

import com.tencent.mrs.plugin.IDynamicConfig;

public class ResourceConfig {
    public enum DumpMode { NO_DUMP, AUTO_DUMP, MANUAL_DUMP, SILENCE_ANALYSE, FORK_DUMP, FORK_ANALYSE, LAZY_FORK_ANALYZE }

    public IDynamicConfig dynamicConfig;
    public DumpMode dumpMode = DumpMode.NO_DUMP;
    public boolean detectDebugger;
    public Intent contentIntent;

    public static class Builder {
        private final ResourceConfig config = new ResourceConfig();

        public Builder dynamicConfig(IDynamicConfig dynamicConfig) { config.dynamicConfig = dynamicConfig; return this; }
        public Builder setAutoDumpHprofMode(DumpMode mode) { config.dumpMode = mode; return this; }
        public Builder setDetectDebuger(boolean detect) { config.detectDebugger = detect; return this; }
        public Builder setNotificationContentIntent(Intent intent) { config.contentIntent = intent; return this; }
        public ResourceConfig build() { return config; }
    }
}
