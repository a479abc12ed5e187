/*
 * Shows a feedback form in either a regular or an accessibility variant, chosen by the fragment
 * arguments. onViewReady wires the text and e-mail watchers and the send button to
 * FeedbackViewModel. It then renders each uiState into the send button and the character count.
 * View model events come back through the FeedbackCallbacks methods, which show or clear the
 * error, show snackbars, and close the activity. The arguments are read lazily, so newInstance
 * must set them before the view model or the UI state is first used.
 */
package de.torvonia.amg.feedback

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.linkifyEmail
import de.torvonia.amg.base.core.extensions.linkifyPhone
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.makeSuccessSnackbar
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setMaxLength
import de.torvonia.amg.base.core.extensions.setTextWatchers
import de.torvonia.amg.base.core.extensions.setTouchActionAll
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import app.feedback.databinding.FragmentFeedbackBinding
import de.torvonia.common.core.android.Message
import ui.message.ErrorNotice
import org.koin.core.parameter.parametersOf

class FeedbackFragment : MvvmFragment(), FeedbackCallbacks {

    /**
     * Falls back to the regular form when there are no arguments or the key is absent.
     */
    private val axFeedback by lazy {
        arguments?.getBoolean(AX_FEEDBACK_EXTRA, false) ?: false
    }

    /**
     * Defaults to true. newInstance may store null under this key, and getBoolean then returns
     * this default.
     */
    private val navigateToDashboard by lazy {
        arguments?.getBoolean(NAVIGATE_TO_DASHBOARD_EXTRA, true) ?: true
    }

    /**
     * The view model is built with navigateToDashboard, so creating it forces the lazy argument
     * read.
     */
    private val feedbackViewModel by provideKoinViewModel<FeedbackViewModel>(parameters = {
        parametersOf(navigateToDashboard)
    })

    private val binding by viewBinding(FragmentFeedbackBinding::bind)

    companion object {
        // remainingCharacters equal to this value means the feedback text is empty, and
        // renderState relies on that comparison.
        const val MAX_FEEDBACK_LENGTH = 15000
        const val AX_FEEDBACK_EXTRA = "EXTRA_IS_AX_FEEDBACK"
        const val NAVIGATE_TO_DASHBOARD_EXTRA = "EXTRA_NAVIGATE_TO_DASHBOARD"

        // Passing null for navigateToDashboard puts null in the bundle, which is later read back
        // as true.
        fun newInstance(startAxFeedback: Boolean = false, navigateToDashboard: Boolean?) = FeedbackFragment().apply {
            arguments =
                bundleOf(
                    AX_FEEDBACK_EXTRA to startAxFeedback,
                    NAVIGATE_TO_DASHBOARD_EXTRA to navigateToDashboard
                )
        }
    }

    /**
     * Caps the text length and builds its spoken description, then switches the explanation, the
     * hint and the contact button by variant.
     */
    private fun setupFeedbackTextField() {
        with(binding) {
            feedbackText.apply {
                setMaxLength(MAX_FEEDBACK_LENGTH)

                with(AccessibilityUtils) {
                    // Produces "title - required. hint", where the hint depends on axFeedback.
                    this@apply.setDescription(
                        getString(R.string.accessibility_feedback_title)
                            .concat(" - ")
                            .concat(getString(R.string.required_field))
                            .concat(". ")
                            .concat(getString(if (axFeedback) R.string.accessibility_feedback_ax_hint else R.string.accessibility_feedback_hint))
                    )
                }
            }
            if (axFeedback) {
                feedbackDescription.text = getString(R.string.accessibility_feedback_explanation)
                feedbackText.hint = getString(R.string.accessibility_feedback_ax_hint)
                // Only the accessibility variant shows this contact button. Phone numbers and
                // e-mail addresses in it become links, with no underline.
                with(binding.feedbackAddressButton) {
                    linkifyPhone()
                    linkifyEmail()
                    setLinkTextColor(ContextCompat.getColor(requireContext(), R.color.element_color_interactive_elements))
                    paint.isUnderlineText = false
                    isVisible = true
                }
            } else {
                feedbackDescription.text = getString(R.string.feedback_regular_explanation)
                feedbackText.hint = getString(R.string.accessibility_feedback_hint)
                feedbackAddressButton.isGone = true
            }
        }
    }

