/*
 * Bundles a processed document with its pages and its written document file.
 */
package app.pageprocess

import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.Page
import java.io.File

data class DocumentProcessingResult(
    val document: Document,
    val pages: List<Page>,
    val documentFile: File
)
