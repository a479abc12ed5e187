/*
 * Forwards the success text and submit taps from the fragment to its attached view; with no view
 * attached, both calls do nothing because of view?.
 */
package de.torvonia.amg.mydata

import javax.inject.Inject

class ChangeAddressSuccessPresenter @Inject constructor() : CloseConfirmPresenter<ChangeAddressSuccessPresenter.ChangeAddressSuccessView>() {

  fun onSubmitClicked() {
    view?.showCloseConfirmation(false)
  }

  fun presentSuccessMessage(successMessage: CharSequence) {
    view?.showSuccessMessage(successMessage)
  }

  interface ChangeAddressSuccessView : CloseConfirmPresenter.CloseConfirmView {
    fun showSuccessMessage(successMessage: CharSequence)
  }
}
