/*
 * Shows the last registration step and leaves the flow for login. The fragment is a passive view:
 * the continue button and the screen's dialog action both call presenter.onContinue. That call
 * opens login and then asks this view to close, which finishes the hosting activity. Hardware back
 * is disabled, so continuing is the only way off this screen.
 */
package de.torvonia.amg.registration.flow.success

import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.databinding.FragmentRegistrationMailConfirmBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class RegistrationMailConfirmFragment : MailConfirmBaseFragment(), RegistrationMailConfirmPresenter.MailConfirmView {

    @Inject
    lateinit var presenter: RegistrationMailConfirmPresenter

    private val binding by viewBinding(FragmentRegistrationMailConfirmBinding::bind)

    /**
     * The screen config is rebuilt on every read of this getter. 7.createRange(7) marks this as
     * the last step of the seven counted by the terms screen's 1.createRange(7).
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            R.layout.fragment_registration_mail_confirm,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.registration_header),
            progress = 7.createRange(7),
            dialogState = DialogState.DialogAction(
                onClick = { presenter.onContinue() }
            ),
            onHardwareBackPressed = HardwareBackAction.BackDisabled
        )

    /**
     * The button is wired here, when the view is ready, and triggers the same presenter path as
     * the dialog action.
     */
    override fun onViewReady() {
        binding.continueButton.setDebouncedClickListener {
            presenter.onContinue()
        }
    }

    /**
     * activity is null once the fragment is detached, and the safe call then does nothing instead
     * of throwing.
     */
    override fun close() {
        activity?.finish()
    }

    companion object {
        fun create() = RegistrationMailConfirmFragment()
    }
}
