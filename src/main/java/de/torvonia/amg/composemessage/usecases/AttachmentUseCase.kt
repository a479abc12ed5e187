/*
 * Turns raw bytes into a PDF attachment named after the account number and category, and stores
 * it. The detected MIME type must match one of the mailbox service's valid file types. Adding and
 * removing both return the full stored list through withAttachmentValidator, which maps exceptions
 * to Error and checks the list against maxUploadSize. Call findMaxUploadSize first; until then the
 * limit stays at its default.
 */
package de.torvonia.amg.composemessage.usecases

import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailbox.MessageValidator
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.ValidFileType
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import app.mimetype.MimeTypeDetector
import kotlinx.coroutines.rx2.await
import java.time.LocalDateTime
import java.util.Locale

class AttachmentUseCase(
    private val mailboxService: MailboxService,
    private val welreniaRepository: WelreniaRepository,
    private val attachmentsStore: MessageRepository.AttachmentStore
) {

    /**
     * Default limit, used until findMaxUploadSize succeeds and again when the server list has no
     * matching entry.
     */
    private var maxUploadSize: Int = 12

    suspend fun addAttachment(binContent: ByteArray?, category: String): AttachmentResult {
        return withAttachmentValidator {
            // Besides throwing on null, this smart-casts binContent to non-null. The thrown
            // exception becomes an Error result via withAttachmentValidator.
            requireNotNull(binContent)

            val fileName = composePdfFileName(category)

            val validFileTypes = mailboxService.getValidFileTypes()

            val fileType = findValidFileType(binContent, fileName, validFileTypes)

            val attachment = mailboxService.prepareAttachment(
                binContent,
                fileName,
                fileType
            ).await()

            attachmentsStore.addAttachment(attachment).await()
            attachmentsStore.getAll().await()
        }
    }

    suspend fun clearAttachments(whereMessageIdNull: Boolean = false) {
        // The flag only selects which store operation runs: true calls clear(), false calls
        // deleteAll().
        if (whereMessageIdNull) {
            attachmentsStore.clear().await()
        } else {
            attachmentsStore.deleteAll().await()
        }
    }

    /**
     * Fetch the max valid upload size for Compose Message and store
     * the result to be used for validation in further compose events.
     *
     * @return maxUploadSize
     */
    suspend fun findMaxUploadSize(): Int {
        val validUploadSizes = mailboxService.getValidUploadSizes().await()
        // Takes the first entry whose process is "POSTKORB_UPLOAD". If there is none, or its
        // maxSize is null, the limit falls back to 12. A failing fetch throws out of this method
        // unwrapped, leaving the previous limit in place.
        maxUploadSize = validUploadSizes
            .firstOrNull { it.process == "POSTKORB_UPLOAD" }
            ?.maxSize ?: 12
        return maxUploadSize
    }

    suspend fun removeAttachment(id: String): AttachmentResult {
        return withAttachmentValidator {
            attachmentsStore.deleteAttachment(id).await()

            attachmentsStore.getAll().await()
        }
    }

    fun isWithinUploadLimit(attachments: List<Attachment>): Boolean {
        return MessageValidator.isWithinUploadLimit(attachments, maxUploadSize)
    }

    private suspend fun composePdfFileName(
        category: String
    ): String {
        val welrenia = welreniaRepository.getWelreniaOrFetch().await()
        // Builds a name of the form "<welreniaNumber>_<category>_<yyyy-MM-dd_HH-mm-ss>.pdf". The
        // time part uses hyphens and an underscore instead of colons.
        return "${welrenia.welreniaNumber}_${category}_" +
            "${DateTimeUtils.createFormatter("yyyy-MM-dd_HH-mm-ss", Locale.GERMAN).format(LocalDateTime.now())}.pdf"
    }

    private fun findValidFileType(
        binContent: ByteArray,
        fileName: String,
        validFileTypes: List<ValidFileType>
    ): ValidFileType {
        val mimeType = MimeTypeDetector.detectMimeType(binContent, fileName)

        // The first case-insensitive MIME match wins. No match throws, and withAttachmentValidator
        // turns that into an Error result.
        return validFileTypes.find { it.mimeType.equals(mimeType, ignoreCase = true) } ?: run {
            throw ComposeMessageUseCaseException()
        }
    }

    private suspend fun withAttachmentValidator(block: suspend () -> List<Attachment>): AttachmentResult {
        val attachments: List<Attachment>

        try {
            attachments = block.invoke()
        } catch (throwable: Throwable) {
            return AttachmentResult.Error(throwable)
        }

        // The check runs after the store has changed. A TooLarge result therefore still means the
        // new attachment was saved, and the full list is returned with the limit.
        return if (isWithinUploadLimit(attachments)) {
            AttachmentResult.Success(attachments)
        } else {
            AttachmentResult.AttachmentTooLarge(attachments, maxUploadSize)
        }
    }
}
