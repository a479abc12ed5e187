package io.gallero.sdk.ui.view.genericdocument

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.sdk.ui.utils.Event

/**
 * Result states of the generic document scanning.
 */
sealed class GenericDocumentScanState : Event {
    /**
     * Emitted when document scanning has finished.
     *
     * @property resultDocumentIds the scanned documents, each wrapped in a [ResultWrapper].
     */
    data class DocumentScanningFinished(
        val resultDocumentIds: List<ResultWrapper<GenericDocument>>
    ) : GenericDocumentScanState()
}
