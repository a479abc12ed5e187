/*
 * Shows the new security question and answer for a final check and sends them when the submit
 * button is tapped. The pair travels in the fragment arguments set by newInstance, and both
 * onResume and the click handler read it back before passing it to the presenter. The presenter
 * then drives this view through the callbacks below, switching the loading states, clearing focus
 * and finally opening the questions overview.
 */
package de.torvonia.amg.more.settings.securityquestion

import android.os.Bundle
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.base.mvp.MvpScreen
import de.torvonia.amg.more.R
import de.torvonia.amg.more.databinding.FragmentMoreSecurityQuestionSubmitBinding
import de.torvonia.common.core.android.Message
import org.koin.android.ext.android.get

class SecurityQuestionSubmitFragment :
    SecurityQuestionBaseFragment(),
    SecurityQuestionSubmitPresenter.SecurityQuestionSubmitView {

    /**
     * Created once per fragment instance, with the repository resolved from Koin, so the same
     * presenter serves each view this fragment creates.
     */
    private val presenter = SecurityQuestionSubmitPresenter(get())
    private val binding by viewBinding(FragmentMoreSecurityQuestionSubmitBinding::bind)

    override val screen: MvpScreen
        get() = getScreen()

    /**
     * Both the toolbar click and the confirm dialog act on currentPresenter only when it is a
     * SecurityQuestionPresenter; otherwise the cast yields null and nothing happens.
     */
    fun getScreen() = MvpFragmentScreen(
        layoutId = R.layout.fragment_more_security_question_submit,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(R.string.more_security_question_title),
        progress = Progress(66),
        toolbarState = ToolbarState.ToolbarWithClick {
            (currentPresenter as? SecurityQuestionPresenter<*>)?.onViewAttached()
        },
        dialogState = DialogState.DialogConfirmQuestion {
            (currentPresenter as? SecurityQuestionPresenter<*>)?.submitAnswer()
        },
        showBottomNavigation = false
    )

    override fun onViewReady() {
        binding.submitButton.setDebouncedClickListener {
            // A missing arguments bundle or key gives an empty string, so the presenter never
            // receives null.
            val question = arguments?.getString(EXTRA_QUESTION, "") ?: ""
            val answer = arguments?.getString(EXTRA_ANSWER, "") ?: ""
            presenter.submit(question, answer)
        }
    }

    override fun showAnswerText(text: String) = binding.answerText.setText(text)

    override fun showQuestionText(text: String) = binding.questionText.setText(text)

    override fun setLoading(loading: Boolean) {
        // The LoadingNavigator is looked up from Koin on each call instead of being held in a
        // field.
        get<LoadingNavigator>().setLoading(loading)
    }

    override fun setSubmitLoading(loading: Boolean) {
        binding.submitButton.setLoading(
            loading = loading,
            buttonType = ProgressButton.ButtonType.SENDING
        )
    }

    override fun clearInputFocus() {
        // Whatever view currently holds input focus releases it; this screen stays on top.
        activity?.currentFocus?.clearFocus()
    }

    override fun navigateToSuccess() = navigator.openQuestionsOverview()

    companion object {

        private const val EXTRA_QUESTION = "EXTRA_QUESTION"
        private const val EXTRA_ANSWER = "EXTRA_ANSWER"

        // The question and answer are stored under the private keys that onResume and the submit
        // click read.
        fun newInstance(question: String, answer: String) =
            SecurityQuestionSubmitFragment().apply {
                val args = Bundle().apply {
                    putString(EXTRA_QUESTION, question)
                    putString(EXTRA_ANSWER, answer)
                }

                arguments = args
            }
    }

    override fun onResume() {
        super.onResume()
        val question = arguments?.getString(EXTRA_QUESTION, "") ?: ""
        val answer = arguments?.getString(EXTRA_ANSWER, "") ?: ""
        // This runs on every resume, so coming back to the screen starts network observation again
        // and reloads the stored question.
        presenter.initialize(question, answer)
    }
}
