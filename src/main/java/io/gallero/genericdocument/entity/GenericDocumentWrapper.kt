/*
 * Base for typed document views; the constructor rejects a document whose type name differs from a
 * non-null required type.
 */
package io.gallero.genericdocument.entity

open class GenericDocumentWrapper(val document: GenericDocument) {
    init {
        requiredDocumentType?.let {
            if (document.type.name != it) {
                throw Error("Document wrapper expects ${requiredDocumentType} document type but was given ${document.type}")
            }
        }
    }

    /**
     * The base init reads this, so overrides must compute it in a getter, because a stored value
     * would still be null then.
     */
    open val requiredDocumentType: String?
        get() = null
}
