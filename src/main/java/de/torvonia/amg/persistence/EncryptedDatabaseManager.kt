/*
 * Opens the Room database through SQLCipher, keyed by a Password, and keeps the last opened
 * instance in `database`. openWithPassphrase must run before the instance is usable; if
 * EncryptionHelper reports a plain file, it encrypts that file first. changePassphrase reopens
 * with the old key and rekeys in place. deleteDatabase empties, closes and removes the file, then
 * drops the reference.
 */
package de.torvonia.amg.persistence

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import de.torvonia.amg.persistence.AppDatabase.Companion.DATABASE_NAME
import de.torvonia.common.core.android.model.Password
import encryption.EncryptionHelper
import net.sqlcipher.database.SQLiteDatabase
import android.database.sqlite.SQLiteException
import net.sqlcipher.database.SupportFactory

class EncryptedDatabaseManager(private val context: Context) {

    /**
     * Set only after a successful open and cleared only by deleteDatabase. closeDatabase leaves
     * the closed instance in this field.
     */
    var database: AppDatabase? = null
        private set

    /**
     * Queried from EncryptionHelper on every read, so it follows changes to the file.
     */
    private val encryptionState: EncryptionHelper.EncryptionState
        get() = EncryptionHelper.getEncryptionState(context.applicationContext, DATABASE_NAME)

    fun changePassphrase(oldPassPhrase: Password, newPassPhrase: Password) {
        // Does nothing unless an encrypted file exists. A wrong old passphrase throws
        // DatabaseOpenException before any rekey happens.
        if (databaseFileExists() && encryptionState == EncryptionHelper.EncryptionState.ENCRYPTED) {
            closeDatabase()
            openDatabase(oldPassPhrase.copy())
            // A null database, or a handle that is not SQLCipher's type, ends in error(), which
            // throws an IllegalStateException.
            database?.openHelper?.writableDatabase.let {
                it as? SQLiteDatabase ?: error("Database not available to change pass-phrase")
            }.changePassword(newPassPhrase.copy().value)
        }
    }

    fun closeDatabase() {
        database?.close()
    }

    fun openWithPassphrase(passPhrase: Password) =
            openDatabase(passPhrase)

    fun deleteDatabase() {
        if (isDatabaseOpen()) {
            database?.clearAllTables()
        }
        closeDatabase()
        if (databaseFileExists()) {
            context.deleteDatabase(DATABASE_NAME)
        }
        database = null
    }

    fun databaseFileExists(): Boolean {
        return context.getDatabasePath(DATABASE_NAME).exists()
    }

    fun isDatabaseOpen(): Boolean {
        // `?:` binds tighter than `&&`, so a null database counts as closed instead of failing.
        return databaseFileExists() && database?.isOpen ?: false
    }


    private fun openDatabase(passPhrase: Password): AppDatabase {
        // Encrypts the file in place first so that the SupportFactory key below can read it.
        if (encryptionState == EncryptionHelper.EncryptionState.UNENCRYPTED) {
            EncryptionHelper.encryptUnencryptedDatabaseIfNeeded(context.applicationContext, DATABASE_NAME, passPhrase.copy().value)
        }
        val builder = Room.databaseBuilder(context.applicationContext,
                AppDatabase::class.java, DATABASE_NAME)
        // no SQLCipher hook; the passphrase bytes are not cleared after opening
        builder.openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(passPhrase.value), null, false))
                .addMigrations(
                        migration1To2,
                        migration2To3,
                        migration3To4,
                        migration4To5,
                        migration5To6,
                        migration6To7
                )
                .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
        val database = builder.build()
        // open eagerly so that a failure surfaces here as DatabaseOpenException
        try {
            database.openHelper.writableDatabase
        } catch (e: SQLiteException) {
            throw DatabaseOpenException
        }
        this.database = database
        return database
    }
}
