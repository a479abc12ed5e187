package app.encryptedfiles

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException

/**
 * Provides methods for handling [ByteArray] and [InputStream] data to and from the file system.
 */
interface StreamFileProcessor {
    /**
     * Opens an [InputStream] object for the contents of a [File]
     *
     * @param sourceFile the [File] to stream from
     * @return an [InputStream], or null if the file cannot be streamed
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun openInputStream(sourceFile: File): InputStream?

    /**
     * Opens an [OutputStream] for the contents of a [File]
     *
     * @param destinationFile the [File] to stream to
     * @return a [OutputStream], or null if the file cannot be streamed
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun openOutputStream(destinationFile: File): OutputStream?

    /**
     * Whether this processor is enabled.
     */
    val enabled: Boolean

    /**
     * Writes a [ByteArray] to a [File].
     */
    @Throws(IOException::class)
    fun writeBytes(byteArray: ByteArray, destination: File)

    /**
     * Reads a [File] as a [ByteArray], or null if it could not be read.
     */
    @Throws(IOException::class)
    fun readBytes(source: File): ByteArray?

    /**
     * Copies one [File] to another destination.
     */
    @Throws(IOException::class)
    fun copyFile(source: File, destination: File)
}