    /**
     * Runs on every uiState emission and recomputes both the enabled flag and the spoken reason.
     */
    private fun renderState(state: FeedbackState) {
        with(binding) {
            sendButton.setLoading(state.showProgress, ProgressButton.ButtonType.SENDING)
            // Sending needs some feedback text, an e-mail, a connection and no request in progress
            sendButton.isEnabled = state.remainingCharacters != MAX_FEEDBACK_LENGTH
                    && state.isOnline
                    && !state.showProgress
                    && state.email.isNullOrEmpty().not()

            // Picks what the send button announces. Offline is checked first. If text and e-mail
            // are both present, the case falls to UnknownError. Otherwise input is missing. For
            // example, online with empty text gives CustomError.
            val error = when {
                !state.isOnline -> {
                    ErrorNotice.OfflineError
                }

                state.remainingCharacters != MAX_FEEDBACK_LENGTH
                        && state.email.isNullOrEmpty().not() -> {
                    ErrorNotice.UnknownError
                }

                else -> {
                    ErrorNotice.CustomError(
                        Message.Id(R.string.accessibility_input_missing)
                    )
                }
            }
            with(AccessibilityUtils) {
                sendButton.setButtonDescription(
                    error,
                    R.string.accessibility_feedback_send
                )
            }
            // The resource is a format pattern filled with the remaining count, for example 15000
            // while the field is empty.
            val remainingCharacters = getString(R.string.remaining_characters)
            characterCount.text = String.format(remainingCharacters, state.remainingCharacters)
        }
    }

    /**
     * Dismissal finishes the whole host activity, not just this fragment.
     */
    override fun onDismiss() {
        activity?.finish()
    }

    /**
     * The accessibility variant gets a clickable toolbar that cancels and no close dialog. The
     * regular variant routes closing through onCloseRequested.
     */
    override fun getUiState(): FragmentScreen = FragmentScreen(
        layoutId = R.layout.fragment_feedback,
        title = if (axFeedback) Message.Id(R.string.accessibility_feedback_item) else Message.Id(R.string.feedback_header),
        toolbarState = if (axFeedback) ToolbarState.ToolbarWithClick { feedbackViewModel.onCancel() } else ToolbarState.ToolbarEmpty,
        dialogState = if (axFeedback) DialogState.DialogClosed else DialogState.DialogAction {
            feedbackViewModel.onCloseRequested()
        },
        showBottomNavigation = false,
    )

    /**
     * Shows the message below the form and puts an error icon on the e-mail field. onCancelled
     * undoes both.
     */
    override fun showErrorMessage(message: Message) {
        with(binding) {
            feedbackError.isVisible = true
            feedbackError.text = message.get(requireContext())
            feedbackMail.setEndIcon(
                R.drawable.ic_outlined_error,
                iconTintId = R.color.text_color_error_text
            )
        }
    }

    /**
     * Clearing the text fires the text watcher, so the view model sees empty feedback. Going back
     * waits until the success snackbar is dismissed.
     */
    override fun onSent() {
        binding.feedbackText.text?.clear()
        view?.makeSuccessSnackbar(
            Message.Id(R.string.accessibility_feedback_success_message),
            0
        )
            ?.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    feedbackViewModel.onBackPressed()
                }
            })
            ?.show()
    }

    override fun showSuccessMessage(message: Message) {
        view?.makeErrorSnackbar(message, 0)?.show()
    }

    /**
     * Hides and empties the error text and removes the e-mail field's end icon.
     */
    override fun onCancelled() {
        with(binding) {
            feedbackError.isGone = true
            feedbackError.text = ""
            feedbackMail.setEndIcon(null)
        }
    }

    /**
     * Variant-dependent setup comes first, then listeners, then observers, so the first rendered
     * state finds the views already configured.
     */
    override fun onViewReady() {
        if (axFeedback) {
            resetNavigationIcon()
        }
        setupFeedbackTextField()
        binding.feedbackHeader.contentDescription = getString(R.string.accessibility_feedback_title)
            .concat(". ")
            .concat(getString(R.string.headline))
        with(binding) {
            sendButton.setDebouncedClickListener {
                // Both fields are read at click time. axFeedback is passed so the view model knows
                // which variant sent the feedback.
                feedbackViewModel.sendFeedback(
                    feedbackMail.text.toString(), feedbackText.text.toString(), axFeedback
                )
            }
            with(AccessibilityUtils) {
                sendButton.setRoleDescription(R.string.button)
            }
            with(AccessibilityUtils) { feedbackText.setMaxLength(MAX_FEEDBACK_LENGTH) }
            // Each edit reports the whole text to the view model, which drives
            // remainingCharacters.
            feedbackText.setTextWatchers(
                afterTextChanged = {
                    feedbackViewModel.onFeedbackTextChanged(feedbackText.text.toString())
                }
            )
            // The e-mail reaches the view model on each change, which renderState needs to enable
            // sending.
            feedbackMail.setTextWatchers(
                onTextChanged = {
                    feedbackViewModel.setEmail(feedbackMail.string)
                }
            )
            // Errors appear through feedbackError and the end icon, not through the input layout's
            // own error.
            feedbackMail.inputLayout.isErrorEnabled = false
            // Warns the user when tap jacking is detected on the input fields
            listOf(feedbackMail, feedbackText).setTouchActionAll {
                showMessage(Message.Id(R.string.tap_jacking_detected))
            }
        }

        feedbackViewModel.uiState.observeNonNull(this) {
            renderState(it)
        }
        // This fragment is passed as the observer of the view model's events.
        feedbackViewModel.events.observe(this, this)
    }
}
