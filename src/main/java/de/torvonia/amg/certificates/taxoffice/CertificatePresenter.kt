/*
 * Drives the tax office certificate screen. loadCertificate takes the tax office entry from the
 * cached certificates, sets the title and the year choices on the view, shows the info card only
 * when the config holds a description, and then sets the request button. The button is enabled
 * only while online and with a year selected, and network or selection changes re-run that check.
 * A request sends the selected year to the repository, observes on the main scheduler and passes
 * success to the navigator or errors to handleErrorGlobal, with the subscription held in
 * compositeDisposable.
 */
package de.torvonia.amg.certificates.taxoffice

import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.extensions.orEmpty
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.certificates.CertificatesMvpPresenter
import de.torvonia.amg.certificates.R
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.common.core.android.Message
import androidx.annotation.VisibleForTesting
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.time.Month
import java.time.ZonedDateTime
import javax.inject.Inject
import ui.message.ErrorNotice

class CertificatePresenter
@Inject
constructor(
    private val certRepository: CertificatesRepository,
) :
    CertificatesMvpPresenter<CertificatePresenter.View>() {
  companion object {
    /**
     * The number of years offered below the latest fiscal year, so the year list holds YEAR_SPAN +
     * 1 entries.
     */
    private const val YEAR_SPAN = 3
  }

  interface View :
      MvpViewContract,
      FragmentEventListener {
    fun showYears(years: List<String>)
    fun showErrorMessage(message: Message)
    fun setLoading(loading: Boolean)
    fun showDescriptionDialog(description: String)
    fun setInfoCardVisible(visible: Boolean)
    fun setRequestButtonEnabled(enabled: Boolean, reason: ErrorNotice)
    fun getSelectedYear(): String?
  }

  // Set by loadCertificate. It stays null when no cached certificate has the tax office type, and
  // the title then falls back to the string resource.
  var certificate: ActiveCertificate? = null

  fun showDescription() {
    // Uses the same lookup of the config entry with id "004" as updateInfoCardVisibility, so the
    // dialog text and the card's visibility stay in step.
    val description =
      bundleCustomizer.getInsuranceConfig()?.certificates?.firstOrNull { it.id == "004" }?.description
        view?.showDescriptionDialog(description.orEmpty().toString())
  }

  private fun requestCertificate() {
    // Nothing is sent, and loading is not shown, when no radio button is checked or the view is
    // detached.
    val year = view?.getSelectedYear() ?: return
    view?.setLoading(true)
    // Loading is switched off only on error. On success the navigator shows the returned result
    // under the certificate's description, or the default title.
    certRepository
        .requestTaxOfficeCertificate(year)
        .observeOn(schedulerProvider.main())
        .subscribeBy(
            onSuccess = {
              navigator.showMessage(it, certificate?.description
                  ?: resourceProvider.getString(R.string.certificates_tax_office))
            },
            onError = {
              view?.setLoading(false)
              handleErrorGlobal(
                  throwable = it,
                  shouldShowDialog = {
                    if (it is CertificatesRepository.CertificateRequestException) {
                      // Shows the message carried by the repository's own exception and returns
                      // true. Any other throwable returns false.
                      view?.showErrorMessage(Message.Text(it.message))
                      true
                    } else {
                      false
                    }
                  })
            })
        .addTo(compositeDisposable)
  }

  private fun updateInfoCardVisibility() {
    val hasDescription =
        bundleCustomizer
            .getInsuranceConfig()
            ?.certificates
            ?.firstOrNull { it.id == "004" }
            ?.description
            .isNotNullOrBlank()
    view?.setInfoCardVisible(hasDescription)
  }

  private fun updateRequestButton(isOnline: Boolean) {
    // A reason is always passed to the view, even when the button is enabled; in that case it is
    // UnknownError.
    val reason: ErrorNotice
    if (!isOnline) {
      reason = ErrorNotice.OfflineError
    } else if (view?.getSelectedYear() == null) {
      reason =
          ErrorNotice.Custom(R.string.certificates_tax_office_disabled_reason)
    } else {
      reason = ErrorNotice.UnknownError
    }
    // Offline takes precedence over a missing selection, in the same order as the reason above.
    val enabled = isOnline && (view?.getSelectedYear() != null)
    view?.setRequestButtonEnabled(enabled, reason)
  }

  private fun showCertificateInfo() {
    val title =
        certificate?.description
            ?: resourceProvider.getString(R.string.certificates_tax_office)
    view?.onEvent(FragmentEvent.NewTitle(Message.Text(title)))
    val payments = getYearOptions(ZonedDateTime.now())
    view?.showYears(payments)
    updateInfoCardVisibility()
  }

  @VisibleForTesting
  fun getYearOptions(today: ZonedDateTime): List<String> {
    // The comparison point is March 1 of the same year, with the same time and zone. For a day in
    // February of year Y this gives Y-2; on March 1 or later it gives Y-1.
    val fiscalYear =
        if (today.isBefore(
            ZonedDateTime.from(today)
                .withDayOfMonth(1)
                .withMonth(Month.MARCH.value)
        )) {
          today.year - 2
        } else {
          today.year - 1
        }

    val list = mutableListOf<String>()
    // The range counts down, newest first. For Y-1 the list is Y-1, Y-2, Y-3, Y-4.
    for (i in fiscalYear downTo fiscalYear - YEAR_SPAN) {
      list.add("$i")
    }
    return list
  }

  fun navigateToTaxOffice() = navigator.showOverview()

  fun onRequestClicked() = requestCertificate()

  fun loadCertificate() {
    certificate =
        certificateCustomizingRepository.cachedValues.getOrNull()?.firstOrNull {
          it.type == ActiveCertificate.CertificateType.TAX_OFFICE_CERT
        }

    showCertificateInfo()
    // Runs after showCertificateInfo, so the year buttons already exist when the selection is
    // read. With none checked yet, the button starts disabled.
    disableRequestButton()
  }

  fun disableRequestButton() {
    updateRequestButton(networkStatusProvider.isOnline)
  }

  override fun onNetworkAvailabilityChanged(isOnline: Boolean) {
    updateRequestButton(isOnline)
  }
}
