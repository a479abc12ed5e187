package de.torvonia.amg.mydata.changeable

import android.view.View
import de.torvonia.amg.base.core.widget.InputBoxEditText

/**
 * Links a field id with the inputBox and section for that field.
 *
 * isOptional marks a field that may stay empty and whose visibility the presenter sets;
 * isMultiline lets the input box wrap its text over several lines.
 */
data class FieldUi<F : FieldId>(
    val fieldId: F,
    val inputBox: InputBoxEditText,
    val section: View? = null,
    val fieldType: FieldType = FieldType.StandardFieldType,
    val isOptional: Boolean = false,
    val isMultiline: Boolean = false,
) {
}
