package de.torvonia.amg.mydata.changeable

import android.view.View
import de.torvonia.amg.base.core.widget.InputBoxEditText

/**
 * Links a field id with the inputBox and section for that field.
 *
 */
data class FieldUi<F : FieldId>(
    val id: F,
    val inputBox: InputBoxEditText,
    val section: View? = null,
    val type: FieldType = FieldType.StandardFieldType,
    val customVisibility: Boolean = false,
) {
}
