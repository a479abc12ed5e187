package document.fields

import io.gallero.genericdocument.entity.Field
import io.gallero.genericdocument.entity.TextFieldWrapper

object TextFieldWrappers {
    /**
     * Throws NullPointerException when field or ocrField is null.
     */
    fun wrap(field: Field?, ocrField: Field?): TextFieldWrapper {
        // The source field must be present even though only the OCR field is wrapped.
        field!!
        return TextFieldWrapper(ocrField!!)
    }
}
