package app.database

import android.app.Application
import android.database.sqlite.SQLiteException
import androidx.room.Room
import androidx.room.RoomDatabase
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.data.dbsecure.AppDatabase
import encryption.EncryptionHelper
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import timber.log.Timber

class SecureDatabaseProvider<T: AppDatabase>(private val application: Application,
                               private val databaseConfig: AppDatabaseConfig<T>) {

    var database: T? = null
        private set

    private val databaseName
        get() = databaseConfig.resource.fullName

    private fun getEncryptionState(): EncryptionHelper.EncryptionState {
        return EncryptionHelper.getEncryptionState(application.applicationContext, databaseName)
    }

    private fun openDatabase(passPhrase: Password): T {
        // A plain file is encrypted in place first; Room below only opens it with the key.
        if (getEncryptionState() == EncryptionHelper.EncryptionState.UNENCRYPTED) {
            EncryptionHelper.encryptUnencryptedDatabaseIfNeeded(application.applicationContext, databaseName, passPhrase.copy().value)
        }
        val db = Room
            .databaseBuilder(
                application.applicationContext,
                databaseConfig.databaseClass,
                databaseName
            )
            .openHelperFactory(SupportFactory(SQLiteDatabase.getBytes(passPhrase.value), null, false))
            .addMigrations(*databaseConfig.migrations.toTypedArray())
            .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
            .build()
        // Room opens lazily; forcing it here surfaces a bad key now, and any SQLiteException
        // counts as a wrong password.
        try {
            db.openHelper.writableDatabase //force open - to see password errors
        } catch (e: SQLiteException) {
            Timber.e(e, "Cannot open database - assume wrong password...")
            throw WrongPasswordException
        }
        // Set only after a successful open; a failure keeps the previous instance.
        database = db
        return db
    }

    fun changePassphrase(oldPassPhrase: Password, newPassPhrase: Password) {
        // Does nothing for a missing or unencrypted file.
        if (databaseFileExists() && getEncryptionState() == EncryptionHelper.EncryptionState.ENCRYPTED) {
            close()
            openDatabase(oldPassPhrase.copy())

            // Rekeying needs the SQLCipher type; any other helper type fails here.
            val sQLiteDatabase = database?.openHelper?.writableDatabase as? SQLiteDatabase
                ?: throw IllegalStateException("Database '${databaseName}' not available to change pass-phrase")

            // This instance's factory keeps the old key; reopen through unlock with the new one.
            sQLiteDatabase.changePassword(newPassPhrase.copy().value)
        }
    }

    fun close() {
        database?.close()
    }

    fun unlock(passPhrase: Password): T {
        return openDatabase(passPhrase)
    }

    fun delete() {
        if (isOpen()) {
            database?.clearAllTables()
        }
        close()
        if (databaseFileExists()) {
            application.deleteDatabase(databaseName)
        }
        database = null
    }

    fun databaseFileExists(): Boolean {
        return application.getDatabasePath(databaseName).exists()
    }

    /**
     * False once the file is gone, whatever the instance reports.
     */
    fun isOpen(): Boolean {
        return databaseFileExists() && database?.isOpen == true
    }
}
