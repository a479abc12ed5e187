package app.util3

internal object MimeTypes {
    /**
     * Maps a file name to a mime type: "image/jpeg" for names ending in .jpg, "application/pdf" otherwise.
     *
     * @param name The filename to analyze.
     * @return The mime type for the file name.
     */
    @JvmStatic
    fun getMimeType(name: String): String {
        return when {
            // The match is exact and case-sensitive: "a.JPG" and "a.jpeg" both yield
            // "application/pdf".
            name.endsWith(".jpg") -> "image/jpeg"
            else -> "application/pdf"
        }
    }
}
