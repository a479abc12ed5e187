/*
 * Hands a draft page and filter type to DraftDocumentProcessor and returns the Page it produces,
 * synchronously rather than as a Flow.
 */
package io.gallero.sdk.ui.view.interactor

import app.imaging.FilterType
import io.gallero.sdk.persistence.Page
import javax.inject.Inject
import app.pageprocess.DraftDocumentProcessor

class DraftPageFilterUseCase @Inject constructor(
        private val draftPageProcessor: DraftDocumentProcessor
) {
    fun applyFilter(page: Page, imageFilterType: FilterType): Page =
            draftPageProcessor.applyFilter(page, imageFilterType)
}
