/*
 * On submit, asks the navigator to return to main, then closes the attached view.
 */
package de.torvonia.amg.feature.passwordforgotten.redefine

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter
import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter.PasswordForgottenView
import javax.inject.Inject

class PasswordChangeSuccessPresenter @Inject constructor():
  PasswordForgottenPresenter<PasswordForgottenView>() {

  fun onSubmit() {
    navigator.returnToMain()
    // If no view is attached, closing is skipped, but the navigation has already been requested.
    view?.closeScreen()
  }
}
