/*
 * Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher), whose native core can't load on
 * the JVM that hosts the app here (Robolectric): Room opens the database through the platform's SQLite, as the
 * stand-in's SQLiteDatabase (which can re-key it). The key
 * is kept beside the file ("<file>-key"); a new file takes the key it is created with, an existing one opens only
 * with its own key (see SQLiteDatabase).
 */
package net.sqlcipher.database;

import android.database.sqlite.SQLiteException;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;

    public SupportFactory(byte[] passphrase, SQLiteDatabaseHook hook, boolean clearPassphrase) {
        this.passphrase = passphrase == null ? new byte[0] : passphrase.clone();
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        if (configuration.name != null) {
            File database = configuration.context.getDatabasePath(configuration.name);
            if (database.exists()) {
                SQLiteDatabase.checkKey(database, passphrase);
            } else {
                try {
                    database.getParentFile().mkdirs();
                    Files.write(new File(database.getPath() + "-key").toPath(), passphrase);
                } catch (IOException e) {
                    throw new SQLiteException(e.getMessage());
                }
            }
        }
        return SQLiteDatabase.keyed(new FrameworkSQLiteOpenHelperFactory().create(configuration));
    }
}
