/*
 * Letter screen of the activation flow, implementing SentByLetterView, the view type that
 * SentByLetterPresenter is parameterized with. Its submit button calls continueToNextStep, which
 * moves on to user activation through the navigator. Confirming its dialog calls resendCode, which
 * sets the session loading flag. Like the error screen, it builds its descriptor in a getter and
 * wraps the presenter in lazy.
 */
package de.torvonia.amg.activationflow.useractivation

import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.ActivationCodeSentByLetterBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class UserActivationCodeSentByLetterFragment :
    HiltUserCodeSentByLetterFragment(),
    SentByLetterPresenter.SentByLetterView {
    /**
     * Read only inside lambdas, after Hilt has injected this lateinit field.
     */
    @Inject lateinit var presenter: SentByLetterPresenter

    override val screen get() =
        MvpFragmentScreen(
            layoutId = R.layout.fragment_user_activation_code_sent_by_letter,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_identify_user),
            progress = 1.createRange(4),
            dialogState =
                DialogState.DialogConfirmQuestion(onConfirmed = { presenter.resendCode() }),
        )

    private val binding by viewBinding(ActivationCodeSentByLetterBinding::bind)

    override fun onViewReady() {
        super.onViewReady()

        binding.submitButton.setDebouncedClickListener { presenter.continueToNextStep() }
    }

    companion object {
        fun createFragment() = UserActivationCodeSentByLetterFragment()
    }
}
