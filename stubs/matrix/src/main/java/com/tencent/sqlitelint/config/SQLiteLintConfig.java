// Stand-in for Tencent SQLiteLint (SQL checking for Matrix; its engine is native): a plain replacement
// that lets the app's setup code run; it checks nothing.
package com.tencent.sqlitelint.config;

import com.tencent.sqlitelint.SQLiteLint;

public class SQLiteLintConfig {
    private final SQLiteLint.SqlExecutionCallbackMode mode;

    public SQLiteLintConfig(SQLiteLint.SqlExecutionCallbackMode mode) {
        this.mode = mode;
    }

    public SQLiteLint.SqlExecutionCallbackMode getSqlExecutionCallbackMode() {
        return mode;
    }
}
