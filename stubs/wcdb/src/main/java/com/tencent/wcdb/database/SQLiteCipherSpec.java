// Stand-in for WCDB's SQLiteCipherSpec (WCDB is native and can't load on the JVM): holds the cipher
// settings the app passes. The replacement open helper factory opens plain framework SQLite, so
// they are kept but not applied (the app sets no passphrase).
package com.tencent.wcdb.database;

public class SQLiteCipherSpec {
    public int pageSize = 4096;
    public int kdfIteration;
    public boolean hmacEnabled = true;

    public SQLiteCipherSpec setPageSize(int size) {
        pageSize = size;
        return this;
    }

    public SQLiteCipherSpec setKDFIteration(int iter) {
        kdfIteration = iter;
        return this;
    }

    public SQLiteCipherSpec withHMACEnabled(boolean enabled) {
        hmacEnabled = enabled;
        return this;
    }
}
