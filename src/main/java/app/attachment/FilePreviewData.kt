/*
 * Mutable holder for one file preview that is reused by overwriting its fields. withFile sets the
 * name, bytes and MIME type, and setDeleteAndSave sets the delete action, its label and the save
 * flag. clear resets every field to null or false.
 */
package app.attachment

class FilePreviewData {

    var fileName: String? = null

    var fileContent: ByteArray? = null

    var mimeType: String? = null

    var deleteCallback: (() -> Unit)? = null

    var deleteText: CharSequence? = null

    var showSave: Boolean = false

    fun clear() {
        fileName = null
        fileContent = null
        mimeType = null
        deleteCallback = null
        deleteText = null
        showSave = false
    }

    fun withFile(
        fileName: String?,
        fileContent: ByteArray?,
        mimeType: String?
    ): FilePreviewData {
        this.fileName = fileName
        this.fileContent = fileContent
        this.mimeType = mimeType
        // Returns the same instance rather than a copy, so anyone holding it sees the new values.
        return this
    }

    /**
     * Replaces all three fields together; null clears deleteCallback or deleteText.
     */
    fun setDeleteAndSave(
        deleteCallback: (() -> Unit)?,
        deleteText: CharSequence?,
        showSave: Boolean
    ) {
        this.deleteCallback = deleteCallback
        this.deleteText = deleteText
        this.showSave = showSave
    }
}
