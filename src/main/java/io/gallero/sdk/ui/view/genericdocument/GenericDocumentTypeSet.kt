/*
 * Groups the root document types that are scanned together: one type for a single-sided document
 * or a front and back pair for a double-sided one. It can test whether a generic document type
 * belongs to the group.
 */
package io.gallero.sdk.ui.view.genericdocument

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.RootDocumentType

sealed class GenericDocumentTypeSet(val types: Set<RootDocumentType>) {
    class SingleSided(val frontType: RootDocumentType) : GenericDocumentTypeSet(setOf(frontType))
    class DoubleSided(val frontType: RootDocumentType, val backType: RootDocumentType) : GenericDocumentTypeSet(setOf(frontType, backType))

    fun containsType(type: GenericDocument.Type): Boolean {
        return types.any { it.type == type }
    }
}
