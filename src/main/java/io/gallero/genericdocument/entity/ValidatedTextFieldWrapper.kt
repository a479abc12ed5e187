/*
 * Adds a validity flag, fixed at construction from field.validationStatus, which must not be null.
 */
package io.gallero.genericdocument.entity

class ValidatedTextFieldWrapper(field: Field): TextFieldWrapper(field) {

    @JvmField
    val valid: Boolean = field.validationStatus!! == ValidationStatus.Valid

    fun isValid(): Boolean = valid

}
