/*
 * Passes one page or a list of pages to DocumentStorageManager.savePages inside a cold flow;
 * nothing runs until collection, and one Unit follows the call.
 */
package io.gallero.sdk.ui.view.interactor

import io.gallero.sdk.persistence.Page
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import app.storage.DocumentStorageManager
import javax.inject.Inject

class RemovePageUseCase @Inject constructor(
    private val cleaner: DocumentStorageManager

) {

    fun removePage(page: Page): Flow<Unit> =
            flow {
                cleaner.savePages(listOf(page))
            emit(Unit)
            }.take(1)

    fun removePages(pages: List<Page>): Flow<Unit> =
            flow {
                // The list is passed as given, empty or not.
                cleaner.savePages(pages)
                emit(Unit)
            }.take(1)
}
