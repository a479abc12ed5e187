/*
 * Suspends on draftUseCase.restoreDraft and returns the MessageDraft it gives.
 */
package de.torvonia.amg.composemessage.viewmodel

import de.torvonia.amg.mailbox.MessageDraft

private suspend fun ComposeMessageViewModel.restoreSelectedDraft(): MessageDraft =
    draftUseCase.restoreDraft()
