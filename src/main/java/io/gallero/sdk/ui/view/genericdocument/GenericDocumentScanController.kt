/*
 * Collects documents recognized from camera frames and turns them into a published scan state.
 * handleRecognitionResult finds the configured type set that contains each recognized type, locks
 * onto the first set it sees, stores the document by type and then calls publishState.
 * publishState derives a weighted confidence and a step from the stored documents. reset clears
 * the recognizer, the documents and the locked set before publishing again. Detection and torch
 * flags are separate state flows that the controller just holds.
 */
package io.gallero.sdk.ui.view.genericdocument

import genericdocument.handler.DocumentRecognizer
import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.GenericDocumentLibrary
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow

class GenericDocumentScanController(
    private val genericDocumentRecognizer: DocumentRecognizer
) {
    companion object {
        const val MIN_CONFIDENCE = 0.0
        const val HALF_CONFIDENCE = 0.5
        const val DONE_CONFIDENCE = 0.90
    }

    // --- state ---
    private var currentPack: GenericDocumentTypeSet? = null
    /**
     * A repeated type overwrites its earlier entry, so at most one document per type is kept.
     */
    private val documents = LinkedHashMap<GenericDocument.Type, GenericDocument>()
    private val state = MutableStateFlow(DocumentRecognitionState(0.0, GenericDocumentStep.NOT_READY, emptyMap()))
    private val detectionEnabled = MutableStateFlow(false)
    private val torchEnabled = MutableStateFlow(false)

    // --- helpers ---
    private fun isPackComplete(pack: GenericDocumentTypeSet): Boolean =
        documents.keys.containsAll(pack.types.map { it.type })

    // Weighted average of the confidences of all scanned documents
    private fun computeConfidence(): Double {
        if (documents.isEmpty()) return MIN_CONFIDENCE

        // Example: confidences 0.8 (weight 1) and 0.95 (weight 3) give (0.8 + 2.85) / 4 = 0.9125.
        val total = documents.values.map { it.confidence * it.confidenceWeight }.sum()
        val totalWeights = documents.values.map { it.confidenceWeight }.sum().toDouble()
        // A zero weight sum counts as full confidence instead of dividing by zero.
        if (totalWeights == 0.0) return 1.0
        return total / totalWeights
    }

    private fun computeScanStage(): GenericDocumentStep {
        val pack = currentPack ?: return GenericDocumentStep.INITIAL
        // A complete pack still below the threshold falls back to SCANNING_FRONT, even for a
        // double-sided set.
        return if (isPackComplete(pack))
            if (isConfidenceReached())
                GenericDocumentStep.ALL_DONE
            else GenericDocumentStep.SCANNING_FRONT
        else when (pack) {
            is GenericDocumentTypeSet.DoubleSided -> computeTwoSidedStage(pack)
            is GenericDocumentTypeSet.SingleSided -> GenericDocumentStep.SCANNING_FRONT
        }
    }

    /**
     * The comparison is strict, so an average of exactly 0.90 does not count as done.
     */
    private fun isConfidenceReached(): Boolean =
        computeConfidence() > DONE_CONFIDENCE

    private fun computeTwoSidedStage(pack: GenericDocumentTypeSet.DoubleSided): GenericDocumentStep =
        when {
            // The front is checked before the back, so the back branch applies only while the
            // front is absent.
            documents.containsKey(pack.frontType.type) -> {
                if (isConfidenceReached()) GenericDocumentStep.FRONT_DONE else GenericDocumentStep.SCANNING_FRONT
            }
            documents.containsKey(pack.backType.type) -> {
                if (isConfidenceReached()) GenericDocumentStep.BACK_DONE else GenericDocumentStep.SCANNING_BACK
            }
            else -> GenericDocumentStep.INITIAL
        }

    private fun publishState() {
        val st = DocumentRecognitionState(
            averageConfidence = computeConfidence(),
            step = computeScanStage(),
            documents = documents.toMap(),
        )
        state.value = st
    }

    // --- public API ---
    fun reset() {
        genericDocumentRecognizer.clear()
        documents.clear()
        currentPack = null
        publishState()
    }

    fun getScannedDocuments() = documents.values.toSet()

    internal fun getState(): SharedFlow<DocumentRecognitionState> = state
    fun getDetectionEnabled(): StateFlow<Boolean> = detectionEnabled
    fun getTorchEnabled(): StateFlow<Boolean> = torchEnabled

    fun handleRecognitionResult(result: GenericDocumentRecognitionResult) {
        result.document?.let { doc ->
            val type = doc.type
            // The first configuration containing the type wins. Unknown types return here without
            // publishing.
            val pack = GenericDocumentTypeSets.configurations.firstOrNull { it.containsType(type) }
                ?: return

            // Documents of another type set than the one already being scanned are ignored
            if (currentPack != null && pack != currentPack) return

            currentPack = pack

            GenericDocumentLibrary.wrapperFromGenericDocument(doc)
            documents[type] = doc

            // publish new processed frame
            publishState()
            return
        }

        // A frame without a document republishes the unchanged state.
        publishState()
    }

    fun setDetectionEnabled(enabled: Boolean) {
        detectionEnabled.value = enabled
    }

    fun setTorchEnabled(enabled: Boolean) {
        torchEnabled.value = enabled
    }
}
