/*
 * Snapshot of recognition progress: average confidence, current step, and recognized documents
 * keyed by type.
 */
package io.gallero.sdk.ui.view.genericdocument

import io.gallero.genericdocument.entity.GenericDocument

internal data class DocumentRecognitionState(
    val averageConfidence: Double,
    val step: GenericDocumentStep,
    val documents: Map<GenericDocument.Type, GenericDocument>
)
