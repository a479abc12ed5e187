/*
 * Base presenter for security-question screens that defines the view contract it drives;
 * submitAnswer navigates back and then hides the keyboard, and both calls are skipped when no view
 * is attached.
 */
package de.torvonia.amg.more.settings.securityquestion

import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.more.WelreniaBasePresenter

abstract class SecurityQuestionPresenter<V : SecurityQuestionPresenter.SecurityQuestionView> :
  WelreniaBasePresenter<V>() {

  interface SecurityQuestionView : MvpViewContract, FragmentEventListener {
    fun navigateBack()
    fun hideKeyboard()
    fun setSubmitEnabled(enabled: Boolean)
  }

  // Hook for subclasses; does nothing by default.
  open fun onViewAttached() {
  }

  fun submitAnswer() {
    view?.navigateBack()
    view?.hideKeyboard()
  }
}
