/*
 * Keeps file contents encrypted on disk by routing every read and write through the Jetpack
 * Security EncryptedFile API with one AES256-GCM master key. The two stream openers build a fresh
 * EncryptedFile for the given path on each call, and the byte, bitmap and copy helpers are thin
 * wrappers over those streams. Reads throw SourceFileDoesNotExistException when the source is
 * missing.
 */
package app.encryptedfiles

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException
import io.gallero.sdk.util.copyToFile
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

internal class EncryptedFileStore(val context: Context) : FileStore {

    override val enabled = true

    /**
     * Built once per store instance and shared by every EncryptedFile this class opens, so files
     * written here can only be read back with the same key.
     */
    private val masterKey: MasterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    @Throws(IOException::class)
    override fun writeBytes(byteArray: ByteArray, destination: File) {
        // EncryptedFile refuses to open an output stream over an existing file, so any old copy is
        // removed first and the write replaces it.
        if (destination.exists()) {
            destination.delete()
        }

        openOutputStream(destination).use {
            it.write(byteArray)
            it.flush()
        }
    }

    @Throws(IOException::class)
    override fun readBytes(source: File): ByteArray? {
        if (!source.exists()) {
            throw SourceFileDoesNotExistException()
        }

        return openInputStream(File(source.path)).use {
            it.readBytes()
        }
    }

    @Throws(IOException::class)
    override fun readBitmap(source: File, options: BitmapFactory.Options?): Bitmap? {
        val sourceUri = Uri.fromFile(source)
        return readBitmap(sourceUri, options)
    }

    @Throws(IOException::class)
    override fun readBitmap(sourceUri: Uri, options: BitmapFactory.Options?): Bitmap? {
        // The URI's path is treated as a local file path, so only file URIs work here.
        val sourceFile = File(sourceUri.path)
        if (!sourceFile.exists()) {
            throw SourceFileDoesNotExistException()
        }

        // decodeStream returns null when the decrypted bytes are not a decodable image; null
        // options decode at full size.
        return openInputStream(File(sourceUri.path)).use { inputStream ->
            BitmapFactory.decodeStream(inputStream, null, options)
        }
    }

    @Throws(IOException::class)
    override fun writeBitmap(
        bitmap: Bitmap,
        compressFormat: Bitmap.CompressFormat,
        quality: Int,
        destination: File
    ) {
        // The whole compressed image is held in memory before it is encrypted and written in one
        // call.
        ByteArrayOutputStream().use {
            bitmap.compress(compressFormat, quality, it)
            writeBytes(it.toByteArray(), destination)
        }
    }

    @Throws(IOException::class)
    override fun copyFile(encryptedSource: File, destination: File) {
        if (!encryptedSource.exists()) {
            throw SourceFileDoesNotExistException()
        }

        // The source is decrypted while it is read, and the resulting bytes are handed to
        // copyToFile for the destination.
        openInputStream(encryptedSource).copyToFile(destination)
    }


    @Throws(IOException::class)
    override fun openInputStream(sourceFile: File): InputStream {
        val encryptedFile = EncryptedFile.Builder(
            context,
            sourceFile,
            masterKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()
        return BufferedInputStream(encryptedFile.openFileInput())
    }

    @Throws(IOException::class)
    override fun openOutputStream(destinationFile: File): OutputStream {
        val encryptedFile = EncryptedFile.Builder(
            context,
            destinationFile,
            masterKey,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()

        return encryptedFile.openFileOutput()
    }

}
