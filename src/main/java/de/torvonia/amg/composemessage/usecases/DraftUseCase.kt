/*
 * Turns the mailbox service's Rx draft calls into suspend calls by awaiting each result. A lookup
 * sorts its outcome into three states: a found draft, no stored draft, or any other failure.
 * Restoring loads the draft again and adds its attachments to the attachment store before
 * returning it.
 */
package de.torvonia.amg.composemessage.usecases

import androidx.room.EmptyResultSetException
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.mailbox.MessageDraft
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import kotlinx.coroutines.rx2.await

class DraftUseCase(
    private val mailboxService: MailboxService,
    private val attachmentsStore: MessageRepository.AttachmentStore,
) {
    suspend fun checkForDraftCatching(): DraftLookupState {
        return try {
            DraftLookupState.DraftFound(
                draft = mailboxService.getDraftStates().await()
            )
        } catch (emptyResultSetException: EmptyResultSetException) {
            DraftLookupState.DraftLookupIdle
        } catch (throwable: Throwable) {
            DraftLookupState.DraftLookupError(
                throwable = throwable
            )
        }
    }

    suspend fun discardDraft() = mailboxService.clearDraft().await()

    suspend fun restoreDraft(): MessageDraft = mailboxService.getDraftStates().await().also {
        // A failure here propagates, so the caller gets the draft only after its attachments have
        // been stored.
        attachmentsStore.addAttachments(it.attachments, true).await()
    }

    suspend fun saveDraft(draft: MessageDraft) = mailboxService.saveDraft(draft).await()
}
