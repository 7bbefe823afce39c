// Local replacement of WCDB's Room open helper factory (WCDB is native and can't load on the JVM):
// hands on to androidx.sqlite's framework SQLite helper, applying the write-ahead-logging choice and
// letting the schema name WCDB's "mmicu" full-text tokenizer (see MmicuRewritingDatabase).
package com.tencent.wcdb.room.db;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.tencent.wcdb.database.SQLiteCipherSpec;

public class WCDBOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final FrameworkSQLiteOpenHelperFactory delegate = new FrameworkSQLiteOpenHelperFactory();
    private SQLiteCipherSpec cipherSpec;
    private byte[] passphrase;
    private boolean writeAheadLoggingEnabled;
    private boolean asyncCheckpointEnabled;

    public WCDBOpenHelperFactory passphrase(byte[] passphrase) {
        this.passphrase = passphrase;
        return this;
    }

    public WCDBOpenHelperFactory cipherSpec(SQLiteCipherSpec cipherSpec) {
        this.cipherSpec = cipherSpec;
        return this;
    }

    public WCDBOpenHelperFactory writeAheadLoggingEnabled(boolean enabled) {
        this.writeAheadLoggingEnabled = enabled;
        return this;
    }

    /** Checkpointing is the framework's own here; the flag is only kept. */
    public WCDBOpenHelperFactory asyncCheckpointEnabled(boolean enabled) {
        this.asyncCheckpointEnabled = enabled;
        return this;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        SupportSQLiteOpenHelper.Configuration wrapped = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(new SupportSQLiteOpenHelper.Callback(callback.version) {
                    @Override
                    public void onConfigure(SupportSQLiteDatabase db) {
                        callback.onConfigure(db);
                    }

                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // Only SQL run inside onCreate, onUpgrade and onDowngrade has mmicu
                        // replaced; onConfigure, onOpen and the database the returned helper gives
                        // out get the plain database.
                        callback.onCreate(new MmicuRewritingDatabase(db));
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        callback.onUpgrade(new MmicuRewritingDatabase(db), oldVersion, newVersion);
                    }

                    @Override
                    public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        callback.onDowngrade(new MmicuRewritingDatabase(db), oldVersion, newVersion);
                    }

                    @Override
                    public void onOpen(SupportSQLiteDatabase db) {
                        callback.onOpen(db);
                    }

                    @Override
                    public void onCorruption(SupportSQLiteDatabase db) {
                        callback.onCorruption(db);
                    }
                })
                .build();
        // The stored passphrase and cipherSpec never reach this helper, so the file is plain
        // unencrypted SQLite, unlike WCDB, which encrypts the database with the passphrase.
        SupportSQLiteOpenHelper helper = delegate.create(wrapped);
        helper.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
        return helper;
    }
}
