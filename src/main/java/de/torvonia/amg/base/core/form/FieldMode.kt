package de.torvonia.amg.base.core.form

/**
 * Model for mode of a form field.
 */
sealed class FieldMode {

    /**
     * Displays a dropdown icon at end. Click on dropdown listens to click on [InputBoxEditText.editText] too.
     */
    object Dropdown : FieldMode()

    /**
     * User is able to copy or select values through text.
     */
    object Copyable : FieldMode()

    /**
     * User is not able to change the field value.
     */
    object Disabled : FieldMode()
}
