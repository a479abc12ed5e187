package de.torvonia.amg.base.core.form

/**
 * Form entity.
 */
interface Form<F: FieldId> {

    val fields: List<FormField<out F>>

    /**
     * Called with the field's id when a Dropdown field's text or end icon is clicked.
     */
    fun onFieldClick(id: F)

    /**
     * called on every change in [FormField.inputBox] of [fields].
     * @param values list of field values
     */
    fun onValuesChanged(values: List<FieldValue<out F>>)

}
