package de.torvonia.amg.mydata.changeable

import de.torvonia.amg.mydata.R

import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.extensions.isNullOrBlank
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.mydata.MyDataBasePresenter
import de.torvonia.common.core.android.Message
import app.form.MyDataMessage

/**
 * Presenter for a screen of editable fields that switches between read and edit mode. It gates the
 * save control on connectivity, changes and filled inputs.
 */
abstract class ChangeableFieldPresenter<V, F> : MyDataBasePresenter<V>()
where V : ChangeableFieldPresenter.FieldView<F>, F : FieldId {
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var viewMode: ViewMode = ViewMode.ReadMode

    /**
     * The reference values of the fields.
     * Used in [canSave] to determine if the user has made any changes.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    var fieldValues: List<FieldValue<out F>> = emptyList()

    /**
     * Map of each [FieldId] to the label that is filled into its field when the field is empty
     * on switching to [ViewMode.EditMode].
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract val fieldLabels: Map<F, String>

    /**
     * Should return the list of [FieldId]s that this screen contains.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract val fieldIds: List<F>

    /**
     * The string resource id of the title that should be shown while in Edit Mode.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract val editHintRes: Int

    /**
     * The string resource id of the title that should be shown while in Read Mode.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract val readHintRes: Int

    /**
     * Focuses the field with the given id.
     *
     * @param fieldId The field to focus.
     */
    open fun focusField(@Suppress("UNUSED_PARAMETER") fieldId: F) {}

    /**
     * Binds the fields of the screen.
     */
    abstract fun bindFields()

    /**
     * Closes the view.
     */
    fun closeView() {
        view?.close()
    }

    /**
     * See [ChangeableFieldPresenter.applyViewMode].
     *
     * @param viewMode
     * @param isScreenReaderActive
     */
    @CallSuper
    open fun changeViewMode(
        viewMode: ViewMode,
        isScreenReaderActive: Boolean
    ) {
        this.viewMode = viewMode
        applyViewMode(viewMode, isScreenReaderActive)

        observeNetworkStatusLegacy()
        onViewModeChanged()
    }

    /**
     * Called after [changeViewMode] has applied a new mode; does nothing by default.
     */
    open fun onViewModeChanged() {}

    /**
     * Whether a view has been attached before; the first [attach] reports true to [onAttach].
     */
    private var wasAttached = false

    override fun attach(view: V) {
        super.attach(view)
        onAttach(!wasAttached)
        wasAttached = true
    }

    /**
     * Called after each [attach], with isFirstAttach true only the first time; does nothing by
     * default.
     */
    open fun onAttach(isFirstAttach: Boolean) {}

    /**
     * Should use to check on either enabling/disabling a save button or checking if a save would do anything
     * before saving.
     * By default it will check if the values have changed, the network is online, and all inputs
     * are present.
     *
     * @return If we can save.
     */
    open fun canSave(): Boolean {
        val isOnline = networkStatusProvider.isOnline
        // Throws IllegalArgumentException when no view is attached, so only call this while a view
        // is bound.
        val viewValues = requireNotNull(view?.values)
        // Null values are dropped on both sides, so an absent entry and a null entry compare
        // equal. For example, view [(A,"x"),(B,null)] equals presenter [(A,"x")], which means no
        // change.
        val viewFieldValues = viewValues.filter { it.value != null }
        val presenterFieldValues = fieldValues.filter { it.value != null }
        // List equality is order-sensitive, so the same values in a different order count as a
        // change.
        val hasChanged = viewFieldValues != presenterFieldValues
        // Every id in fieldIds needs a non-blank view value. An empty fieldIds list passes.
        val inputsPresent = fieldIds.all { viewValues.findValue(it).isNotNullOrBlank() }

        return isOnline && hasChanged && inputsPresent
    }

    /**
     * A [Message] that contains the reason why the main control is disabled. Will return null
     * if the control should not be disabled.
     *
     * @return The accessibility label or null.
     */
    open fun getDisabledReason(): Message? {
        val viewValues = requireNotNull(view?.values)
        val viewFieldValues = viewValues.filter { it.value != null }
        val presenterFieldValues = fieldValues.filter { it.value != null }

        val hasChanged = viewFieldValues != presenterFieldValues
        val inputsPresent = fieldIds.all { viewValues.findValue(it).isNotNullOrBlank() }

        // Checks run offline first, then no changes, then missing input. The result is null
        // exactly when canSave() would return true.
        val disabledText =
            when {
                !networkStatusProvider.isOnline ->
                    Message.Id(R.string.accessibility_offline)
                !hasChanged ->
                    Message.Id(R.string.accessibility_no_changes)
                !inputsPresent ->
                    Message.Id(R.string.accessibility_input_missing)
                else ->
                    null
            }

        return disabledText
    }

    /**
     * Returns the first match, or null when the id is absent or its value is null.
     */
    fun List<FieldValue<out F>>.findValue(id: F): String? = firstOrNull { it.id == id }?.value

    /**
     * Clear any input boxes that are showing an error.
     */
    fun clearFieldErrors() {
        view?.clearErrors()
    }

    /**
     * Simply set button to enable/disable.
     *
     * @param online Whether we are online now.
     */
    public override fun onNetworkAvailabilityChanged(online: Boolean) {
        // The online argument is not read. The status is re-read from networkStatusProvider
        // through canSave() and getDisabledReason().
        view?.updateControl(SlotTarget.MainSlot, ControlUpdate.AvailabilityUpdate(canSave(), getDisabledReason()))
    }

    /**
     * Call when something happens that could cause [canSave] to return a different value.
     *
     */
    open fun notifyStateChanged() {
        view?.updateControl(SlotTarget.MainSlot, ControlUpdate.AvailabilityUpdate(canSave(), getDisabledReason()))
    }

    /**
     * Applies the view mode specified by [newMode].
     * By default:
     *  [ViewMode.EditMode] => Show main control, show aux control unless a screen reader is active, set edit title,
     *  prefill empty fields with their labels.
     *  [ViewMode.ReadMode] => Hide main and aux control, set read title.
     *
     *  @param newMode
     *  @param isScreenReaderActive
     */
    fun applyViewMode(
        newMode: ViewMode,
        isScreenReaderActive: Boolean
    ) {
        // Does nothing while no view is attached.
        view?.apply {
            when (newMode) {
                ViewMode.EditMode -> {
                    updateControl(SlotTarget.MainSlot, ControlUpdate.VisibilityUpdate(true))
                    // The auxiliary control stays hidden while a screen reader is active.
                    updateControl(SlotTarget.AuxSlot, ControlUpdate.VisibilityUpdate(!isScreenReaderActive))

                    onEvent(FragmentEvent.NewTitle(Message.Id(editHintRes)))

                    setFieldIds(fieldIds)

                    hideProgress(isOffline = !networkStatusProvider.isOnline)

                    // Prepopulate the labels in the empty boxes.
                    val viewFields = values

                    // Only null or blank fields receive their label. Ids in fieldLabels but not in
                    // fieldIds are filled as well.
                    for ((key, value) in fieldLabels) {
                        if (viewFields.findValue(key).isNullOrBlank()) addFieldValue(FieldValue(key, value))
                    }

                    // Runs after the prefill, so the labels count as view values when canSave()
                    // compares and checks inputs.
                    updateControl(SlotTarget.MainSlot, ControlUpdate.AvailabilityUpdate(canSave()))

                }
                ViewMode.ReadMode -> {
                    hideKeyboard()
                    updateControl(SlotTarget.MainSlot, ControlUpdate.VisibilityUpdate(false))
                    updateControl(SlotTarget.AuxSlot, ControlUpdate.VisibilityUpdate(false))

                    onEvent(FragmentEvent.NewTitle(Message.Id(readHintRes)))
                    unlockInput()

                    hideProgress(isOffline = false)
                }
            }
        }
    }

    interface FieldView<F : FieldId> : MvpViewContract, FragmentEventListener {

        /**
         * Passes the [FieldId]s of the presenter to the view.
         */
        fun setFieldIds(allowedFieldIds: List<F>)

        /**
         * Change the visibility of the field associated with [id].
         *
         * @param id The [FieldId] to update.
         * @param value The [ControlUpdate.VisibilityUpdate] to apply to the field.
         */
        fun setFieldVisibility(id: F, value: ControlUpdate.VisibilityUpdate)

        fun updateControl(target: SlotTarget, update: ControlUpdate)

        /**
         * The current values of the fields.
         *
         */
        val values: List<FieldValue<F>>

        /**
         * Called when switching to [ViewMode.ReadMode].
         */
        fun unlockInput()

        /**
         * Sets the list of values for the views.
         *
         * @param values The values to change the views to.
         */
        fun setValues(values: List<FieldValue<out F>>)

        /**
         * Sets a single value for a view.
         *
         */
        fun addFieldValue(value: FieldValue<out F>)

        /**
         * Clears any errors displayed on the Views.
         */
        fun clearErrors()

        /**
         * Shows the given messages.
         *
         * @param messages The messages to show.
         */
        fun showMessages(messages: List<MyDataMessage>)

        fun close()

        /**
         * Hides the soft keyboard.
         */
        fun hideKeyboard()
    }
}
