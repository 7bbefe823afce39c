// Stand-in for Tencent SQLiteLint (SQL checking for Matrix; its engine is native): a plain replacement
// that lets the app's setup code run; it checks nothing.
package com.tencent.sqlitelint;

import com.tencent.matrix.plugin.Plugin;
import com.tencent.sqlitelint.config.SQLiteLintConfig;

public class SQLiteLintPlugin extends Plugin {
    private final SQLiteLintConfig config;

    public SQLiteLintPlugin(SQLiteLintConfig config) {
        this.config = config;
    }

    public SQLiteLintConfig getConfig() {
        return config;
    }
}
