/*
 * Shows the feedback prompt as a dialog and passes the user's button presses to
 * FeedbackDialogViewModel, which is scoped to the activity. The view model's events are observed
 * by this fragment, which implements FeedbackDialogNavigator to act on them. On attach it looks up
 * a FeedbackDialogListener host to tell about dismissal, and it drops that reference on detach.
 * The navigateToDashboard flag is set by the launcher and forwarded to FeedbackActivity when the
 * full feedback screen is opened.
 */
package de.torvonia.amg.feedback.dialog

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.ViewModelFragment
import de.torvonia.amg.base.mvvm.extensions.observeOnceNonNull
import de.torvonia.amg.feedback.FeedbackActivity
import de.torvonia.amg.feedback.R
import app.feedback.databinding.DialogFeedbackBinding
import app.dialogs.DialogScreen
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedbackDialogFragment : ViewModelFragment(), FeedbackDialogNavigator {

    companion object launcher {

        private const val TAG = "FEEDBACK_DIALOG"

        /**
         * Sets the flag on the new fragment before show, so it is in place once the dialog's
         * lifecycle starts, then adds the dialog under TAG.
         */
        fun show(activity: FragmentActivity, navigateToDashboard: Boolean) {
            FeedbackDialogFragment().also { fragment ->
                fragment.navigateToDashboard = navigateToDashboard
                fragment.show(activity.supportFragmentManager, TAG)
            }
        }
    }

    private var listener: FeedbackDialogListener? = null
    private var navigateToDashboard: Boolean by FragmentArgumentDelegate()
    private val binding by viewBinding(DialogFeedbackBinding::bind)

    override fun getDialogConfig(): DialogScreen = DialogScreen(R.layout.dialog_feedback)

    /**
     * Because the owner is the hosting activity, the same instance is shared with anything else in
     * that activity that asks for it; initialize() runs once, on first access.
     */
    private val viewModel: FeedbackDialogViewModel by lazy {
        getViewModel<FeedbackDialogViewModel>(ownerProducer = { requireActivity() }).apply { initialize() }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is computed even when an earlier source matches, and it skips this fragment so the
        // dialog never picks itself.
        val fragmentFromManager = activity
            ?.supportFragmentManager
            ?.fragments
            ?.firstOrNull { fragment -> fragment is FeedbackDialogListener && fragment != this }

        // Sources are tried in this order: parent fragment, target fragment, activity, context,
        // then another fragment in the activity; the listener stays null if none of them match.
        listener = parentFragment as? FeedbackDialogListener
            ?: targetFragment as? FeedbackDialogListener
            ?: activity as? FeedbackDialogListener
            ?: this.context as? FeedbackDialogListener
            ?: fragmentFromManager as? FeedbackDialogListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewModel here triggers the lazy block, so initialize() runs before
        // onInitialized().
        viewModel.onInitialized()
    }

    override fun onDetach() {
        // After detach, dismissal notices are dropped instead of reaching a stale host.
        listener = null
        super.onDetach()
    }

    override fun notifyFeedbackDismissed() {
        listener?.onFeedbackDialogDismissed()
    }

    override fun openFeedbackScreen() {
        // isAxFeedback is always false from this dialog.
        FeedbackActivity.start(
            context = requireContext(),
            isAxFeedback = false,
            navigateToDashboard = navigateToDashboard
        )
    }

    override fun setupViews() {
        with(binding) {
            message.text = getString(R.string.feedback_intro_text)
            feedbackYesButton.setDebouncedClickListener { viewModel.onNegativeAction() }
            feedbackNoButton.setDebouncedClickListener { viewModel.onPositiveAction() }
            feedbackLaterButton.setDebouncedClickListener { viewModel.onShown() }
        }
        // Only the later button takes its label from state, and its role description is set
        // alongside it.
        viewModel.getMutableState().observeOnceNonNull(this) { state ->
            with(binding) {
                feedbackLaterButton.text = state.laterButtonText
                with(AccessibilityUtils) {
                    feedbackLaterButton.setRoleDescription(R.string.button)
                }
            }
        }
        // The fragment itself observes the events, bound to its own lifecycle.
        viewModel.getEvents().observe(this, this)
    }

    override fun close() {
        dismiss()
    }
}
