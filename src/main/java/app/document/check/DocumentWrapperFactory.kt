/*
 * Chooses the wrapper class for a document by exact match on its type name, and wrap() is an
 * extension shorthand for the same call. Any name outside the six listed, including a differently
 * cased one, throws AssertionError instead of returning a generic wrapper.
 */
package app.document.check

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.GenericDocumentWrapper

object DocumentWrapperFactory {
    fun GenericDocument.wrap() = createWrapper(this)

    fun createWrapper(genericDocument: GenericDocument): GenericDocumentWrapper =
        when (genericDocument.type.name) {
            "USACheck" -> USACheck(genericDocument)
            FraCheckWrapper.DOCUMENT_TYPE_NAME -> FraCheckWrapper(genericDocument)
            KwtCheckWrapper.DOCUMENT_TYPE_NAME -> KwtCheckWrapper(genericDocument)
            AusCheckWrapper.DOCUMENT_TYPE_NAME -> AusCheckWrapper(genericDocument)
            IndCheckWrapper.DOCUMENT_TYPE_NAME -> IndCheckWrapper(genericDocument)
            "UnknownCheck" -> UnknownCheck(genericDocument)
            else -> {
                throw AssertionError("Unsupported root document type")
            }
        }
}
