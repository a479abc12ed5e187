/*
 * Shows the success screen of the password-forgotten flow, whose only action is a submit button.
 * Hilt injects the presenter, and `screen` wraps it in a lazy so the injected field is read only
 * when the presenter is first requested. Once the view is created, the button is enabled. Each
 * click goes to the presenter, which navigates back to main and closes this screen.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.defaultProgress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenResources
import app.passwordforgotten.binding.FragmentSuccessBinding
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class PasswordChangeSuccessFragment : PasswordForgottenSuccessFragmentBase(),
  PasswordForgottenPresenter.PasswordForgottenView {

  private val binding by viewBinding(FragmentSuccessBinding::bind)

  @Inject
  lateinit var presenter: PasswordChangeSuccessPresenter

  /**
   * Returns `screen`, so each call builds a new MvpFragmentScreen, each holding its own lazy
   * presenter wrapper.
   */
  override fun getUiState(): FragmentView =
      screen

  // A new screen description is built on every access.
  override val screen: MvpFragmentScreen
    get() =
      MvpFragmentScreen(
        layoutId = PasswordForgottenResources.PasswordForgottenLayouts.fragment_success,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(PasswordForgottenResources.PasswordForgotStep.password_change_success),
        progress = defaultProgress,
        toolbarState = ToolbarState.ToolbarEmpty,
        onHardwareBackPressed = HardwareBackAction.BackEnabled
      )

  companion object {
    // Takes no arguments, so no Bundle is attached to the fragment.
    fun create(): PasswordChangeSuccessFragment {
      return PasswordChangeSuccessFragment()
    }
  }

  override fun onViewCreated(
    view: View, savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Runs after the base class setup from super, and enables submit with no condition.
    setSubmitEnabled(true)
  }

  override fun onViewReady() {
    // The listener is attached here, in onViewReady, not in onViewCreated.
    binding.submitButton.setDebouncedClickListener {
      presenter.onSubmit()
    }
  }
}
