package de.torvonia.amg.base.core.form

import android.content.Context
import android.view.View
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import androidx.core.widget.doAfterTextChanged
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.common.core.android.ext.requireActivity
import resources.R
import java.lang.ref.WeakReference

/**
 * Sets values from [values] to [FormField.inputBox]es of [Form.fields] by matching field id.
 */
internal fun <F> Form<F>.setFieldValues(values: List<FieldValue<out F>>) where F : FieldId {
    // When several values share an id, the first one wins. Fields with no matching value get null.
    fields.forEach { field ->
        val value = values.firstOrNull { it.id == field.id }
        field.inputBox?.setText(value?.value)
    }
}

/**
 * Collects values from fields in the [Form.fields]
 * @return all values from fields
 */
internal fun <F> Form<F>.collectFieldValues(): List<FieldValue<F>> where F : FieldId {
    return fields.map {
        // The value is null when the input box was never found or its weak reference was cleared.
        FieldValue(it.id, it.inputBox?.string)
    }
}

/**
 * @return true if none of the values is null or blank
 */
internal fun <F> List<FieldValue<out F>>.allFieldsBlank(): Boolean where F : FieldId =
    all { !it.value.isNullOrBlank() }

/**
 * Binds view references to [Form.fields] and sets field specific settings.
 *
 * It uses [R] to access resources.
 *
 * @param rootView root [View] of the [Form]
 * @param requiredFields all [FieldId]s of required fields in this [Form]
 */
internal fun <F> Form<F>.bindFields(
    rootView: View,
    requiredFields: List<F>
) where F : FieldId {
    for (field in fields) {
        val inputBox = rootView.findViewById<InputBoxEditText?>(field.inputBoxId)
        // Views are held weakly so the form does not keep them alive. A missing view leaves a null
        // reference.
        field.inputBoxRef = inputBox?.let { WeakReference(it) }

        field.sectionId?.let {
            val entity = rootView.findViewById<View?>(it)
            field.sectionRef = entity?.let { v -> WeakReference(v) }
        }

        // Deactivated fields keep the visibility set in the layout.
        if (!field.customVisibility) {
            // prevent showing deactivated widgets
            field.section?.visibility = View.VISIBLE
            field.inputBox?.visibility = View.VISIBLE
        }

        // Order matters: setupFieldInput enables every box, then configureFieldAction disables
        // Disabled fields. Swapping the two calls would re-enable them.
        setupFieldInput(field, requiredFields)
        configureFieldAction(field)
    }
}

/**
 * Configures [FormField.inputBox] using [FormField.mode].
 *
 * @param field field for the configuration
 * @return [InputBoxEditText.editText] or [InputBoxEditText] for the field
 */
private fun <F> Form<F>.configureFieldAction(
    field: FormField<out F>
): View? where F : FieldId {
    return when (field.type) {
        is FieldMode.Dropdown -> {
            // Without a bound input box, nothing is configured and null is returned.
            val entity = field.inputBox ?: return null
            entity.setEndIcon(
                R.drawable.ic_outlined_arrow_down,
                iconTintId = R.color.element_color_list_cell_icons
            )
            entity.setOnEndIconClickListener {
                onFieldClick(field.id)
            }
            // Clicks on the text open the dropdown too, because only Copyable fields can take
            // focus by touch.
            entity.editText.setDebouncedClickListener {
                onFieldClick(field.id)
            }
            with(AccessibilityUtils) {
                entity.setRoleDescription(R.string.dropdown)
            }
            entity
        }
        is FieldMode.Copyable -> {
            val entity = field.inputBox ?: return null
            val editText = entity.editText ?: return null

            editText.allowCopy = true
            editText.allowCut = true
            editText.allowPaste = true
            editText.allowDragAndDrop = true

            editText
        }
        is FieldMode.Disabled -> {
            val entity = field.inputBox ?: return null

            entity.isEnabled = false
            entity.setEndIcon(
                R.drawable.ic_filled_questionmark,
                R.string.info,
                R.color.element_color_interactive_elements
            )
            entity.setOnEndIconClickListener {
                val context = entity.editText.context
                context.showChangeNotAllowedDialog()
            }

            entity
        }
    }
}

/**
 * Configures [View] of [field] as input for setting the [InputBoxEditText.getString].
 * The [requiredFields] parameter determines which fields are marked as required (obligatory) fields
 * and therefore need to be filled/set before submitting this [Form].
 *
 * @param field field to configure
 * @param requiredFields <required field IDs>
 */
private fun <F> Form<F>.setupFieldInput(
    field: FormField<out F>,
    requiredFields: List<F>
) where F : FieldId {
    field.inputBox?.let {inputBox ->
        if (requiredFields.contains(field.id)) {
            inputBox.setRequiredLevel()
        }
        inputBox.isEnabled = true

        // Only Copyable fields receive focus by touch. All other modes react to clicks only.
        inputBox.editText.isFocusableInTouchMode = field.type is FieldMode.Copyable

        // Disabled fields get no text listener, so their changes never reach onValuesChanged.
        if (field.type is FieldMode.Disabled) {
            // disabled fields do not trigger value changes
            return
        }
        inputBox.editText.doAfterTextChanged {
            // Each text change reports the values of all fields, not only the one that changed.
            onValuesChanged(collectFieldValues())
        }
    }
}

/**
 * Shows dialog with hints for user to be aware why changes on [View] were not allowed.
 */
private fun Context.showChangeNotAllowedDialog() {
    InformationDialogFragment.show(
        this.requireActivity(),
        this.getString(R.string.change_not_allowed),
        this.getString(R.string.change_not_allowed_explanation)
    )
}
