package de.torvonia.amg.mydata.changeable

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form.MyDataMessage
import de.torvonia.amg.base.core.widget.InputBoxEditText
import de.torvonia.amg.base.mvp.MvpFragment2
import de.torvonia.amg.mydata.MyDataMessageAdapter

/**
 * Base of the my-data forms whose fields switch between read and edit mode (personal details,
 * address). It binds each [FieldId] to its input box through [fields] and carries out what a
 * [ChangeableFieldPresenter] asks of its view: values, visibility, the save control and the
 * status messages of the welrenia.
 */
abstract class BaseDataChangeFragment<F : FieldId> : MvpFragment2(), ChangeableFieldPresenter.FieldView<F> {

    /**
     * The fields of the form, each with its id and input box.
     */
    abstract val fields: List<FieldUi<out F>>

    /**
     * The hint that marks the required fields; it is the auxiliary control of the form.
     */
    abstract val requiredFieldsLabel: TextView

    /**
     * The save control of the form, the main control.
     */
    abstract val submitButton: Button

    /**
     * The list that shows the status messages of the welrenia.
     */
    abstract val statusMessageList: RecyclerView

    /**
     * The ids the presenter checks for input; set in edit mode.
     */
    private var allowedFieldIds: List<F> = emptyList()

    /**
     * Called when a selection field (a [FieldType.MandatoryFieldType] field) is tapped.
     */
    open fun onFieldChanged(fieldId: F) {}

    /**
     * Called when the text of a typed field changes.
     */
    open fun onInputChanged() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        statusMessageList.layoutManager = LinearLayoutManager(requireContext())
        fields.forEach { field ->
            if (field.isMultiline) {
                field.inputBox.editText.isSingleLine = false
            }
            if (field.fieldType == FieldType.MandatoryFieldType) {
                field.inputBox.setOnEditClickListener { onFieldChanged(field.fieldId) }
            } else {
                field.inputBox.setTextChangeListener { onInputChanged() }
            }
        }
    }

    override fun setFieldIds(allowedFieldIds: List<F>) {
        this.allowedFieldIds = allowedFieldIds
        fields.forEach { field ->
            field.inputBox.setRequiredLevel(
                if (field.fieldId in allowedFieldIds) {
                    InputBoxEditText.RequiredLevel.EXPLICIT
                } else {
                    InputBoxEditText.RequiredLevel.NO
                }
            )
        }
    }

    override fun setFieldVisibility(id: F, value: ControlUpdate.VisibilityUpdate) {
        fields.filter { it.fieldId == id }.forEach { field ->
            (field.section ?: field.inputBox).visibility = if (value.show) View.VISIBLE else View.GONE
        }
    }

    override fun updateControl(target: SlotTarget, update: ControlUpdate) {
        val control: View = when (target) {
            SlotTarget.MainSlot -> submitButton
            SlotTarget.AuxSlot -> requiredFieldsLabel
        }
        when (update) {
            is ControlUpdate.VisibilityUpdate -> control.visibility = if (update.show) View.VISIBLE else View.GONE
            is ControlUpdate.AvailabilityUpdate -> {
                control.isEnabled = update.enable
                // The reason why the control is disabled is read out after its label.
                control.contentDescription = update.reason?.let { reason ->
                    "${(control as? TextView)?.text ?: ""}. ${reason.get(requireContext())}"
                }
            }
        }
    }

    /**
     * The text of every field; an empty field counts as no value.
     */
    override val values: List<FieldValue<F>>
        get() = fields.map { field -> FieldValue<F>(field.fieldId, field.inputBox.string.ifEmpty { null }) }

    override fun unlockInput() {
        fields.forEach { it.inputBox.isEnabled = true }
    }

    override fun setValues(values: List<FieldValue<out F>>) {
        values.forEach { addFieldValue(it) }
    }

    override fun addFieldValue(value: FieldValue<out F>) {
        fields.filter { it.fieldId == value.id }.forEach { it.inputBox.setText(value.value) }
    }

    override fun clearErrors() {
        fields.forEach { it.inputBox.clearError() }
    }

    override fun showMessages(messages: List<MyDataMessage>) {
        statusMessageList.adapter = MyDataMessageAdapter(messages)
        statusMessageList.visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun close() {
        activity?.finish()
    }

    override fun hideKeyboard() {
        super<MvpFragment2>.hideKeyboard()
    }
}
