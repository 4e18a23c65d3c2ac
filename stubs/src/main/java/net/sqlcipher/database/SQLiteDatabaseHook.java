// Stand-in for SQLCipher's SQLiteDatabaseHook: called around the (unused) key, as SQLCipher does.
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {

    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
