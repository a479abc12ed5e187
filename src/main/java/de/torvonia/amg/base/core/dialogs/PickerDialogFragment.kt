package de.torvonia.amg.base.core.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogScreen
import de.torvonia.amg.base.core.R
import app.ui.databinding.FragmentPickerDialogBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.common.core.android.Message

/**
 * Generic dialog for value picking out of presented list of provided value Objects.
 * The `ValueSelectedListener` is looked up from the parent fragment, target fragment, activity,
 * context or another fragment of the activity.
 * Handy Launcher takes care of the argument injection.
 */
class PickerDialogFragment<T : Parcelable> : BaseDialogFragment() {
  /** View binding for this dialog. */
  private val binding: FragmentPickerDialogBinding by
    viewBinding(FragmentPickerDialogBinding::bind)

  /**
   * Stays null when no candidate implements the listener; the OK button then only dismisses.
   */
  private var listener: ValueSelectedListener? = null

  /** Reference to supplied values used for picker. */
  private var values: List<T> = emptyList()

  /** Implemented by the caller to receive the picked value. */
  fun interface ValueSelectedListener {
    // The value arrives as Parcelable rather than T, so the receiver must cast it back to the type
    // it passed in.
    fun onValueSelected(value: Parcelable, callbackId: Int)
  }

  /** Id passed back to the listener together with the picked value. */
  private var callbackId = 0

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // Fallback: another fragment of the activity that implements the listener
    val otherFragment =
      activity?.supportFragmentManager?.fragments?.firstOrNull {
        it is ValueSelectedListener && it != this
      }
    listener =
      parentFragment as? ValueSelectedListener
        ?: targetFragment as? ValueSelectedListener
        ?: activity as? ValueSelectedListener
        ?: this.context as? ValueSelectedListener
        ?: otherFragment as? ValueSelectedListener
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Falls back to 0, the same default that show() uses.
    callbackId = arguments?.getInt(CALLBACK_ID_KEY, 0) ?: 0
    return super.onCreateDialog(savedInstanceState)
  }

  override fun setupViews() {
    binding.okButton.setDebouncedClickListener { // Use selected Object "T" on click
      // The picker value is an index into values, because minValue is 0 and the entries match the
      // list order.
      listener?.onValueSelected(values[binding.valuePicker.value], callbackId)
      dismiss()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Title and values are required and throw when missing; the preselected value is optional.
    val title =
      arguments?.getParcelable<Message>(TITLE_KEY)
        ?: throw IllegalStateException("Argument $TITLE_KEY not provided.")
    val preselectedValue: Parcelable? = arguments?.getParcelable(PRESELECTED_VALUE_KEY)
    values =
      arguments?.getParcelableArrayList<T>(VALUES_KEY)?.toList()
        ?: throw IllegalStateException("Argument $VALUES_KEY not provided.")

    // Consume all touch events on the dialog's root view.
    view.setOnTouchListener { _, _ -> true }

    setupPicker(values, preselectedValue)

    binding.pickerDialogTitle.text = title.get(requireContext())
  }

  private fun setupPicker(valuesList: List<T>, preselectedValue: Parcelable?) {
    // Matching uses toString() on both sides. A null preselectedValue compares as "null", and no
    // match gives -1.
    val preselectedItemIndex = valuesList.indexOfFirst { it.toString() == preselectedValue.toString() }

    binding.valuePicker.apply {
      minValue = 0
      maxValue = valuesList.size - 1
      displayedValues = valuesList.map { it.toString() }.toTypedArray()
      // A missing match (-1) clamps to the first item.
      value = preselectedItemIndex.coerceAtLeast(0)
      // The wheel stops at both ends instead of wrapping from the last item back to the first.
      wrapSelectorWheel = false
    }
  }

  override fun getDialogConfig(): DialogScreen {
    return DialogScreen(R.layout.fragment_picker_dialog, true)
  }

  companion object Launcher {
    private const val PICKER_DIALOG_TAG = "PICKER_DIALOG"
    private const val PRESELECTED_VALUE_KEY = "ARG_PRESELECTED_VALUE"
    private const val TITLE_KEY = "ARG_TITLE"
    private const val VALUES_KEY = "ARG_VALUES"
    private const val CALLBACK_ID_KEY = "ARG_CALLBACK_ID"

    /**
     * This launcher handles argument injection internally.
     *
     * @param[preselectedValue] Value to preselect, matched against [values] by `toString()`.
     * @param[values] List of values to be iterated through by this picker.<br><b>Values needs to return
     * a valid `toString()`</b>, no checks for this are in place.
     * @param[title] Message displayed as title, everything below the title is the scrollable picker.
     * @param[callbackId] Id passed back to the listener together with the picked value.
     */
    fun <T : Parcelable> show(
      activity: FragmentActivity,
      title: Message = Message.Id(R.string.please_select),
      values: List<T>,
      preselectedValue: Parcelable? = null,
      callbackId: Int = 0
    ) {
      PickerDialogFragment<T>()
        .apply {
          arguments =
            Bundle().apply {
              putParcelable(TITLE_KEY, title)
              // Copied into an ArrayList because putParcelableArrayList only accepts ArrayList.
              putParcelableArrayList(VALUES_KEY, ArrayList(values))
              putParcelable(PRESELECTED_VALUE_KEY, preselectedValue)
              putInt(CALLBACK_ID_KEY, callbackId)
            }
        }
        .showDialogFragment(activity, PICKER_DIALOG_TAG)
    }
  }
}
