/*
 * Opens and keeps one SQLCipher-encrypted database for the app, with a config table, a cache table
 * and a customLogin table. The constructor opens it with a secret from NewKeyStoreHelper. If that
 * open fails, it opens it with the session text instead and then changes its password to a
 * keystore secret. Opening goes through SQLiteOpenHelper, so onCreate or onUpgrade run as needed
 * inside the constructor. Callers then share the single open instance through getDatabase or
 * getDatabaseSafe, and it is closed only when the helper is finalized.
 */
package com.obledor.android.core.model.database;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;
import net.sqlcipher.database.SQLiteStatement;

public class ObledorDatabaseHelper extends SQLiteOpenHelper {
    static SQLiteDatabaseHook cipherHook = new SQLiteDatabaseHook() {
        @Override
        public void preKey(SQLiteDatabase database) {
        }

        @Override
        public void postKey(SQLiteDatabase database) {
            database.rawExecSQL("PRAGMA cipher_migrate");
        }
    };

    /**
     * Set once in the constructor and returned by both getters; it stays open for the helper's
     * lifetime.
     */
    private SQLiteDatabase database;

    /**
     * CoreApplicationClass must already have an instance, because its context is read first. If
     * the fallback open in the catch block also throws, that exception leaves the constructor.
     */
    public ObledorDatabaseHelper() {
        super(CoreApplicationClass.getInstance().getApplicationContext(), DatabaseConsts.DATABASE_NAME, null, DatabaseConsts.DATABASE_VERSION, cipherHook);

        try {
            database = super.getWritableDatabase(NewKeyStoreHelper.getInstance().generateRandomSecret());
        } catch (SQLiteException e) {
            // Open with the previous password and re-key with the keystore secret
            database = super.getWritableDatabase(SessionInformation.getSingleton().getObledorText());
            database.changePassword(NewKeyStoreHelper.getInstance().generateRandomSecret());
        }
    }

    private SQLiteStatement createConfigTableStatement(SQLiteDatabase db) {
        // Produces, for example, CREATE TABLE IF NOT EXISTS config(key TEXT PRIMARY KEY, value
        // TEXT); which allows one row per setting key.
        return db.compileStatement(String.format("CREATE TABLE IF NOT EXISTS %s(%s TEXT PRIMARY KEY, %s TEXT);", DatabaseConsts.TABLE_CONFIG
                                                                                                                , DatabaseConsts.CONFIG_KEY
                                                                                                                , DatabaseConsts.CONFIG_VALUE));
    }

    private SQLiteStatement createCustomLoginTableStatement(SQLiteDatabase db) {
        // Column order follows the arguments: id INTEGER PRIMARY KEY, then contractNumber,
        // username and loginAccessCodeType as TEXT, then imageProfile as BLOB.
        return db.compileStatement(String.format("CREATE TABLE IF NOT EXISTS %s(%s INTEGER PRIMARY KEY, %s TEXT, %s TEXT, %s TEXT, %s BLOB );", DatabaseConsts.TABLE_CUSTOM_LOGIN
                , DatabaseConsts.CUSTOM_LOGIN_ID
                , DatabaseConsts.CUSTOM_LOGIN_CONTRACT_NUMBER
                , DatabaseConsts.CUSTOM_LOGIN_USERNAME
                , DatabaseConsts.CUSTOM_LOGIN_ACCESS_CODE_TYPE
                , DatabaseConsts.CUSTOM_LOGIN_IMAGE_PROFILE));
    }

    private SQLiteStatement createDataCacheTableStatement(SQLiteDatabase db) {
        // Yields cache(key TEXT PRIMARY KEY, object BLOB, timestamp INTEGER), which keeps one
        // cached object per key.
        return db.compileStatement(String.format("CREATE TABLE IF NOT EXISTS %s(%s TEXT PRIMARY KEY, %s BLOB, %s INTEGER);", DatabaseConsts.TABLE_DATA_CACHE
                                                                                                                              , DatabaseConsts.DATA_CACHE_KEY
                                                                                                                              , DatabaseConsts.DATA_CACHE_OBJECT
                                                                                                                              , DatabaseConsts.DATA_CACHE_TIMESTAMP));
    }

    public SQLiteDatabase getDatabase() {
        // Loops without sleeping until no other thread holds the database lock, then returns the
        // same instance opened in the constructor.
        while (database.isDbLockedByOtherThreads())
            ;
        return database;
    }

    public void createTables(SQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so calling this on a database that already has the
        // tables leaves them and their rows as they are.
        createConfigTableStatement(db).execute();
        createDataCacheTableStatement(db).execute();
        createCustomLoginTableStatement(db).execute();
    }

    public SQLiteDatabase getDatabaseSafe() {
        // Same body as getDatabase: it waits the same way and returns the same object.
        while (database.isDbLockedByOtherThreads())
            ;
        return database;
    }


    @Override
    protected void finalize() throws Throwable {
        // Closes the shared connection when the helper is finalized. Any database a caller got
        // from a getter is that same object, so it is closed too.
        database.close();
        super.finalize();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // For example, an upgrade from 10 to 11 logs "from version 10 to 11" and then drops every
        // table listed below.
        String message = String.format("Upgrading database from version %s to %s, which will destroy all old data", oldVersion, newVersion);
        LogUtils.w(ObledorDatabaseHelper.class.getName(), message);
        List<String> tables = Arrays.asList(DatabaseConsts.TABLE_DATA_CACHE, DatabaseConsts.TABLE_CONFIG, DatabaseConsts.TABLE_CUSTOM_LOGIN);
        for (String table : tables) {
            SQLiteStatement statement = db.compileStatement(String.format("DROP TABLE IF EXISTS %s", table));
            statement.execute();
        }
        // Recreating through onCreate after the drops gives the new version the same three empty
        // tables a fresh install gets.
        onCreate(db);
    }

}
