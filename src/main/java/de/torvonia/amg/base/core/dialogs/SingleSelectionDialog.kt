/*
 * Shows a list of Parcelable values in a dialog fragment and reports the tapped value, with an
 * integer id, to a callback. launch stores the values, title and id in the arguments, and
 * onCreateDialog reads them back and builds the adapter before any view exists. onAttach picks the
 * receiver, and onViewCreated then attaches the adapter to the list. A tap goes from the adapter
 * to onItemSelected, then to the callback, then to dismissal.
 */
package de.torvonia.amg.base.core.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogScreen
import de.torvonia.amg.base.core.R
import app.ui.databinding.SelectionDialogBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.common.core.android.Message
import timber.log.Timber

/**
 * Deprecated dialog for selecting one value from a list of values.
 *
 * @deprecated Use Compose and ValuePickerDialog instead.
 */
@Deprecated("Use Compose and ValuePickerDialog instead")
class SingleSelectionDialog<T : Parcelable> : BaseDialogFragment(), ItemSelectionAdapter.SelectionListener<T> {

    private val binding: SelectionDialogBinding by viewBinding(SelectionDialogBinding::bind)

    /**
     * Set in onCreateDialog and read in onViewCreated, so that order must hold or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleText: Message
    private var callbackId: Int = 0
    /**
     * Null until onCreateDialog runs; the list shows nothing if it is still null when attached.
     */
    private var adapter: ItemSelectionAdapter<T>? = null

    private var selectionCallback: SelectionCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // First other fragment of the activity that may receive the selection
        val firstFragment = activity?.supportFragmentManager?.fragments?.firstOrNull {
            it is SelectionCallback? && this != it
        }
        // Precedence runs target fragment, then parent fragment, then activity, then context, then
        // the first other fragment in the activity that implements the interface.
        val callback: SelectionCallback? = when {
            targetFragment is SelectionCallback -> targetFragment as? SelectionCallback
            parentFragment is SelectionCallback -> parentFragment as? SelectionCallback
            activity is SelectionCallback -> activity as? SelectionCallback
            this.context is SelectionCallback -> this.context as? SelectionCallback
            else -> firstFragment as? SelectionCallback
        }
        // Resolved once per attach; if no receiver matched, it stays null and selections are only
        // logged.
        selectionCallback = callback
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both values and title are required, so a dialog created without the arguments built in
        // launch throws IllegalStateException here.
        val values = arguments?.getParcelableArrayList<T>(ARG_VALUES_KEY)
            ?: throw IllegalStateException("Argument $ARG_VALUES_KEY not provided.")
        titleText = arguments?.getParcelable(ARG_TITLE_KEY)
            ?: throw IllegalStateException("Argument $ARG_TITLE_KEY not provided.")
        // getInt yields 0 for an absent key, so a null callbackId passed to launch arrives here as
        // 0, the same as the default.
        callbackId = arguments?.getInt(ARG_CALLBACK_ID_KEY) ?: 0

        adapter = ItemSelectionAdapter(values, this)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun setupViews() {
        binding.closeButton.setDebouncedClickListener { close() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.color.background_color_green_background)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning true consumes every touch that the root view's children do not handle, so
        // those touches never reach views beneath the dialog content.
        view.setOnTouchListener { _, _ -> true }

        with(binding) {
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            list.addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL,
                ),
            )
            title.text = titleText.get(requireContext())
        }
    }

    override fun getDialogConfig(): DialogScreen =
        DialogScreen(
            R.layout.fragment_selection_dialog,
            true,
            true,
        )

    override fun onItemSelected(selectedItem: T) {
        // onValueSelected returns Unit, so the elvis branch runs only when selectionCallback is
        // null.
        selectionCallback?.onValueSelected(selectedItem, callbackId)
            ?: Timber.v("No callback found.")
        // Runs whether or not a callback received the value.
        close()
    }

    private fun close() {
        dialog?.dismiss()
    }

    interface SelectionCallback {
        fun onValueSelected(
            selectedValue: Parcelable,
            callbackId: Int,
        )
    }

    companion object Launcher {
        private const val ARG_TITLE_KEY = "ARG_TITLE"
        private const val ARG_VALUES_KEY = "ARG_VALUES"
        private const val ARG_CALLBACK_ID_KEY = "ARG_CALLBACK_ID"
        private const val DROPDOWN_DIALOG_TAG = "DROPDOWN_DIALOG"

        /**
         * Launches a dialog containing the [values].
         *
         * @param values The values to choose from.
         * @param title The dialog title.
         * @param activity The activity to launch the dialog from.
         * @param callbackId An optional callback value for identifying the caller in [SelectionCallback].
         * Defaults to 0.
         */
        fun <T : Parcelable> launch(
            activity: FragmentActivity,
            title: Message,
            values: List<T>,
            callbackId: Int? = 0,
        ) {
            val dialog = SingleSelectionDialog<T>()
            val bundle = Bundle()
            // Copied into an ArrayList because putParcelableArrayList accepts only that type.
            bundle.putParcelableArrayList(ARG_VALUES_KEY, ArrayList(values))
            bundle.putParcelable(ARG_TITLE_KEY, title)
            // A null id skips the key entirely, which onCreateDialog reads back as 0.
            callbackId?.let { bundle.putInt(ARG_CALLBACK_ID_KEY, it) }
            dialog.arguments = bundle
            // Every instance uses the same tag.
            dialog.showDialogFragment(activity, DROPDOWN_DIALOG_TAG)
        }
    }
}
