package de.torvonia.amg.certificates

import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.common.core.android.Message
import javax.inject.Inject

class CertificatesSuccessPresenter @Inject constructor() :
  CertificatesMvpPresenter<CertificatesSuccessPresenter.CertificatesSuccessView>() {
  /**
   * Online, the feedback prompt shows, whose dismissal closes the flow. Offline, the flow closes to the overview.
   * The counter goes up in both cases.
   */
  fun onSubmit() {
    if (networkStatusProvider.isOnline) {
      domainService.showFeedbackDialog()
    } else {
      closeFlow()
    }
    router.feedbackSuccessCounter++
  }

  fun closeFlow() {
    view?.close()
    navigator.showOverview()
  }

  fun showSuccess(successMessage: String, headerText: String) {
    // If no view is attached, nothing is shown and no title is sent.
    view?.apply {
      showSuccessMessage(successMessage)
      onEvent(
        FragmentEvent.NewTitle(
          Message.Text(headerText)
        )
      )
    }
  }

  interface CertificatesSuccessView : MvpViewContract, FragmentEventListener {
    fun showSuccessMessage(successMessage: String)
    fun close()
  }
}
