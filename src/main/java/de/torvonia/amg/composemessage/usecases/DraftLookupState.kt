package de.torvonia.amg.composemessage.usecases

import de.torvonia.amg.mailbox.MessageDraft

/**
 * Result of looking up a saved draft, including idle and failure. Idle means no draft exists,
 * which is distinct from a failed lookup.
 */
sealed class DraftLookupState {

    object DraftLookupIdle : DraftLookupState()

    data class DraftLookupError(val throwable: Throwable) : DraftLookupState()

    data class DraftFound(val draft: MessageDraft) : DraftLookupState()
}
