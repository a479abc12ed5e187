/*
 * Holds one health card record, including raw image bytes and a list of messages, and overrides
 * equality so that copies with equal image contents count as equal. Every field is nullable except
 * healthCardMessages, which defaults to an empty list. equals and hashCode read the same fields in
 * the same order, so equal records always give equal hashes.
 */
package app.form

import java.time.ZonedDateTime

data class HealthCard(
    val welreniaId : String?,
    val reasonId: String?,
    val reasonType: String?,
    val imageSize: String?,
    val imageName: String?,
    val image: ByteArray?,
    val insuranceNumber: String?,
    val welreniaNumber: String?,
    val firstname:String?,
    val lastname:String?,
    val birthday : ZonedDateTime?,
    val creationDate: ZonedDateTime?,
    val isCardAllowed: Boolean?,
    val healthCardMessages : List<HealthCardMessage> = listOf()
) {
    // The image is compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthCard) return false
        if (welreniaId != other.welreniaId) return false
        if (reasonId != other.reasonId) return false
        if (reasonType != other.reasonType) return false
        if (imageSize != other.imageSize) return false
        if (imageName != other.imageName) return false
        // Two null images count as equal, while exactly one null image makes the records differ.
        if (image != null) {
            if (other.image == null) return false
            if (!image.contentEquals(other.image)) return false
        } else if (other.image != null) return false
        if (insuranceNumber != other.insuranceNumber) return false
        if (welreniaNumber != other.welreniaNumber) return false
        if (firstname != other.firstname) return false
        if (lastname != other.lastname) return false
        if (birthday != other.birthday) return false
        if (creationDate != other.creationDate) return false
        if (isCardAllowed != other.isCardAllowed) return false
        // The lists compare element by element, using the data-class equality of
        // HealthCardMessage.
        if (healthCardMessages != other.healthCardMessages) return false
        return true
    }

    /**
     * Folds each field's hash in declaration order with a factor of 31, using 0 for null and
     * letting Int overflow wrap; a record with only welreniaId set yields welreniaId.hashCode()
     * times 31 to the thirteenth power, plus 1 for the empty list.
     */
    override fun hashCode(): Int {
        var result = welreniaId?.hashCode() ?: 0
        result = 31 * result + (reasonId?.hashCode() ?: 0)
        result = 31 * result + (reasonType?.hashCode() ?: 0)
        result = 31 * result + (imageSize?.hashCode() ?: 0)
        result = 31 * result + (imageName?.hashCode() ?: 0)
        // contentHashCode keeps this consistent with the content comparison in equals.
        result = 31 * result + (image?.contentHashCode() ?: 0)
        result = 31 * result + (insuranceNumber?.hashCode() ?: 0)
        result = 31 * result + (welreniaNumber?.hashCode() ?: 0)
        result = 31 * result + (firstname?.hashCode() ?: 0)
        result = 31 * result + (lastname?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (creationDate?.hashCode() ?: 0)
        result = 31 * result + (isCardAllowed?.hashCode() ?: 0)
        result = 31 * result + healthCardMessages.hashCode()
        return result
    }
}
