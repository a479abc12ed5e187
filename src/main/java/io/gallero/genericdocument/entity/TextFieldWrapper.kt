/*
 * Wraps a Field and exposes its OCR value; construction throws if field.value is null.
 */
package io.gallero.genericdocument.entity

open class TextFieldWrapper(
    field: Field
) : FieldWrapper(field) {

    @JvmField
    val ocrValue: OcrResult = field.value!!

    val value: OcrResult get() = ocrValue

}
