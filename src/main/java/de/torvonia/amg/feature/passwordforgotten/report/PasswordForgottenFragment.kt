/*
 * Shows the screen that confirms a password-reset mail and lets the user either finish or say the
 * address is not theirs. newInstance stores the email and optional user data in the arguments,
 * which are read lazily once the view is ready. The body text is filled from the email, and both
 * buttons forward to the injected ReportPresenter. The screen descriptor sets up a confirm dialog
 * that ends in presenter.finishScreen, while close ends the hosting activity.
 */
package de.torvonia.amg.feature.passwordforgotten.report

import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.defaultProgress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.feature.passwordforgotten.R
import app.passwordforgotten.binding.PasswordForgottenBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class PasswordForgottenFragment : PasswordForgottenFragmentHiltBase(), ReportPresenter.ReportView {

    @Inject
    lateinit var presenter: ReportPresenter
    private val binding by viewBinding(PasswordForgottenBinding::bind)

    override fun getUiState(): FragmentView =
        screen

    /**
     * Read from the arguments on first access and cached after that; it is null when the fragment
     * has no arguments, for example when it was not created through newInstance.
     */
    private val emailLazy: String? by lazy { arguments?.getString(EXTRA_EMAIL) }
    private val userDataLazy: PasswordForgottenUserData? by lazy {
        arguments?.getParcelable(
            EXTRA_USER_DATA
        )
    }

    /**
     * This getter builds a new descriptor on each access, and getUiState returns it. Wrapping the
     * presenter in lazy delays asPresenter until the descriptor's presenter is first read, which
     * happens after injection has filled the lateinit field.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_password_forgotten,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.forgotten_password_header),
            toolbarState = ToolbarState.ToolbarSimple(),
            dialogState = DialogState.DialogConfirmQuestion(onConfirmed = { presenter.finishScreen() }),
            progress = defaultProgress
        )

    override fun onViewReady() {
        binding.run {
            // The email is put into the format string of the delivery text, so the user sees which
            // address the mail went to.
            deliveryBody.text = getString(
                R.string.password_forgotten_bodytext_delivery_mail,
                emailLazy
            )
            // Debounced listeners keep a quick double tap from calling the presenter twice.
            submitButton.setDebouncedClickListener { presenter.dismiss() }
            changeMailButton.setDebouncedClickListener { presenter.showNotYourMailDialog(userDataLazy) }
        }
    }

    override fun close() {
        // Safe call: if the fragment is already detached, nothing happens.
        activity?.finish()
    }

    companion object {
        /**
         * userData defaults to null, and that null is stored under its key, so the
         * changeMailButton handler passes null to showNotYourMailDialog.
         */
        fun newInstance(email: String, userData: PasswordForgottenUserData? = null) =
            PasswordForgottenFragment().apply {
                arguments = bundleOf(
                    EXTRA_EMAIL to email,
                    EXTRA_USER_DATA to userData
                )
            }

        private const val EXTRA_EMAIL = "EXTRA_EMAIL"
        private const val EXTRA_USER_DATA = "EXTRA_USER_DATA"
    }
}
