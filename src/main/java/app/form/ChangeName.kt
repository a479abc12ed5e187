/*
 * Holds a name change request that may carry an attached document, whose bytes sit in a ByteArray.
 * Arrays compare by reference, so the generated equality is replaced with a written-out version.
 * In it, two instances holding separate but equal document bytes count as equal. equals and
 * hashCode must cover the same properties in step, or hashed collections would misplace instances.
 */
package app.form

data class ChangeName(
    val regionId: String?,
    val firstname: String?,
    val lastname: String?,
    val prefixKey: String?,
    val additionKey: String?,
    val title: String?,
    val nationality: String?,
    val reasonForNameChangeKey: String? = null,
    val docName: String? = null,
    val docContent: ByteArray? = null,
    val docLength: String? = null,
    val docType: String? = null,
    /*
     * error/messages
     */
    val messages: List<MyDataMessage> = emptyList()
) {

    // Compares the document content by value instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeName) return false
        if (regionId != other.regionId) return false
        if (firstname != other.firstname) return false
        if (lastname != other.lastname) return false
        if (prefixKey != other.prefixKey) return false
        if (additionKey != other.additionKey) return false
        if (title != other.title) return false
        if (nationality != other.nationality) return false
        if (reasonForNameChangeKey != other.reasonForNameChangeKey) return false
        if (docName != other.docName) return false
        // Two null arrays match, and one null with one non-null does not; otherwise the bytes
        // compare element by element, so [1, 2] equals a separate [1, 2].
        if (docContent != null) {
            if (other.docContent == null) return false
            if (!docContent.contentEquals(other.docContent)) return false
        } else if (other.docContent != null) return false
        if (docLength != other.docLength) return false
        if (docType != other.docType) return false
        if (messages != other.messages) return false
        return true
    }

    /**
     * Folds each property into the result with the multiplier 31, and a null counts as 0.
     * contentHashCode keeps equal byte contents hashing alike, to match contentEquals in equals.
     */
    override fun hashCode(): Int {
        var result = regionId?.hashCode() ?: 0
        result = 31 * result + (firstname?.hashCode() ?: 0)
        result = 31 * result + (lastname?.hashCode() ?: 0)
        result = 31 * result + (prefixKey?.hashCode() ?: 0)
        result = 31 * result + (additionKey?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (nationality?.hashCode() ?: 0)
        result = 31 * result + (reasonForNameChangeKey?.hashCode() ?: 0)
        result = 31 * result + (docName?.hashCode() ?: 0)
        result = 31 * result + (docContent?.contentHashCode() ?: 0)
        result = 31 * result + (docLength?.hashCode() ?: 0)
        result = 31 * result + (docType?.hashCode() ?: 0)
        // messages is non-null, so it is hashed directly without a null fallback.
        result = 31 * result + messages.hashCode()
        return result
    }
}
