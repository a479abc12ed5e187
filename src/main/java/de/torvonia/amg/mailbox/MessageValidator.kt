/*
 * Validates a composed mailbox message and checks the total attachment size against an upload
 * limit. validate collects every applicable error into one list instead of stopping at the first,
 * and ValidationResult derives isValid from whether that list is empty.
 */
package de.torvonia.amg.mailbox

import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MessageCategory

object MessageValidator {
    const val MAX_SUBJECT_LENGTH = 100
    const val MAX_MESSAGE_LENGTH = 15000

    class ValidationException(val validationErrors: List<ValidationError>) : RuntimeException()

    data class ValidationResult(val validationErrors: List<ValidationError>) {
        /**
         * Computed once at construction, so it always matches the list passed in.
         */
        val isValid: Boolean = validationErrors.isEmpty()
    }

    enum class ValidationError {
        CATEGORY_MISSING,
        SUBJECT_MISSING,
        SUBJECT_TOO_LONG,
        MESSAGE_TOO_LONG
    }

    /**
     * Example: reply=false, category=null, subject "" and a 15001-character message yield
     * [CATEGORY_MISSING, SUBJECT_MISSING, MESSAGE_TOO_LONG] in that order.
     */
    fun validate(reply: Boolean, category: MessageCategory?,
                 subjectText: String, messageText: String): ValidationResult {

        val validationErrors = mutableListOf<ValidationError>()

        // category is only needed if it's NOT a reply
        if (!reply && category == null) {
            validationErrors.add(ValidationError.CATEGORY_MISSING)
        }

        checkSubject(subjectText, validationErrors)
        checkMessageLength(messageText, validationErrors)

        return ValidationResult(validationErrors)
    }

    private fun checkSubject(subject: String, validationErrors: MutableList<ValidationError>) {
        // The branches exclude each other, so a subject gets at most one error, and a subject of
        // only spaces passes.
        when {
            subject.isEmpty() -> {
                validationErrors.add(ValidationError.SUBJECT_MISSING)
            }
            subject.length > MAX_SUBJECT_LENGTH -> {
                validationErrors.add(ValidationError.SUBJECT_TOO_LONG)
            }
        }
    }

    private fun checkMessageLength(message: String, validationErrors: MutableList<ValidationError>) {
        // Exactly 15000 characters is accepted, and an empty message is never flagged.
        if (message.length > MAX_MESSAGE_LENGTH) {
            validationErrors.add(ValidationError.MESSAGE_TOO_LONG)
        }
    }

    // maxUploadSize is given in megabytes
    fun isWithinUploadLimit(attachments: List<Attachment>, maxUploadSize: Int): Boolean {
        // Attachments with a null fileSize count as zero, and the sum is an Int.
        val totalAttachmentFileSize =
        attachments.fold(0) { accumulator: Int, element: Attachment ->
            accumulator + (element.fileSize ?: 0)
        }
        // The comparison is strict: with maxUploadSize 5 the limit is 5242880 bytes, so a total of
        // exactly 5242880 is rejected.
        return totalAttachmentFileSize < maxUploadSize * 1048576
    }
}
