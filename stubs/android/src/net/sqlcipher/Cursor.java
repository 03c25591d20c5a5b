/*
 * Stand-in for SQLCipher for Android's net.sqlcipher.Cursor (net.zetetic:android-database-sqlcipher,
 * whose native library can't load here). NOT ENCRYPTED: the net.sqlcipher stand-ins hand every call
 * on to Android's own android.database.sqlite, so the database file is plain SQLite. Only what
 * greenDAO 3.2.2's EncryptedDatabase uses: the cursor type of SQLiteDatabase.rawQuery.
 */
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
