package encryption

import android.content.Context
import net.sqlcipher.database.SQLiteDatabase
import java.io.File

/**
 * Tells whether a database file is encrypted with SQLCipher, and encrypts a plaintext one in place
 * (the app database of EncryptedDatabaseManager).
 */
object EncryptionHelper {

    enum class EncryptionState {
        DOES_NOT_EXIST,
        UNENCRYPTED,
        ENCRYPTED
    }

    /**
     * A file that opens without a key is plaintext; one that does not is encrypted.
     */
    fun getEncryptionState(context: Context, databaseName: String): EncryptionState {
        SQLiteDatabase.loadLibs(context)
        val file = context.getDatabasePath(databaseName)
        if (!file.exists()) return EncryptionState.DOES_NOT_EXIST
        return try {
            SQLiteDatabase.openDatabase(file.absolutePath, "", null, SQLiteDatabase.OPEN_READONLY).close()
            EncryptionState.UNENCRYPTED
        } catch (e: Exception) {
            EncryptionState.ENCRYPTED
        }
    }

    /**
     * Copies a plaintext database into a new file encrypted with [passPhrase] and puts it in the
     * place of the original.
     */
    fun encryptUnencryptedDatabaseIfNeeded(context: Context, databaseName: String, passPhrase: CharArray) {
        if (getEncryptionState(context, databaseName) != EncryptionState.UNENCRYPTED) return
        val original = context.getDatabasePath(databaseName)
        val encrypted = File(original.parentFile, "$databaseName.encrypting")
        encrypted.delete()
        val database = SQLiteDatabase.openDatabase(original.absolutePath, "", null, SQLiteDatabase.OPEN_READWRITE)
        val version = database.version
        database.execSQL("ATTACH DATABASE ? AS encrypted KEY ?", arrayOf<Any>(encrypted.absolutePath, String(passPhrase)))
        database.rawExecSQL("SELECT sqlcipher_export('encrypted')")
        database.rawExecSQL("DETACH DATABASE encrypted")
        database.close()
        SQLiteDatabase.openDatabase(encrypted.absolutePath, SQLiteDatabase.getBytes(passPhrase), null, SQLiteDatabase.OPEN_READWRITE, null, null).apply {
            this.version = version
            close()
        }
        original.delete()
        encrypted.renameTo(original)
    }
}
