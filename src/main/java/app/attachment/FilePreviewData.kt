package app.attachment

class FilePreviewData {

    var fileName: String? = null

    var fileContent: ByteArray? = null

    var mimeType: String? = null

    var callback: (() -> Unit)? = null

    var text: CharSequence? = null

    var active: Boolean = false

    /**
     * Resets every field to its initial value.
     */
    fun clear() {
        fileName = null
        fileContent = null
        mimeType = null
        callback = null
        text = null
        active = false
    }

    /**
     * Sets only the file fields and returns this so calls can be chained.
     */
    fun withFile(
        fileName: String?,
        fileContent: ByteArray?,
        mimeType: String?
    ): FilePreviewData {
        this.fileName = fileName
        this.fileContent = fileContent
        this.mimeType = mimeType
        return this
    }

    /**
     * Replaces all three fields together; null clears callback or text.
     */
    fun setAll(
        callback: (() -> Unit)?,
        text: CharSequence?,
        active: Boolean
    ) {
        this.callback = callback
        this.text = text
        this.active = active
    }
}
