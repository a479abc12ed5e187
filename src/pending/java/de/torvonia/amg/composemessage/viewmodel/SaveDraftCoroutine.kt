/*
 * Suspends while the draft use case saves the view model's current draft state.
 */
package de.torvonia.amg.composemessage.viewmodel

internal suspend fun saveDraftCoroutine(viewModel: ComposeMessageViewModel) {
    viewModel.draftUseCase.saveDraft(viewModel.draftState)
}
