/*
 * Sends a composed message through the mailbox service, then clears the draft and attachment
 * state. The mode chooses between a new message, which needs a category, and a reply to the
 * message held in the mode. A restored draft is cleared only after the send completes, and the
 * attachment store is emptied last. A failure at any step stops the rest, so the draft and the
 * attachments stay in place.
 */
package de.torvonia.amg.composemessage.usecases

import de.torvonia.amg.composemessage.viewmodel.ComposeMessageMode
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MessageCategory
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import kotlinx.coroutines.rx2.await

class SendMailUseCase(
    private val mailboxService: MailboxService,
    private val attachmentsStore: MessageRepository.AttachmentStore
) {
    suspend operator fun invoke(
        messageMode: ComposeMessageMode,
        subject: String,
        message: String,
        attachments: List<Attachment>,
        isDraftRestored: Boolean,
        category: MessageCategory? = null,
    ) {
        when (messageMode) {
            is ComposeMessageMode.NewMessage -> {
                if (category != null) {
                    mailboxService.sendNewMessage(
                        category = category,
                        subjectText = subject,
                        bodyText = message,
                        attachments = attachments,
                    ).await()
                } else {
                    // Thrown before anything is sent, so no draft or attachment is cleared.
                    throw MissingCategoryException()
                }
            }
            is ComposeMessageMode.Reply -> {
                mailboxService.sendReplyMessage(
                    relatedMessage = messageMode.replyMessage,
                    subjectText = subject,
                    bodyText = message,
                    attachments = attachments,
                ).await()
            }
        }

        if (isDraftRestored) {
            mailboxService.clearDraft().await()
        }

        // The store is emptied even when no draft was restored.
        attachmentsStore.clear().await()
    }

    class MissingCategoryException : IllegalArgumentException()
}
