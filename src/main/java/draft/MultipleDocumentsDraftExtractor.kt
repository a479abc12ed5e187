/*
 * Turns each page of a snapping draft into its own document draft that shares the draft's page
 * size; each document gets a fresh random id, and an empty draft yields an empty list.
 */
package draft

import android.content.SharedPreferences
import io.gallero.sdk.entity.Document
import io.gallero.sdk.entity.DocumentDraft
import io.gallero.sdk.entity.SnappingDraft
import java.util.UUID

/**
 * Makes one document of each page of the snapping draft, numbered from 1 after the draft's name.
 */
class MultipleDocumentsDraftExtractor(
    private val sharedPreferences: SharedPreferences,
) : DocumentDraftExtractor {

    override fun extract(snappingDraft: SnappingDraft): List<DocumentDraft> {
        // Computed once before the loop, so all pages of an unnamed draft share one timestamp in
        // their names.
        val baseName = snappingDraft.documentName ?: "Document_${System.currentTimeMillis()}"
        return snappingDraft.pages.mapIndexed { index, page ->
            val document = Document().apply {
                id = UUID.randomUUID().toString()
                // For a draft named Scan with three pages, the names are Scan_1.pdf, Scan_2.pdf
                // and Scan_3.pdf.
                name = documentFileName("${baseName}_${index + 1}")
                date = System.currentTimeMillis()
                pagesCount = 1
            }
            DocumentDraft(document, listOf(page), snappingDraft.pageSize)
        }
    }
}
