package draft

import android.content.SharedPreferences
import io.gallero.sdk.entity.Document
import io.gallero.sdk.entity.DocumentDraft
import io.gallero.sdk.entity.SnappingDraft
import io.gallero.sdk.persistence.DocumentFileStorage
import java.util.UUID

/**
 * Puts all pages of the snapping draft into one document. Its directory is created in the
 * document storage; without a document name the name is made from the current time.
 */
class CombinedDocumentDraftExtractor(
    private val documentStoreStrategy: DocumentFileStorage,
    private val sharedPreferences: SharedPreferences,
) : DocumentDraftExtractor {

    override fun extract(snappingDraft: SnappingDraft): List<DocumentDraft> {
        val document = Document().apply {
            id = UUID.randomUUID().toString()
            name = documentFileName(snappingDraft.documentName)
            date = System.currentTimeMillis()
            pagesCount = snappingDraft.pages.size
        }
        documentStoreStrategy.createDocumentDir(document.id)
        return listOf(DocumentDraft(document, snappingDraft.pages.toList(), snappingDraft.pageSize))
    }
}

internal fun documentFileName(documentName: String?): String {
    val base = documentName ?: "Document_${System.currentTimeMillis()}"
    return if (base.endsWith(".pdf")) base else "$base.pdf"
}
