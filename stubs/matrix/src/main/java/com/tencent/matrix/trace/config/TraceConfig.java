// Stand-in for Tencent Matrix (APM monitoring; its engine is native): a plain replacement that lets the
// app's setup code run; it monitors nothing.
package com.tencent.matrix.trace.config;

import com.tencent.mrs.plugin.IDynamicConfig;

public class TraceConfig {
    public IDynamicConfig dynamicConfig;
    public boolean fps, evilMethod, anr, startup, debug, devEnv;
    public String splashActivities;

    public static class Builder {
        private final TraceConfig config = new TraceConfig();

        public Builder dynamicConfig(IDynamicConfig dynamicConfig) { config.dynamicConfig = dynamicConfig; return this; }
        public Builder enableFPS(boolean enable) { config.fps = enable; return this; }
        public Builder enableEvilMethodTrace(boolean enable) { config.evilMethod = enable; return this; }
        public Builder enableAnrTrace(boolean enable) { config.anr = enable; return this; }
        public Builder enableStartup(boolean enable) { config.startup = enable; return this; }
        public Builder splashActivities(String activities) { config.splashActivities = activities; return this; }
        public Builder isDebug(boolean debug) { config.debug = debug; return this; }
        public Builder isDevEnv(boolean devEnv) { config.devEnv = devEnv; return this; }
        public TraceConfig build() { return config; }
    }
}
