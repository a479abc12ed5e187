/*
 * Hosts the change-password Compose screen and serves as the ChangePasswordView that the view
 * model drives. The view model lives in the activity's ViewModelStore and is bound and initialized
 * on first access. From onViewReady, its viewBroadcaster calls back into this fragment's view
 * methods. When asked to set a password, the fragment opens biometric authentication, and the
 * outcome returns through a fragment result listener to the view model. A successful change is
 * reported with a snackbar whose dismissal triggers the view model's next step.
 */
package de.torvonia.amg.more.settings.password

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.setFragmentResultListener
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.extensions.highlight
import de.torvonia.amg.base.core.extensions.makeErrorSnackbar
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.biometric.BiometricAuthFragment
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.more.R
import de.torvonia.amg.more.settings.password.screen.ChangePasswordScreen
import de.torvonia.amg.more.settings.password.viewmodel.ChangePasswordView
import de.torvonia.amg.more.settings.password.viewmodel.ChangePasswordViewModel
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import app.credentials.Username
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

class ChangePasswordFragment : ComposeFragment(), ChangePasswordView {

    // Activity-scoped view model resolved through Koin, then attached to this fragment.
    @OptIn(KoinInternalApi::class)
    private val viewModel: ChangePasswordViewModel by lazy {
        val scope = getKoinScope()
        val viewModelStore = requireActivity().viewModelStore
        val resolved = resolveViewModel(
            ChangePasswordViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null,
        )
        // The lazy body runs once per fragment instance, so a recreated fragment binds and
        // initializes the same activity-scoped view model again.
        bindViewModel(resolved)
        resolved.initialize()
        resolved
    }

    override fun getUiState(): FragmentView = getScreen()

    @Composable
    override fun SetComposeContent() {
        ChangePasswordScreen().Content()
    }

    override fun getScreen(): ComposeFragmentScreen {
        return ComposeFragmentScreen(
            title = Message.Id(R.string.change_password_title),
            backButton = ToolbarState.ToolbarWithClick(
                onClick = {
                    viewModel.onCancelClick()
                },
            ),
        )
    }

    override fun close() {
        // Finishes the whole host activity rather than removing only this fragment.
        activity?.finish()
    }

    override fun dismissKeyboard() {
        popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener fires only for results set under this same key; if the bundle lacks the
        // parcelable key, getParcelable yields null, and that null is still forwarded to the view
        // model.
        setFragmentResultListener("BiometricFragmentResultKey") { _, bundle ->
            val result = bundle.getParcelable<BiometricResult>("BiometricFragmentResultBundleKey")
            viewModel.onBiometricResult(result)
        }
    }

    override fun resetFields() {
        view
            ?.makeErrorSnackbar(
                Message.Id(R.string.change_password_successful),
                0
            )
            ?.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(snackbar: Snackbar?, event: Int) {
                    // Skips the follow-up call once the fragment's state has been saved, so it is
                    // not made after onSaveInstanceState.
                    if (!isStateSaved) {
                        viewModel.dismissKeyboard()
                    }
                }
            })
            ?.show()
    }

    override fun setPasswordField(password: Password, refill: Boolean) {
        // The refill flag is not used; the password goes to the activity's biometric fragment,
        // whose outcome arrives through the listener registered in onViewCreated.
        BiometricAuthFragment.LOCATOR.getOrCreate(requireActivity())
            .showAuthentication(
                password = password,
                confirmRes = R.string.biometrics_authenticate_confirm,
            )
    }

    override fun showMessage(username: Username) {
        // Inserts the username into the formatted text and then highlights that same substring
        // before the view model shows it in the forgot-password dialog.
        val messageText = getString(
            R.string.passwort_forgotten_text,
            username.asString()
        ).highlight(
            text = username.asString(),
            context = requireContext()
        )
        viewModel.showForgotPasswordDialog(Message.Text(messageText))
    }

    override fun onViewReady() {
        // Passes this fragment both as the lifecycle owner and as the ChangePasswordView that
        // receives the broadcast calls.
        viewModel.viewBroadcaster.observe(this, this)
    }

    companion object {
        fun newInstance() = ChangePasswordFragment()
    }
}
