// Stand-in for Tencent SQLiteLint (SQL checking for Matrix; its engine is native): a plain replacement
// that lets the app's setup code run; it checks nothing.
package com.tencent.sqlitelint;

public class SQLiteLint {
    public enum SqlExecutionCallbackMode { HOOK, CUSTOM_NOTIFY }
}
