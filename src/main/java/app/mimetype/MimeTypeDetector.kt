package app.mimetype

import android.webkit.MimeTypeMap

/** A utility object to detect mime types of byte arrays and files. */
object MimeTypeDetector {

    /**
     * Attempts to determine the MIME type based on the byte array's content or
     * the file name's extension.
     *
     * @param data The byte array to analyze.
     * @param name The file name associated with the byte array.
     * @return The detected MIME type as a string, or an empty string if the
     * type cannot be determined.
     */
    fun detectMimeType(data: ByteArray?, name: String): String {
        // Null data returns an empty string without looking at the name.
        if (data == null) {
            return ""
        }

        // Eleven bytes cover the longest signature, the Exif tag ending at index 10.
        val buffer = ByteArray(11)
        // Shorter data leaves trailing zeros in the buffer. An empty array matches no signature,
        // so the name decides, but two bytes "BM" still match BMP.
        System.arraycopy(data, 0, buffer, 0, Math.min(data.size, buffer.size))

        // Masking maps signed bytes to 0..255, so comparisons with 0xfe, 137 or 255 can succeed.
        val b0 = buffer[0].toInt() and 0xff
        val b1 = buffer[1].toInt() and 0xff
        val b2 = buffer[2].toInt() and 0xff
        val b3 = buffer[3].toInt() and 0xff
        val b4 = buffer[4].toInt() and 0xff
        val b5 = buffer[5].toInt() and 0xff
        val b6 = buffer[6].toInt() and 0xff
        val b7 = buffer[7].toInt() and 0xff
        val b8 = buffer[8].toInt() and 0xff
        val b9 = buffer[9].toInt() and 0xff
        val b10 = buffer[10].toInt() and 0xff

        // PDF
        if (b0 == '%'.code && b1 == 'P'.code && b2 == 'D'.code && b3 == 'F'.code &&
            b4 == '-'.code && b5 == '1'.code && b6 == '.'.code
        ) {
            return MimeTypes.APPLICATION_PDF
        }

        // HTML
        if (b0 == '<'.code && (b1 == '!'.code ||
                    (b1 == 'h'.code && ((b2 == 't'.code && b3 == 'm'.code && b4 == 'l'.code) ||
                            (b2 == 'e'.code && b3 == 'a'.code && b4 == 'd'.code))) ||
                    (b1 == 'b'.code && b2 == 'o'.code && b3 == 'd'.code && b4 == 'y'.code) ||
                    (b1 == 'H'.code && ((b2 == 'T'.code && b3 == 'M'.code && b4 == 'L'.code) ||
                            (b2 == 'E'.code && b3 == 'A'.code && b4 == 'D'.code))) ||
                    (b1 == 'B'.code && b2 == 'O'.code && b3 == 'D'.code && b4 == 'Y'.code))
        ) {
            // Any "<!" start counts, including comments and doctypes; tag names match only
            // all-lowercase or all-uppercase.
            return MimeTypes.TEXT_HTML
        }

        // XML
        if (b0 == '<'.code && b1 == '?'.code && b2 == 'x'.code && b3 == 'm'.code &&
            b4 == 'l'.code && b5 == ' '.code
        ) {
            // The declaration needs a following space, so "<?xml" followed by a tab or newline
            // falls through.
            return MimeTypes.APPLICATION_XML
        } else if (b0 == 0xfe && b1 == 0xff && b2 == '\u0000'.code && b3 == '<'.code &&
            b4 == '\u0000'.code && b5 == '?'.code && b6 == '\u0000'.code && b7 == 'x'.code
        ) {
            // UTF-16 big-endian: byte order mark FE FF, then each character with a zero high byte
            // first.
            return MimeTypes.APPLICATION_XML
        } else if (b0 == 0xff && b1 == 0xfe && b2 == '<'.code && b3 == '\u0000'.code &&
            b4 == '?'.code && b5 == '\u0000'.code && b6 == 'x'.code && b7 == '\u0000'.code
        ) {
            // UTF-16 little-endian: byte order mark FF FE, then each character followed by a zero
            // byte.
            return MimeTypes.APPLICATION_XML
        }

        // BMP
        if (b0 == 'B'.code && b1 == 'M'.code) {
            // Only two bytes are checked, so any text starting with "BM" is reported as BMP.
            return "image/bmp"
        }

        // TIFF (little-endian and big-endian)
        if (b0 == 'I'.code && b1 == 'I'.code && b2 == '*'.code && b3 == '\u0000'.code) {
            return "image/tiff"
        }
        if (b0 == 'M'.code && b1 == 'M'.code && b2 == '\u0000'.code && b3 == '*'.code) {
            return "image/tiff"
        }

        // GIF
        if (b0 == 'G'.code && b1 == 'I'.code && b2 == 'F'.code && b3 == '8'.code) {
            // GIF87 or GIF89
            return "image/gif"
        }

        // XBM: ASCII
        if (b0 == '#'.code && b1 == 'd'.code && b2 == 'e'.code && b3 == 'f'.code) {
            return "image/x-bitmap"
        }

        // XPM: ASCII
        if (b0 == '!'.code && b1 == ' '.code && b2 == 'X'.code && b3 == 'P'.code &&
            b4 == 'M'.code && b5 == '2'.code
        ) {
            return "image/x-pixmap"
        }

        // PNG
        if (b0 == 137 && b1 == 'P'.code && b2 == 'N'.code && b3 == 'G'.code &&
            b4 == 13 && b5 == 10 && b6 == 26 && b7 == 10
        ) {
            return "image/png"
        }

        // JPG
        if (b0 == 255 && b1 == 216 && b2 == 255) {
            // Only a fourth byte of 224, 238, or 225 with the Exif tag is accepted; other starts
            // fall through to the name.
            if (b3 == 224) {
                return "image/jpeg" // JFIF
            } else if (b3 == 225 && b6 == 'E'.code && b7 == 'x'.code && b8 == 'i'.code && b9 == 'f'.code
                && b10 == '\u0000'.code
            ) {
                return "image/jpeg" // Exif
            } else if (b3 == 238) {
                return "image/jpeg"
            }
        }

        // Fall back to the file name's extension.
        return guessMimeTypeFromName(name)
    }

    /**
     * Guesses the MIME type based on the file name using the MimeTypeMap singleton.
     *
     * @param name The file name.
     * @return The guessed MIME type, or an empty string.
     */
    private fun guessMimeTypeFromName(name: String?): String {
        return if (name != null) {
            // The name is parsed as a URL, so a query or fragment after the extension is ignored.
            val extension = MimeTypeMap.getFileExtensionFromUrl(name)
            // Known extensions map to fixed types.
            if (extension != null) {
                // Listed extensions get fixed answers whatever MimeTypeMap holds. Matching is
                // case-sensitive, so "PDF" is looked up in MimeTypeMap instead.
                when (extension) {
                    "htm", "html" -> MimeTypes.TEXT_HTML
                    "jpg", "jpeg" -> MimeTypes.IMAGE_JPEG
                    "pdf" -> MimeTypes.APPLICATION_PDF
                    "txt" -> MimeTypes.TEXT_PLAIN
                    "png" -> MimeTypes.IMAGE_PNG
                    "json" -> MimeTypes.APPLICATION_JSON
                    "xml", "xsl" -> MimeTypes.APPLICATION_XML
                    else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
                }
            } else {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
            }
        } else {
            ""
        }
    }
}
