package document.fields

import io.gallero.genericdocument.entity.Field
import io.gallero.genericdocument.entity.TextFieldWrapper

/**
 * Throws NullPointerException when field is null; ocrField is passed on unchanged, null included.
 */
fun wrap(field: Field?, ocrField: Field?): TextFieldWrapper {
    // The source field must be present even though only the OCR field is wrapped.
    field!!
    return TextFieldWrapper(ocrField)
}
