// Stand-in for Tencent Matrix (APM monitoring; its engine is native): a plain replacement that lets the
// app's setup code run; it monitors nothing.
package com.tencent.matrix.resource;

import android.app.Application;

import com.tencent.matrix.plugin.Plugin;
import com.tencent.matrix.resource.config.ResourceConfig;

public class ResourcePlugin extends Plugin {
    private final ResourceConfig config;

    public ResourcePlugin(ResourceConfig config) {
        this.config = config;
    }

    public ResourceConfig getConfig() {
        return config;
    }

    /** The leak fixer of the real plugin; nothing to fix here. */
    public static void activityLeakFixer(Application application) {
    }
}
