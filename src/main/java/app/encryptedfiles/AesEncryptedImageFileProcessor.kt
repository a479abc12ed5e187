package app.encryptedfiles

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.gallero.sdk.exceptions.crypto.EncryptionArgumentsException
import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException
import io.gallero.sdk.util.copyToFile
import logging.LoggerFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Provides methods for handling images and other binary data to and from the file system. Takes an AES 256 password as an input.
 */
class AesEncryptedImageFileProcessor: FileStore {
    /**
     * The size of the AES key. 128 and 256 bit keys are supported.
     */
    enum class AesKeySize(val keySize: Int){
        AES128(16),
        AES256(32)
    }
    override val enabled = true
    val mode: AesKeySize
    private val iv = "GalleroSDK rocks".toByteArray()
    private val salt = "GalleroSDK rocks".toByteArray()
    val iterationCount = 5000

    /***
     * Generates an [AesEncryptedImageFileProcessor] from a password using the PBKDF2WithHmacSHA1 function.
     *
     * @param password The unique String that encrypts your files.
     * @param mode The size of the AES key. Can only be 16 or 32 bytes, which correspond to to 128 and 256 bit keys respectively.
     *
     */
    val secretKey: SecretKey?

    constructor(password: String, mode: AesKeySize = AesKeySize.AES256) : super() {
        this.mode = mode
        secretKey = deriveKey(password)

        if (getIv().size != IV_LENGTH) {
            throw EncryptionArgumentsException("AESEncryptedImageFileIOProcessor: initialization vector length must be $IV_LENGTH.")
        }
    }

    override fun writeBitmap(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int, destination: File) {
        if (destination.exists())
            destination.delete()

        val byteArrayOutputStream = ByteArrayOutputStream()
        byteArrayOutputStream.use { out ->
            bitmap.compress(compressFormat, quality, out)
            val byteArray = out.toByteArray()
            writeBytes(byteArray, destination)
        }
    }

    /**
     * Decode an encrypted bitmap file from the file system.
     *
     * @param encryptedSourceUri the encrypted image [Uri]
     * @param options [BitmapFactory.Options]
     * @return a [Bitmap] read from a file, or null if the bitmap could not be read.
     */
    override fun readBitmap(encryptedSourceUri: Uri, options: BitmapFactory.Options?): Bitmap? {
        if (!File(encryptedSourceUri.path).exists()) {
            throw SourceFileDoesNotExistException()
        }

        val input: InputStream
        try {
            input = openInputStream(File(encryptedSourceUri.path))
        } catch (e: NoSuchAlgorithmException) {
            LoggerFactory.getLogger().logException(e)
            return null
        }

        return input.use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        }
    }

    /**
     * Decode an encrypted bitmap file from the file system.
     *
     * @param encryptedSource the encrypted [File] object.
     * @param options [BitmapFactory.Options]
     * @return a [Bitmap] read from a file, or null if the bitmap could not be read.
     */
    override fun readBitmap(encryptedSource: File, options: BitmapFactory.Options?): Bitmap? {
        val uri = Uri.fromFile(encryptedSource)
        return readBitmap(uri, options)
    }

    /**
     * Writes a [ByteArray] to a file specified by a [File].
     *
     * @param byteArray the [ByteArray]
     * @param destination the [File]
     */
    override fun writeBytes(byteArray: ByteArray, destination: File) {
        if (destination.exists())
            destination.delete()

        try {
            val os = openOutputStream(destination)
            os.use {
                os.write(byteArray)
                os.flush()
            }
        } catch (e: NoSuchAlgorithmException) {
            LoggerFactory.getLogger().logException(e)
        }
    }

    /**
     * Opens a file and returns a [ByteArray] of its contents
     *
     * @param encryptedSource the [File] to read
     * @return a [ByteArray] read from a file, or null if the File could not be read.
     */
    override fun readBytes(encryptedSource: File): ByteArray? {
        if (!encryptedSource.exists()) {
            throw SourceFileDoesNotExistException()
        }

        val input: InputStream
        try {
            input = openInputStream(encryptedSource)
        } catch (e: NoSuchAlgorithmException) {
            LoggerFactory.getLogger().logException(e)
            return null
        }

        return input.use { stream ->
            stream.readBytes()
        }
    }

    /**
     * copy one encrypted file to a new destination.
     *
     * @param encryptedSource the source [File]
     * @param destination the destination [File]
     */
    override fun copyFile(encryptedSource: File, destination: File) {
        if (!encryptedSource.exists()) {
            throw IOException("Source file does not exist")
        }

        try {
            openInputStream(encryptedSource).copyToFile(destination)
        } catch (e: NoSuchAlgorithmException) {
            LoggerFactory.getLogger().logException(e)
        }
    }

    /**
     * Opens an input stream to an encrypted file. Only works if the input stream belongs to this instance of [AesEncryptedImageFileProcessor]
     *
     * @param sourceFile the encrypted [File]
     * @throws NoSuchAlgorithmException - Can be thrown if the cipher transformation is not available.
     * @return an [InputStream] for the source [File].
     */
    override fun openInputStream(sourceFile: File): InputStream {
        val fis = FileInputStream(sourceFile)

        val ivSpec = IvParameterSpec(getIv())
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec)

        return CipherInputStream(fis, cipher)
    }

    /**
     * Opens an [OutputStream] for an encrypted file. Only works if the [OutputStream] belongs to this instance of [AesEncryptedImageFileProcessor]
     *
     * @param destinationFile the [File] destination
     * @throws NoSuchAlgorithmException thrown if the cipher transformation is not available.
     * @return an [OutputStream] for a [File].
     */
    override fun openOutputStream(destinationFile: File): OutputStream {
        val fos = FileOutputStream(destinationFile)

        val ivSpec = IvParameterSpec(getIv())
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec)

        return CipherOutputStream(fos, cipher)
    }

    private fun deriveKey(password: String): SecretKey? {
        return try {
            val spec = PBEKeySpec(
                    password.toCharArray(),
                    getSalt(),
                    iterationCount,
                    mode.keySize * 8
            )

            val keyFactory = SecretKeyFactory.getInstance(KEY_DERIVATION_ALGORITHM)
            val keyBytes = keyFactory.generateSecret(spec).encoded
            SecretKeySpec(keyBytes, KEY_ALGORITHM)
        } catch (e: NoSuchAlgorithmException) {
            LoggerFactory.getLogger().logException(e)
            null
        }
    }

    /**
     * Returns the salt used to derive the AES key.
     *
     * @return the salt as [ByteArray]
     */
    fun getSalt(): ByteArray {
        return salt.copyOf()
    }

    /**
     * Returns the initialization vector used by the cipher.
     *
     * @return the initialization vector as [ByteArray]
     */
    fun getIv(): ByteArray {
        return iv.copyOf()
    }

    private companion object {
        const val IV_LENGTH = 16
        const val KEY_LENGTH = 32

        const val CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val KEY_DERIVATION_ALGORITHM = "PBKDF2WithHmacSHA1"
        const val KEY_ALGORITHM = "AES"
    }
}
