/*
 * Presents the screen for requesting a current-period membership certificate. It loads certificate
 * usage customizings, from the repository cache or by a request, then renders the title and text
 * limits, and selects the usage automatically when only one exists. The chosen usage is kept in
 * selectedCertificateUsage, which both validation and submit read, so updateValidation runs after
 * every change of selection or free text. loadCustomizings must complete before showCustomizings
 * or the automatic selection have any entries; submit and cancel hand off to the navigator.
 */
package de.torvonia.amg.certificates.membership

import de.torvonia.amg.certificates.R

import javax.inject.Inject
import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.certificates.CertificatesMvpPresenter
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import de.torvonia.amg.odatamodel.model.CertificateUsageCustomizing
import de.torvonia.amg.repositories.selfservice.certificates.CertificateUsageCustomizingRepository
import de.torvonia.common.core.android.Message
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ui.message.ErrorNotice

class MembershipCurrentPeriodPresenter @Inject constructor(
    private val customizingRepository: CertificateUsageCustomizingRepository,
) : CertificatesMvpPresenter<MembershipCurrentPeriodPresenter.MembershipView>() {
    interface MembershipView : MvpViewContract, FragmentEventListener {

        fun showSelectedCertificate(selectedCertificate: CertificateUsageCustomizing?)
        fun showCertificateUsage(certificateUsage: CertificateUsageCustomizing?)
        fun showCertificateUsageDetails(certificateUsage: CertificateUsageCustomizing)
        fun setPickerEnabled(enabled: Boolean)
        fun setMaxTextLength(maxLength: Int)
        fun setRemainingCharacters(remainingCharacters: Int)
        fun showCertificateUsages(certificateUsages: List<CertificateUsageCustomizing>)
        fun getFreeText(): String
        fun showErrorMessage(error: Message)
        fun updateRequestButton(enabled: Boolean, noticeError: ErrorNotice)
        val dialogState: DialogState
    }

    /**
     * Filled only from the repository cache when loading completes, and empty until then.
     */
    private var customizings: List<CertificateUsageCustomizing> = arrayListOf()
    /**
     * Null means nothing is chosen yet, which blocks the request button and makes submit show an
     * internal error.
     */
    var selectedCertificateUsage: CertificateUsageCustomizing? = null
    /**
     * Starts true and is switched off once loading finds more than one usage; nothing here sets it
     * back to true.
     */
    var autoSelect: Boolean = true
    /**
     * Falls back to the membership string resource when the cache is absent or holds no
     * MEMBER_AND_INSURANCE_CERT entry.
     */
    private val membershipDescription: String
        get() = certificateCustomizingRepository.cachedValues.getOrNull()
            ?.find { item -> item.type == ActiveCertificate.CertificateType.MEMBER_AND_INSURANCE_CERT }
            ?.description
            ?: resourceProvider.getString(R.string.certificates_membership)

    /**
     * Clamped at zero, so 100 typed characters leave 156, while 300 leave 0 rather than -44.
     */
    private fun remainingCharacters(bodyTextLength: Int) =
        (MAX_TEXT_LENGTH - bodyTextLength).coerceAtLeast(0)

    private fun renderView() {
        view?.let { view ->
            view.onEvent(FragmentEvent.NewTitle(Message.Text(membershipDescription)))
            view.setMaxTextLength(MAX_TEXT_LENGTH)
            // Starts the counter at the full limit, whatever text is already in the field.
            view.setRemainingCharacters(MAX_TEXT_LENGTH)

            if (autoSelect) {
                // Inside this branch autoSelect is true, so the picker is always disabled here.
                view.setPickerEnabled(enabled = !autoSelect)
                // With an empty list this selects null, and validation then blocks the request.
                val selectedItem = customizings.firstOrNull()
                view.showSelectedCertificate(selectedItem)
                view.showCertificateUsage(selectedItem)
                selectedCertificateUsage = selectedItem
                updateValidation()
            }
        }
    }

    fun showCustomizings() {
        view?.dismissAlerts()
        view?.showCertificateUsages(customizings)
    }

    fun selectCertificateUsage(certificateUsage: CertificateUsageCustomizing) {
        selectedCertificateUsage = certificateUsage
        view?.showCertificateUsageDetails(certificateUsage)
        updateValidation()
    }

    fun cancelRequest() {
        navigator.showOverview()
    }

    fun submitRequest(freeText: String) {
        view?.dismissAlerts()
        if (selectedCertificateUsage != null) {
            navigator.showMembershipUsage(
                selectedCertificateUsage?.id.orEmpty(),
                if (selectedCertificateUsage?.isFreeTextAllowed != true) "" else freeText
            )
        } else {
            view?.showErrorMessage(
                Message.Id(R.string.internal_error)
            )
        }

    }

    fun updateRemainingCharacters() {
        view?.run {
            setRemainingCharacters(remainingCharacters(getFreeText().length))
        }
        updateValidation()
    }

    fun restoreSelection() {
        view?.showCertificateUsage(selectedCertificateUsage)
        updateValidation()
    }

    fun loadCustomizings() {
        view?.showProgress(R.string.loading_data)
        // A present cache skips the repository request and completes at once, so onComplete reads
        // the cached list directly.
        val observable = if (customizingRepository.cachedValues.isPresent) {
            Completable.complete()
        } else {
            customizingRepository.requestCertificateUsages()
        }

        observable
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnComplete { view?.hideProgress() }
            .subscribeBy(
                onError = { handleErrorGlobal(it) },
                onComplete = {
                    customizings = customizingRepository.cachedValues.get()
                    // If more than one certificate usage is available, don't select automatically
                    if (customizings.size > 1) autoSelect = false
                    renderView()
                }
            ).addTo(compositeDisposable)
    }

    @VisibleForTesting
    fun updateValidation() {

        var requestAllowed = selectedCertificateUsage != null

        val isFreeTextValid =
            selectedCertificateUsage?.isFreeTextMandatory != true || !view?.getFreeText()
                .isNullOrEmpty()

        requestAllowed = requestAllowed && isFreeTextValid

        // A missing selection is reported before missing text; when both checks pass, UnknownError
        // is still passed along with the enabled button.
        val error =
            if (selectedCertificateUsage == null) ErrorNotice.Custom(
                R.string.certificates_more_membership_recipient_required
            ) else if (!isFreeTextValid) ErrorNotice.Custom(
                R.string.certificates_more_membership_freetext_required
            ) else ErrorNotice.UnknownError
        view?.updateRequestButton(requestAllowed, error)
    }

    companion object {
        private const val MAX_TEXT_LENGTH = 256
    }
}
