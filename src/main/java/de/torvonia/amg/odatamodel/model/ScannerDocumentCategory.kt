/*
 * Parcelable document category that sorts by key and displays as name. Its flags come from the
 * DocumentType that DocumentType.fromCategory resolves for it.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScannerDocumentCategory(
    val name: String,
    val key: String,
) : Parcelable, Comparable<ScannerDocumentCategory> {
    override fun compareTo(other: ScannerDocumentCategory) = key.compareTo(other.key)
    override fun toString(): String = name

    val allowMultipleDocuments: Boolean
        get() = category.allowMultipleDocuments

    /**
     * This is resolved again on each read, because nothing is cached.
     */
    val category: DocumentType
        get() = DocumentType.fromCategory(this)

    val famiSelectionAvailable: Boolean
        get() = category.famiSelectionAvailable
}
