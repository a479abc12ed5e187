/*
 * Checks MessageValidator: a category is needed only for a new message, and subject and message
 * errors are collected in one list in a fixed order. Attachments are summed against an upload
 * limit given in megabytes.
 */
package de.torvonia.amg.mailbox

import de.torvonia.amg.mailbox.MessageValidator.ValidationError.CATEGORY_MISSING
import de.torvonia.amg.mailbox.MessageValidator.ValidationError.MESSAGE_TOO_LONG
import de.torvonia.amg.mailbox.MessageValidator.ValidationError.SUBJECT_MISSING
import de.torvonia.amg.mailbox.MessageValidator.ValidationError.SUBJECT_TOO_LONG
import de.torvonia.amg.odatamodel.model.Attachment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MessageValidatorTest {

    private fun attachment(size: Int?) = Attachment(attachmentId = "a$size", fileSize = size)

    @Test
    fun newMessageNeedsCategoryReplyDoesNot() {
        // The first argument marks a reply: false with a null category yields only
        // CATEGORY_MISSING, while true passes.
        assertEquals(listOf(CATEGORY_MISSING), MessageValidator.validate(false, null, "Betreff", "Text").validationErrors)
        assertTrue(MessageValidator.validate(true, null, "Betreff", "Text").isValid)
    }

    @Test
    fun subjectAndMessageLimitsAreCollectedTogether() {
        val longSubject = "s".repeat(MessageValidator.MAX_SUBJECT_LENGTH + 1)
        val longMessage = "m".repeat(MessageValidator.MAX_MESSAGE_LENGTH + 1)

        // The errors come in the order category, subject, message, all from one call.
        assertEquals(
            listOf(CATEGORY_MISSING, SUBJECT_TOO_LONG, MESSAGE_TOO_LONG),
            MessageValidator.validate(false, null, longSubject, longMessage).validationErrors
        )
        // An empty subject is reported as missing, never also as too long.
        assertEquals(listOf(SUBJECT_MISSING), MessageValidator.validate(true, null, "", "").validationErrors)
        // Lengths exactly at both maxima pass, so each length limit is inclusive.
        assertTrue(
            MessageValidator.validate(
                true, null, "s".repeat(MessageValidator.MAX_SUBJECT_LENGTH), "m".repeat(MessageValidator.MAX_MESSAGE_LENGTH)
            ).isValid
        )
    }

    @Test
    fun uploadLimitCountsAllAttachmentsInMegabytes() {
        val oneMegabyte = 1048576
        // 1048576 is 1024 × 1024 bytes; 1048576 + 1048575 = 2097151, one byte below 2 × 1048576 =
        // 2097152, so this passes while two full megabytes do not.
        assertTrue(MessageValidator.isWithinUploadLimit(listOf(attachment(oneMegabyte), attachment(oneMegabyte - 1)), 2))
        // Exactly the limit is already too much.
        assertFalse(MessageValidator.isWithinUploadLimit(listOf(attachment(oneMegabyte), attachment(oneMegabyte)), 2))
        // Attachments without a size count as empty.
        assertTrue(MessageValidator.isWithinUploadLimit(listOf(attachment(null), attachment(null)), 1))
    }
}
