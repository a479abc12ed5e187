/*
 * Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher), whose native core can't load on
 * the JVM that hosts the app here (Robolectric): only the members the app calls (EncryptedDatabaseManager,
 * encryption.EncryptionHelper). A database is a plain SQLite file of the platform; its key is kept beside it in
 * "<file>-key" (see SupportFactory), and a file with a key opens only with that key, as an encrypted one would.
 * Re-keying and the ATTACH ... KEY export need the real engine: they fail here.
 */
package net.sqlcipher.database;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class SQLiteDatabase {
    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;

    private final android.database.sqlite.SQLiteDatabase database;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase database) {
        this.database = database;
    }

    /** Nothing to load: the platform's SQLite does the work. */
    public static synchronized void loadLibs(Context context) {
    }

    public static byte[] getBytes(char[] data) {
        return data == null ? null : new String(data).getBytes(StandardCharsets.UTF_8);
    }

    public static SQLiteDatabase openDatabase(String path, String password, Object factory, int flags) {
        return openDatabase(path, getBytes(password == null ? null : password.toCharArray()), factory, flags, null, null);
    }

    public static SQLiteDatabase openDatabase(String path, byte[] password, Object factory, int flags, Object hook,
            Object errorHandler) {
        checkKey(new File(path), password);
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags));
    }

    /** A file with a key opens with that key only; a file without one opens without a key. */
    static void checkKey(File database, byte[] password) {
        File keyFile = new File(database.getPath() + "-key");
        byte[] given = password == null ? new byte[0] : password;
        try {
            byte[] kept = keyFile.exists() && database.exists() ? Files.readAllBytes(keyFile.toPath()) : new byte[0];
            if (!Arrays.equals(kept, given)) {
                throw new SQLiteException("file is not a database");
            }
        } catch (java.io.IOException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public int getVersion() {
        return database.getVersion();
    }

    public void setVersion(int version) {
        database.setVersion(version);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        database.execSQL(sql, bindArgs);
    }

    public void rawExecSQL(String sql) {
        database.execSQL(sql);
    }

    public void changePassword(char[] password) {
        throw new SQLiteException("Re-keying needs SQLCipher's native core, which is absent here.");
    }

    public void close() {
        database.close();
    }
}
