package de.torvonia.amg.base.core.extensions

import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.widget.CopyPasteHidingEditText
import de.torvonia.amg.base.core.widget.InputBoxEditText
import resources.R

fun EditText.clearText() = setText("")

/**
 * Configures the [CopyPasteHidingEditText] for editing or read-only use.
 * If [enabled], the field gets an "edit" accessibility action, otherwise it is made clickable for accessibility.
 * @param [enabled] set to false to turn off entry-field functions such as drag-and-drop, cutting,
 * cursor visibility, focus on touch and context actions such as "paste".
 * @param [restricted] if true, additionally disallows copy, cut and drag-and-drop.
 */
fun CopyPasteHidingEditText.applyEditMode(enabled: Boolean = true, restricted: Boolean = false) {
    isCursorVisible = enabled
    isFocusableInTouchMode = enabled
    // Copy depends only on restricted, so read-only fields still allow copying unless restricted.
    allowCopy = !restricted
    allowCut = enabled && !restricted
    // Paste ignores restricted and follows only enabled.
    allowPaste = enabled
    allowDragAndDrop = enabled && !restricted

    if (enabled) with(AccessibilityUtils) { setActionButton(R.string.edit) }
    else with(AccessibilityUtils) { makeClickable() }
}


/**
 * Read-only but not restricted, so copying stays allowed.
 */
fun CopyPasteHidingEditText.setReadOnlyMode() {
    applyEditMode(enabled = false, restricted = false)
}

/**
 * Returns the same list for chaining.
 */
fun List<InputBoxEditText>.applyEditorActionListeners(extraCondition: () -> Boolean = { true }, imeAction: Int, executionStub: (text: CharSequence) -> Unit):List<InputBoxEditText> {
    onEach { it.editText.setEditorActionListener(extraCondition, imeAction, executionStub) }
    return this
}

fun List<InputBoxEditText>.applyTextWatchers(onTextChanged: ((text: CharSequence) -> Unit)? = null,
                                             beforeTextChanged: ((text: CharSequence) -> Unit)? = null,
                                             afterTextChanged: ((text: CharSequence) -> Unit)? = null):List<InputBoxEditText> {
    onEach {
        it.editText.setTextWatchers(
            onTextChanging = onTextChanged,
            onBeforeTextChanged = beforeTextChanged,
            afterTextChanged = afterTextChanged)
    }
    return this
}

fun EditText.allowAllCaps() {
    // Appends to the existing filters, so a second call adds a second AllCaps.
    filters = filters.toMutableList().apply { add(InputFilter.AllCaps()) }.toTypedArray()
}

fun EditText.makePassword() {
    // setRawInputType leaves the transformation method alone, so masking is set explicitly.
    transformationMethod = PasswordTransformationMethod()
    setRawInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
}
