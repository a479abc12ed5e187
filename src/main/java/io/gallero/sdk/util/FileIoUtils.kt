package io.gallero.sdk.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

// Various utils to handle read/write operations
// related to files

/**
 * Dumps contents of this stream to the given file.
 * Note that stream will be closed automatically after copying is done.
 *
 * @param outputFile file to put data to
 */
@Throws(IOException::class)
fun InputStream.copyToFile(outputFile: File) {
    // Both streams are closed even when copying throws. The output file is created or truncated
    // first, so a failed copy can leave it partly written.
    use { input ->
        FileOutputStream(outputFile).use { output ->
            input.copyTo(output)
        }
    }
}

/**
 * Retrieves extension of this file based on its name.
 *
 * @return string containing extension after last '.'
 */
fun File.getExtension() = extension
