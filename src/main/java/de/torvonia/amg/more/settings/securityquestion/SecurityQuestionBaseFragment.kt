/*
 * Base fragment for security-question screens that implements the presenter's view contract: going
 * back opens settings through a lazily built navigator, and the submit button is toggled together
 * with its accessibility description.
 */
package de.torvonia.amg.more.settings.securityquestion

import android.os.Bundle
import android.view.View
import android.widget.Button
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.mvp.MvpFragment2
import de.torvonia.amg.more.MoreNavigator
import de.torvonia.amg.more.R
import de.torvonia.common.core.android.Message
import ui.message.ErrorNotice

abstract class SecurityQuestionBaseFragment :
  MvpFragment2(),
  SecurityQuestionPresenter.SecurityQuestionView {

  private var submitButton: Button? = null

  /**
   * Built on first use, since requireActivity throws if the fragment is not attached.
   */
  val navigator: MoreNavigator by lazy {
    MoreNavigator(requireActivity().supportFragmentManager)
  }

  override fun navigateBack() {
    navigator.openSettings(true)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Null until this point, so earlier setSubmitEnabled calls do nothing because of the safe
    // calls.
    submitButton = view.findViewById(R.id.submit_button)
  }

  override fun hideKeyboard() {
    activity?.hideKeyboard()
  }

  override fun setSubmitEnabled(enabled: Boolean) {
    submitButton?.isEnabled = enabled
    // When enabled, screen readers read the button's own text; when disabled, they read an
    // input-missing notice instead.
    if (enabled) {
      submitButton?.contentDescription = submitButton?.text
    } else {
      submitButton?.let {
        with(AccessibilityUtils) { it.setButtonDescription(
          ErrorNotice.CustomError(Message.Id(R.string.accessibility_input_missing))
        ) }
      }
    }
  }
}
