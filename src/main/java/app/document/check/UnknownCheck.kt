/*
 * Wraps a GenericDocument as a check of unknown kind; it adds no fields of its own.
 */
package app.document.check

import io.gallero.genericdocument.entity.GenericDocument

class UnknownCheck(document: GenericDocument) : CheckWrapper(document)
{
    override val requiredDocumentType: String get() = TYPE_NAME

    companion object {
        const val TYPE_NAME = "UnknownCheck"
        const val TYPE_NAME_ALT = "UnknownCheck"
    }
}
