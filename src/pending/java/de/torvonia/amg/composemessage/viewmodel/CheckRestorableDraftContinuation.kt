/*
 * Looks up a draft on the IO dispatcher, then prompts to restore it, does nothing, or passes the
 * error on.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.composemessage.usecases.DraftLookupState
import kotlinx.coroutines.withContext

private suspend fun ComposeMessageViewModel.checkForRestorableDraft() {
    // A found draft with a null subject is prompted with an empty string.
    when (val draftLookup = withContext(dispatchers.io) { draftUseCase.checkForDraftCatching() }) {
        is DraftLookupState.DraftFound -> showRestoreDraftPrompt(draftLookup.draft.subject.orEmpty())
        is DraftLookupState.DraftLookupIdle -> Unit
        is DraftLookupState.DraftLookupError -> errorHandler.handleThrowable(draftLookup.throwable)
    }
}
