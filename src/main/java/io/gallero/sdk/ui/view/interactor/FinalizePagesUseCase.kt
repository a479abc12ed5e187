/*
 * Moves each page from draft to main storage, in list order, then signals completion with one Unit
 * emission.
 */
package io.gallero.sdk.ui.view.interactor

import io.gallero.sdk.persistence.DraftPageStorageProcessor
import io.gallero.sdk.persistence.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import javax.inject.Inject

class FinalizePagesUseCase @Inject constructor(
    private val draftPageStorageProcessor: DraftPageStorageProcessor,
) {

    fun finalizePages(pages: List<Page>): Flow<Unit> =
        flow<Unit> {
            for (page in pages) {
                draftPageStorageProcessor.moveDraftPagesToMain(page)
            }
            // Reached only after all moves return; an empty list emits immediately.
            emit(Unit)
        }.take(1)
}
