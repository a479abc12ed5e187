package de.torvonia.amg.base.core.dialogs

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogScreen
import de.torvonia.amg.base.core.R
import app.ui.databinding.DialogInfoBinding
import de.torvonia.amg.base.core.extensions.hide
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setSelectableForeground
import de.torvonia.amg.base.core.extensions.setTintedDrawable
import de.torvonia.amg.base.core.model.InformationDialogData
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding

/** Dialog to present some information and simple actions (e.g. closing the dialog). */
class InformationDialogFragment : BaseDialogFragment() {
  /** View binding for this dialog. */
  private val binding: DialogInfoBinding by viewBinding(DialogInfoBinding::bind)

  /** Bundled dialog data. */
  private val dialogData: InformationDialogData? by lazy {
    // Null when the fragment was not created through show(); every field below then falls back to
    // its default.
    arguments?.getParcelable(DIALOG_DATA_KEY)
  }

  private var listener: SubmitListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Fallback: another fragment of the activity that implements the listener
    val otherFragment =
      activity?.supportFragmentManager?.fragments?.firstOrNull {
        it is SubmitListener && it != this
      }
    // The first match wins, in this order: parent, target, activity, context, then any other
    // fragment. If nothing implements the listener, it stays null and submit only dismisses.
    listener =
      parentFragment as? SubmitListener
        ?: targetFragment as? SubmitListener
        ?: activity as? SubmitListener
        ?: this.context as? SubmitListener
        ?: otherFragment as? SubmitListener
  }

  override fun setupViews() {
    // Connect close button to dismissing dialog without any OK callbacks
    binding.infoClose.setDebouncedClickListener { dismiss() }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Exclude the dialog window's decor view itself from accessibility.
    dialog?.window?.decorView?.importantForAccessibility =
      View.IMPORTANT_FOR_ACCESSIBILITY_NO

    // -1 is the same default that show() uses for callbackId.
    val callbackId = dialogData?.callbackId ?: -1
    binding.infoTitle.text = dialogData?.title ?: ""
    // The title view is hidden for both a null and an empty title, so no blank line is left.
    binding.infoTitle.isVisible = !dialogData?.title.isNullOrEmpty()
    binding.infoText.text = dialogData?.text ?: ""
    with(AccessibilityUtils) {
      // Screen readers get axText when it is set, otherwise the same text that is shown.
      binding.infoText.setDescription(dialogData?.axText ?: dialogData?.text ?: "")
    }

    dialogData?.icon?.let { icon ->
      binding.infoIcon.setTintedDrawable(icon, dialogData?.tintColorId)
    }

    // Without dialog data the dialog stays cancelable.
    isCancelable = dialogData?.cancelable ?: true

    // The close button shows unless withCloseButton is explicitly false, so it also shows when
    // there is no data.
    binding.infoClose.isVisible = dialogData?.withCloseButton != false

    dialogData?.submitButtonText?.let { submitButtonText ->
      binding.submitButton.apply {
        isVisible = true
        text = getString(submitButtonText)
        contentDescription = getString(submitButtonText)
        setSelectableForeground()
        setDebouncedClickListener {
          // The listener is notified before dismissing. It always gets a non-null link, an empty
          // string when none was given.
          listener?.onSubmit(dialogData?.submitButtonLink ?: "", callbackId)
          dismiss()
          binding.submitButton.hide()
        }
      }
    }
  }

  override fun getDialogConfig(): DialogScreen {
    return DialogScreen(R.layout.dialog_info, true, true)
  }

  interface SubmitListener {
    /**
     * From this dialog, link is never null; callbackId is the value passed to show(), -1 by
     * default.
     */
    fun onSubmit(link: String?, callbackId: Int)
  }

  companion object Launcher {
    private const val INFORMATION_DIALOG_TAG = "INFORMATION_DIALOG_TAG"
    private const val DIALOG_DATA_KEY = "DIALOG_DATA"

    /**
     * Launcher to present a simple information dialog.
     *
     * @param[title] Title to display. If `null`, no title will be shown.
     * @param[text] Message to display beneath the title. If `null`, no message will be shown.
     * @param[icon] Icon to display. Has to be tinted to one color. Defaults to a "?" symbol.
     * @param[tintColorId] `ColorRes` used to tint [icon].
     * @param[cancelable] Whether the dialog can be dismissed. Defaults to `true`.
     * @param[withCloseButton] Whether the dialog should have a "close" button. Defaults to `true`.
     * @param[submitButtonText] If provided, a submit button will be added to the dialog that
     *   dismisses the dialog when clicked and notifies the [SubmitListener].
     * @param[submitButtonLink] Link passed to the [SubmitListener] when the [submitButtonText]
     *   button is clicked. If `null`, an empty string is passed. Only applies if
     *   [submitButtonText] is provided.
     */
    fun show(
      activity: FragmentActivity,
      title: String? = null,
      text: String? = null,
      axText: String? = null,
      @DrawableRes icon: Int? = R.drawable.ic_filled_questionmark,
      @ColorRes tintColorId: Int? = R.color.element_color_interactive_elements,
      cancelable: Boolean = true,
      withCloseButton: Boolean = true,
      @StringRes submitButtonText: Int? = null,
      submitButtonLink: String? = null,
      callbackId: Int = -1
    ) {
      InformationDialogFragment()
        .apply {
          arguments =
            bundleOf(
              DIALOG_DATA_KEY to
                InformationDialogData(
                  title,
                  text,
                  axText,
                  icon,
                  tintColorId,
                  cancelable,
                  withCloseButton,
                  submitButtonText,
                  submitButtonLink,
                  callbackId
                )
            )
        }
        .showDialogFragment(activity, INFORMATION_DIALOG_TAG)
    }
  }
}
