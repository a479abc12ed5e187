package draft

import io.gallero.sdk.entity.DocumentDraft
import io.gallero.sdk.entity.SnappingDraft

/**
 * Uses the combined extractor for a combined snapping draft and the multiple-documents extractor
 * otherwise.
 */
class DefaultDocumentDraftExtractor(
    private val combinedDocumentDraftExtractor: CombinedDocumentDraftExtractor,
    private val multipleDocumentsDraftExtractor: MultipleDocumentsDraftExtractor,
) : DocumentDraftExtractor {

    override fun extract(snappingDraft: SnappingDraft): List<DocumentDraft> =
        if (snappingDraft.isCombined) {
            combinedDocumentDraftExtractor.extract(snappingDraft)
        } else {
            multipleDocumentsDraftExtractor.extract(snappingDraft)
        }
}
