/*
 * Base wrapper for every check document, reading the shared font type and raw string fields. Font
 * type is optional, and raw string is required, so building any subclass throws
 * NullPointerException when the document has no RawString field.
 */
package app.document.check

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.GenericDocumentWrapper
import io.gallero.genericdocument.entity.TextFieldWrapper

open class CheckWrapper(document: GenericDocument) : GenericDocumentWrapper(document) {
    object QualifiedFieldNames {
        const val QUALIFIED_FONT_TYPE = "Check.FontType"
        const val QUALIFIED_RAW_STRING = "Check.RawString"
    }

    object FieldNames {
        const val FONT_TYPE = "FontType"
        const val RAW_STRING = "RawString"
    }

    val fontType: TextFieldWrapper? =
        document.fieldByTypeName(FieldNames.FONT_TYPE)?.let { TextFieldWrapper(it) }

    val rawString: TextFieldWrapper = TextFieldWrapper(
        document.fieldByTypeName(FieldNames.RAW_STRING)!!
    )
}
