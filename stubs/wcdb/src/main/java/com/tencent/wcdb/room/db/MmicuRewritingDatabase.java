// Part of the local replacement of WCDB (see WCDBOpenHelperFactory): a database that hands every call
// on unchanged, except that SQL naming WCDB's "mmicu" full-text tokenizer names SQLite's own
// "unicode61" tokenizer instead (the framework's SQLite has no tokenizer called "mmicu").
package com.tencent.wcdb.room.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

class MmicuRewritingDatabase implements SupportSQLiteDatabase {

    private static final Pattern MMICU = Pattern.compile("tokenize\\s*=\\s*mmicu", Pattern.CASE_INSENSITIVE);

    private final SupportSQLiteDatabase db;

    MmicuRewritingDatabase(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Only execSQL and compileStatement pass SQL through here; every query overload keeps its SQL
     * as written. The pattern needs the bare word, so "tokenize = MMICU" becomes
     * "tokenize=unicode61", while a quoted 'mmicu' is not matched and reaches framework SQLite
     * unchanged.
     */
    static String rewrite(String sql) {
        return sql == null ? null : MMICU.matcher(sql).replaceAll("tokenize=unicode61");
    }

    @Override public SupportSQLiteStatement compileStatement(String sql) { return db.compileStatement(rewrite(sql)); }
    @Override public void beginTransaction() { db.beginTransaction(); }
    @Override public void beginTransactionNonExclusive() { db.beginTransactionNonExclusive(); }
    @Override public void beginTransactionWithListener(SQLiteTransactionListener l) { db.beginTransactionWithListener(l); }
    @Override public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener l) { db.beginTransactionWithListenerNonExclusive(l); }
    @Override public void endTransaction() { db.endTransaction(); }
    @Override public void setTransactionSuccessful() { db.setTransactionSuccessful(); }
    @Override public boolean inTransaction() { return db.inTransaction(); }
    @Override public boolean isDbLockedByCurrentThread() { return db.isDbLockedByCurrentThread(); }
    @Override public boolean yieldIfContendedSafely() { return db.yieldIfContendedSafely(); }
    @Override public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) { return db.yieldIfContendedSafely(sleepAfterYieldDelay); }
    @Override public int getVersion() { return db.getVersion(); }
    @Override public void setVersion(int version) { db.setVersion(version); }
    @Override public long getMaximumSize() { return db.getMaximumSize(); }
    @Override public long setMaximumSize(long numBytes) { return db.setMaximumSize(numBytes); }
    @Override public long getPageSize() { return db.getPageSize(); }
    @Override public void setPageSize(long numBytes) { db.setPageSize(numBytes); }
    @Override public Cursor query(String query) { return db.query(query); }
    @Override public Cursor query(String query, Object[] bindArgs) { return db.query(query, bindArgs); }
    @Override public Cursor query(SupportSQLiteQuery query) { return db.query(query); }
    @Override public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) { return db.query(query, signal); }
    @Override public long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException { return db.insert(table, conflictAlgorithm, values); }
    @Override public int delete(String table, String whereClause, Object[] whereArgs) { return db.delete(table, whereClause, whereArgs); }
    @Override public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) { return db.update(table, conflictAlgorithm, values, whereClause, whereArgs); }
    @Override public void execSQL(String sql) throws SQLException { db.execSQL(rewrite(sql)); }
    @Override public void execSQL(String sql, Object[] bindArgs) throws SQLException { db.execSQL(rewrite(sql), bindArgs); }
    @Override public boolean isReadOnly() { return db.isReadOnly(); }
    @Override public boolean isOpen() { return db.isOpen(); }
    @Override public boolean needUpgrade(int newVersion) { return db.needUpgrade(newVersion); }
    @Override public String getPath() { return db.getPath(); }
    @Override public void setLocale(Locale locale) { db.setLocale(locale); }
    @Override public void setMaxSqlCacheSize(int cacheSize) { db.setMaxSqlCacheSize(cacheSize); }
    @Override public void setForeignKeyConstraintsEnabled(boolean enable) { db.setForeignKeyConstraintsEnabled(enable); }
    @Override public boolean enableWriteAheadLogging() { return db.enableWriteAheadLogging(); }
    @Override public void disableWriteAheadLogging() { db.disableWriteAheadLogging(); }
    @Override public boolean isWriteAheadLoggingEnabled() { return db.isWriteAheadLoggingEnabled(); }
    @Override public List<Pair<String, String>> getAttachedDbs() { return db.getAttachedDbs(); }
    @Override public boolean isDatabaseIntegrityOk() { return db.isDatabaseIntegrityOk(); }
    @Override public void close() throws IOException { db.close(); }
}
