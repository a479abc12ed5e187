/*
 * Helpers for copying streams and finding a file extension for a MIME type, plus shared size and
 * padding constants.
 */
package de.torvonia.amg.base.core.utils

import android.webkit.MimeTypeMap
import java.io.InputStream
import java.io.OutputStream

object IoUtils {

    fun copy(
        input: InputStream,
        out: OutputStream
    ) {
        val buffer = ByteArray(BUFFER_SIZE)
        var n: Int
        // Each pass reads up to 4096 bytes and writes only the n bytes read, stopping at -1;
        // neither stream is closed.
        while (input.read(buffer).also { n = it } != -1) {
            out.write(buffer, 0, n)
        }
        out.flush()
    }

    fun getExtension(mimeType: String): String? =
        MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)

    private const val BUFFER_SIZE = 4096

    const val DEFAULT_PADDING = 12

    const val KILOBYTE = 1024
    const val MEGABYTE = KILOBYTE * KILOBYTE
}
