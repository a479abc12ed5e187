/*
 * Hands one page or a list of pages to DocumentStorageManager.saveDraftPages inside a cold flow
 * that emits a single Unit when that call returns.
 */
package io.gallero.sdk.ui.view.interactor

import io.gallero.sdk.persistence.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import app.storage.DocumentStorageManager
import javax.inject.Inject

class RemoveDraftPageUseCase @Inject constructor(
    private val cleaner: DocumentStorageManager

) {

    fun removeDraftPage(page: Page): Flow<Unit> =
        flow {
            // A single page is wrapped in a one-element list.
            cleaner.saveDraftPages(listOf(page))
            emit(Unit)
        }.take(1)

    fun removeDraftPages(pages: List<Page>): Flow<Unit> =
        flow {
            cleaner.saveDraftPages(pages)
            emit(Unit)
        }.take(1)
}
