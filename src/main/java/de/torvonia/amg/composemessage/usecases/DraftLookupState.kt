package de.torvonia.amg.composemessage.usecases

import de.torvonia.amg.mailbox.MessageDraft

/**
 * Result of looking up a saved draft, including idle and failure.
 */
sealed class DraftLookupState {

    object DraftLookupIdle : DraftLookupState()

    data class Error(val throwable: Throwable) : DraftLookupState()

    data class Found(val draft: MessageDraft) : DraftLookupState()
}
