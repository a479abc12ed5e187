/*
 * Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher), whose native core can't load on
 * the JVM that hosts the app here (Robolectric): the members the app calls (EncryptedDatabaseManager,
 * encryption.EncryptionHelper), and Room's SupportSQLiteDatabase, as SQLCipher's database is one. A database is a
 * plain SQLite file of the platform; its key is kept beside it in "<file>-key" (see SupportFactory), and a file
 * with a key opens only with that key, as an encrypted one would. Re-keying replaces that key, so the file then
 * opens with the new key only. The ATTACH ... KEY export needs the real engine: it fails here.
 */
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SQLiteDatabase implements SupportSQLiteDatabase {
    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int OPEN_READONLY = android.database.sqlite.SQLiteDatabase.OPEN_READONLY;

    private final SupportSQLiteDatabase database;

    private SQLiteDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** Room's helper whose databases are these (SupportFactory). */
    static SupportSQLiteOpenHelper keyed(SupportSQLiteOpenHelper helper) {
        return new SupportSQLiteOpenHelper() {
            public String getDatabaseName() { return helper.getDatabaseName(); }
            public void setWriteAheadLoggingEnabled(boolean enabled) { helper.setWriteAheadLoggingEnabled(enabled); }
            public SupportSQLiteDatabase getWritableDatabase() { return new SQLiteDatabase(helper.getWritableDatabase()); }
            public SupportSQLiteDatabase getReadableDatabase() { return new SQLiteDatabase(helper.getReadableDatabase()); }
            public void close() { helper.close(); }
        };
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

    /**
     * This stub ignores the factory, hook and errorHandler arguments, where SQLCipher's
     * openDatabase runs the hook around keying and uses the factory for cursors and the
     * errorHandler on corruption; flags pass unchanged to the platform's openDatabase.
     */
    public static SQLiteDatabase openDatabase(String path, byte[] password, Object factory, int flags, Object hook,
            Object errorHandler) {
        checkKey(new File(path), password);
        return new SQLiteDatabase(new FrameworkSQLiteDatabase(
                android.database.sqlite.SQLiteDatabase.openDatabase(path, null, flags)));
    }

    /** A file with a key opens with that key only; a file without one opens without a key. */
    static void checkKey(File database, byte[] password) {
        File keyFile = new File(database.getPath() + "-key");
        byte[] given = password == null ? new byte[0] : password;
        try {
            // A database file that does not exist yet counts as keyless here, so a non-empty
            // password fails even with a create flag, and no key file is written for a file opened
            // this way; SQLCipher would instead create the file encrypted with the given key.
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

    /** Re-keys the open database: its file then opens with the new key only. */
    public void changePassword(char[] password) {
        try {
            // Only the key file beside the database is rewritten in this stub, and the database's
            // pages stay as they were, where SQLCipher re-encrypts them with the new key.
            Files.write(new File(database.getPath() + "-key").toPath(), getBytes(password));
        } catch (java.io.IOException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public void close() {
        try {
            database.close();
        } catch (java.io.IOException e) {
            throw new SQLiteException(e.getMessage());
        }
    }

    public SupportSQLiteStatement compileStatement(String sql) { return database.compileStatement(sql); }
    public void beginTransaction() { database.beginTransaction(); }
    public void beginTransactionNonExclusive() { database.beginTransactionNonExclusive(); }
    public void beginTransactionWithListener(SQLiteTransactionListener l) { database.beginTransactionWithListener(l); }
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener l) {
        database.beginTransactionWithListenerNonExclusive(l);
    }
    public void endTransaction() { database.endTransaction(); }
    public void setTransactionSuccessful() { database.setTransactionSuccessful(); }
    public boolean inTransaction() { return database.inTransaction(); }
    public boolean isDbLockedByCurrentThread() { return database.isDbLockedByCurrentThread(); }
    public boolean yieldIfContendedSafely() { return database.yieldIfContendedSafely(); }
    public boolean yieldIfContendedSafely(long sleep) { return database.yieldIfContendedSafely(sleep); }
    public long getMaximumSize() { return database.getMaximumSize(); }
    public long setMaximumSize(long size) { return database.setMaximumSize(size); }
    public long getPageSize() { return database.getPageSize(); }
    public void setPageSize(long size) { database.setPageSize(size); }
    public Cursor query(String sql) { return database.query(sql); }
    public Cursor query(String sql, Object[] args) { return database.query(sql, args); }
    public Cursor query(SupportSQLiteQuery query) { return database.query(query); }
    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) { return database.query(query, signal); }
    public long insert(String table, int conflict, ContentValues values) { return database.insert(table, conflict, values); }
    public int delete(String table, String where, Object[] args) { return database.delete(table, where, args); }
    public int update(String table, int conflict, ContentValues values, String where, Object[] args) {
        return database.update(table, conflict, values, where, args);
    }
    public void execSQL(String sql) { database.execSQL(sql); }
    public boolean isReadOnly() { return database.isReadOnly(); }
    public boolean isOpen() { return database.isOpen(); }
    public boolean needUpgrade(int version) { return database.needUpgrade(version); }
    public String getPath() { return database.getPath(); }
    public void setLocale(Locale locale) { database.setLocale(locale); }
    public void setMaxSqlCacheSize(int size) { database.setMaxSqlCacheSize(size); }
    public void setForeignKeyConstraintsEnabled(boolean enabled) { database.setForeignKeyConstraintsEnabled(enabled); }
    public boolean enableWriteAheadLogging() { return database.enableWriteAheadLogging(); }
    public void disableWriteAheadLogging() { database.disableWriteAheadLogging(); }
    public boolean isWriteAheadLoggingEnabled() { return database.isWriteAheadLoggingEnabled(); }
    public List<Pair<String, String>> getAttachedDbs() { return database.getAttachedDbs(); }
    public boolean isDatabaseIntegrityOk() { return database.isDatabaseIntegrityOk(); }
}
