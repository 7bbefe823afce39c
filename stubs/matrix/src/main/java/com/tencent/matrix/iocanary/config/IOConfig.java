// Stand-in for Tencent Matrix (APM monitoring; its engine is native): a plain replacement that lets the
// app's setup code run; it monitors nothing.
package com.tencent.matrix.iocanary.config;

import com.tencent.mrs.plugin.IDynamicConfig;

public class IOConfig {
    public IDynamicConfig dynamicConfig;

    public static class Builder {
        private final IOConfig config = new IOConfig();

        public Builder dynamicConfig(IDynamicConfig dynamicConfig) { config.dynamicConfig = dynamicConfig; return this; }
        public IOConfig build() { return config; }
    }
}
