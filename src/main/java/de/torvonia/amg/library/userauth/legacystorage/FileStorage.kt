/*
 * Keeps one byte array in a single file inside a "filestorage" subdirectory of the base directory,
 * creating that directory on write when it is absent. Reads require the file to exist, and each
 * write replaces the whole content. Removing a missing file counts as success. describe() is what
 * EncryptedStorage uses as the key alias.
 */
package de.torvonia.amg.library.userauth.legacystorage

import androidx.annotation.VisibleForTesting
import de.torvonia.common.data.storage.Storage
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

@Deprecated("Use only for migration. Used before we moved the networking and persistence to ACL.")
class FileStorage(
    baseDir: File,
    private val fileName: String
) : Storage {

    @VisibleForTesting
    val file: File by lazy { File(File(baseDir, FILE_DIR_NAME), fileName) }

    @Synchronized
    override fun exists(): Boolean = file.exists()

    /**
     * The name loses its last extension: "token.dat" gives "token" and "a.b.c" gives "a.b". A name
     * with no dot is returned whole.
     */
    override fun describe(): String = fileName.substringBeforeLast('.')

    @Synchronized
    override fun read(): ByteArray {
        if (!file.exists()) throw FileNotFoundException(file.name)
        return FileInputStream(file).use {
            it.readBytes()
        }
    }

    @Synchronized
    override fun remove(): Boolean {
        // Returns false only when an existing file cannot be deleted.
        return if (file.exists()) file.delete() else true
    }

    @Synchronized
    override fun write(byteArray: ByteArray) {
        // Throws when the directory is missing and mkdirs fails to create it.
        if (!file.parentFile.exists() && !file.parentFile.mkdirs()) throw IOException("cannot create ${file.parentFile}")
        FileOutputStream(file).use {
            it.write(byteArray)
        }
    }

    companion object {
        private const val FILE_DIR_NAME = "filestorage"
    }
}
