/*
 * Shows a dialog listing Parcelable values and reports the one the user taps. The create factory
 * packs the title, values, optional preselection and callback id into the arguments and shows the
 * fragment. onAttach then finds a SelectionListener, onCreateDialog builds the
 * CategorySelectionAdapter from the arguments, and onViewCreated attaches it to the list and sets
 * the title. The adapter receives this dialog, so a tap comes back through onItemSelected, which
 * forwards the value with the callback id and dismisses the dialog.
 */
package de.torvonia.amg.base.core.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.R
import app.ui.databinding.FragmentCategorySelectionDialogBinding
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.common.core.android.Message
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogScreen

class CategorySelectionDialog<T : Parcelable> : BaseDialogFragment(),
    ItemSelectionAdapter.SelectionListener<T> {

    companion object Factory {

        private const val TITLE_KEY = "ARG_TITLE"
        private const val VALUES_KEY = "ARG_VALUES"
        private const val PRESELECTED_VALUE_KEY = "ARG_PRESELECTED_VALUE"
        private const val CALLBACK_ID_KEY = "ARG_CALLBACK_ID"
        private const val TAG = "CATEGORY_SELECTION_DIALOG"

        /**
         * Always returns true, so every touch on the dialog's root view counts as handled and is
         * not passed on to other views.
         */
        private fun consumeTouch(view: View, event: MotionEvent): Boolean {
            return true
        }

        /**
         * Values are copied into an ArrayList because putParcelableArrayList takes one. A null
         * callbackId stores no key, so onCreateDialog later reads the default 0, the same value
         * the default argument gives. The fragment is shown before it is returned.
         */
        fun <T : Parcelable> create(
            activity: FragmentActivity,
            title: Message,
            values: List<T>,
            preselectedValue: Parcelable? = null,
            callbackId: Int? = 0
        ): BaseDialogFragment {

            val fragment = CategorySelectionDialog<T>()

            val args = Bundle()
            args.putParcelable(TITLE_KEY, title)
            args.putParcelableArrayList(VALUES_KEY, ArrayList(values))
            args.putParcelable(PRESELECTED_VALUE_KEY, preselectedValue)

            if (callbackId != null) {
                args.putInt(CALLBACK_ID_KEY, callbackId)
            }

            fragment.arguments = args

            fragment.showDialogFragment(activity, TAG)
            return fragment
        }
    }

    interface SelectionListener {

        fun notifySelected(
            value: Parcelable,
            callbackId: Int
        )
    }

    private val binding by viewBinding(FragmentCategorySelectionDialogBinding::bind)

    /**
     * Built in onCreateDialog and attached to the list in onViewCreated; it is null before that.
     */
    private var adapter: CategorySelectionAdapter<T>? = null

    private var callbackId: Int = 0

    private var listener: SelectionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The first match wins, in this order: parent fragment, target fragment, activity,
        // context, then the first other fragment of the activity's fragment manager that
        // implements SelectionListener. With no match the listener stays null, and selections are
        // only logged.
        val fragments = activity?.supportFragmentManager?.fragments
        val selectionListener = when {
            parentFragment is SelectionListener -> parentFragment
            targetFragment is SelectionListener -> targetFragment
            activity is SelectionListener -> activity
            this.context is SelectionListener -> this.context
            fragments != null && fragments.isNotEmpty() -> {
                var returnValue: SelectionListener? = null

                for (fragment in fragments) {
                    if (fragment is SelectionListener && fragment != this) {
                        returnValue = fragment
                        break
                    }
                }

                returnValue
            }
            else -> null
        }

        listener = selectionListener as? SelectionListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var hasArgumentsSet = false

        // The adapter is built from the arguments here so that it exists when onViewCreated
        // attaches it. An empty values list still passes; only a missing list throws below.
        arguments?.let { args ->

            val incomingValues = args.getParcelableArrayList<T>(VALUES_KEY)

            if (incomingValues != null) {

                // A missing preselection gives null, which is handed to the adapter as it is.
                val preselectedValue: T? = arguments?.getParcelable(PRESELECTED_VALUE_KEY)

                callbackId = arguments?.getInt(CALLBACK_ID_KEY, 0) ?: 0

                adapter =
                    CategorySelectionAdapter(
                        incomingValues,
                        preselectedValue,
                        this
                    )

                hasArgumentsSet = true
            }
        }

        if (!hasArgumentsSet) {
            throw IllegalStateException("Argument $VALUES_KEY not provided.")
        }

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Hands the dialog's layout resource to the base class through DialogScreen.
     */
    override fun getDialogConfig(): DialogScreen = DialogScreen(
        R.layout.fragment_category_selection_dialog,
        true,
        true
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setOnTouchListener { touchedView, event -> consumeTouch(touchedView, event) }
        // A missing title throws here, after the touch listener is set but before the list is
        // wired.
        val title: Message? = arguments?.getParcelable(TITLE_KEY)

        if (title == null) {
            throw IllegalStateException("Argument $TITLE_KEY not provided.")
        }

        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.title.text = title.get(requireContext())
    }

    /**
     * Receives the tapped item through the listener interface the adapter was given. The dialog
     * closes whether or not a listener was found.
     */
    override fun onItemSelected(selectedItem: T) {
        if (listener != null) {
            listener?.notifySelected(selectedItem, callbackId)
        } else {
            AppLogger.w("No callback found.")
        }

        close()
    }

    private fun close() {
        dialog?.dismiss()
    }
}
