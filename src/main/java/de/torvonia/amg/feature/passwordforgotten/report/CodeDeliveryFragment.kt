/*
 * Shows the last step of the password-forgotten flow: a body text and a submit button. A debounced
 * tap on the button asks CodeDeliveryPresenter to close the view and return to the main screen. A
 * flag passed to newInstance is stored in the arguments bundle and read lazily once. When it is
 * true, the body text is replaced with the postbox-from-mail text. Confirming the cancel dialog
 * calls the presenter's finishScreen instead.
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
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter
import de.torvonia.amg.feature.passwordforgotten.R
import app.passwordforgotten.binding.CodeDeliveryBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class CodeDeliveryFragment : CodeDeliveryFragmentHiltBase(), PasswordForgottenPresenter.PasswordForgottenView {

    private val binding: CodeDeliveryBinding by viewBinding(CodeDeliveryBinding::bind)

    @Inject
    lateinit var presenter: CodeDeliveryPresenter

    /**
     * A new MvpFragmentScreen is built on each read. Wrapping the presenter in lazy means the
     * lateinit field is only touched when the screen is used, which is after injection.
     */
    override val screen: MvpFragmentScreen
        get() = MvpFragmentScreen(
            layoutId = R.layout.fragment_code_delivery,
            presenter = lazy { asPresenter(presenter) },
            title = Message.Id(R.string.forgotten_password_header),
            toolbarState = ToolbarState.ToolbarEmpty,
            dialogState = DialogState.DialogConfirmQuestion(onConfirmed = { presenter.finishScreen() }),
            progress = defaultProgress
        )

    private val withoutSecurityQuestionInput: Boolean by lazy {
        // This is false when the fragment was created without arguments, for example by its plain
        // constructor, so the layout's own body text stays.
        arguments?.getBoolean(EXTRA_KEY_WITHOUT_SECURITY_QUESTION) ?: false
    }

    override fun onViewReady() {
        binding.submitButton.setDebouncedClickListener { presenter.submit() }

        if (withoutSecurityQuestionInput) {
            binding.deliveryBody.setText(R.string.password_forgotten_bodytext_delivery_postbox_from_mail)
        }
    }

    override fun getUiState(): FragmentView = screen

    companion object {
        private const val EXTRA_KEY_WITHOUT_SECURITY_QUESTION = "EXTRA_WITHOUT_SECURITY_QUESTION_INPUT"

        fun newInstance(withoutSecurityQuestionInput: Boolean = false) =
            CodeDeliveryFragment().apply {
                arguments = bundleOf(EXTRA_KEY_WITHOUT_SECURITY_QUESTION to withoutSecurityQuestionInput)
            }
    }
}
