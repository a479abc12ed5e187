package draft

import io.gallero.sdk.entity.DocumentDraft
import io.gallero.sdk.entity.SnappingDraft

/**
 * Turns the pages snapped into a [SnappingDraft] into the document drafts to be composed.
 */
interface DocumentDraftExtractor {
    fun extract(snappingDraft: SnappingDraft): List<DocumentDraft>
}
