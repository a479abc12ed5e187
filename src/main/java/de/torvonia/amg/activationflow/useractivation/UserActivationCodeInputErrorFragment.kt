/*
 * Error screen of the activation flow, driven by UserActivationPresenter. Confirming its dialog
 * calls resendCode, which sets the session loading flag. The contact button calls unlockUser,
 * which logs out and then finishes the flow with the UNLOCK target. The screen descriptor and the
 * button listener reach the presenter only through lambdas, so the field-injected presenter is
 * read after Hilt has filled it.
 */
package de.torvonia.amg.activationflow.useractivation

import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.ActivationCodeInputErrorBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class UserActivationCodeInputErrorFragment : HiltUserActivationFragment() {
    @Inject lateinit var presenter: UserActivationPresenter

    /**
     * A getter, so each read builds a new descriptor; lazy defers asPresenter until the value is
     * first requested, and progress passes 4 and 4 to createRange.
     */
    override val screen get() =
        MvpFragmentScreen(
            layoutId = R.layout.fragment_registration_user_activation_code_input_error,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_unlock_user),
            progress = 4.createRange(4),
            dialogState =
                DialogState.DialogConfirmQuestion(onConfirmed = { presenter.resendCode() }),
        )

    private val binding by viewBinding(ActivationCodeInputErrorBinding::bind)

    override fun onViewReady() {
        super.onViewReady()

        binding.contactAokButton.setDebouncedClickListener { presenter.unlockUser() }
    }

    companion object {
        fun createFragment() = UserActivationCodeInputErrorFragment()
    }
}
