/*
 * Drives a screen where the user enters a different postal address for a membership certificate
 * request. loadMembershipData fills the customizing and country caches when they are missing, then
 * copies the country list and two customizing flags into presenter state and sets up the view.
 * submitDifferentAddress sends the entered address to CertificatesRepository, turning the country
 * name into an ISO code through that copied list. loadMembershipData must run before a submit,
 * because it sets certificateUsageId and fills the country list.
 */
package de.torvonia.amg.certificates.membership

import de.torvonia.amg.certificates.R

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.certificates.CertificatesMvpPresenter
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.findGermanCountry
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateMembershipCustomizingRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.common.core.android.Message
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ui.message.ErrorNotice
import org.koin.java.KoinJavaComponent

class DifferentAddressPresenter @javax.inject.Inject constructor() : CertificatesMvpPresenter<DifferentAddressPresenter.MembershipCertificateView>() {

    companion object {
        /**
         * The limit for the free text; both the view's max length and the remaining-character
         * count use it.
         */
        private const val MAX_FREE_TEXT_LENGTH = 256
    }

    /**
     * Every field defaults to an empty string; country holds the display name, which is mapped to
     * an ISO code only at submit time.
     */
    data class DifferentAddressData(
        val name: String = "",
        val postOffice: String = "",
        val addressAddition: String = "",
        val street: String = "",
        val houseNumber: String = "",
        val postCode: String = "",
        val place: String = "",
        val country: String = "",
        val freeText: String = ""
    )

    interface MembershipCertificateView : MvpViewContract, FragmentEventListener {
        fun showCountryList(countries: List<Country>)
        fun setCountryName(countryName: String)
        fun setAddressFieldsEnabled(active: Boolean, enabled: Boolean)
        fun setMaxLength(maxLength: Int)
        fun setRemainingCharacters(remainingCharacters: Int)
        fun setCountryEnabled(enabled: Boolean)
        fun setLoading(loading: Boolean)
        fun showError(message: Message)
        fun showSuccess()
        fun isFreeTextEmpty(): Boolean
        fun showFreeTextState(enabled: Boolean, notice: ErrorNotice)
        fun clearMessages()
    }

    /**
     * Each repository is taken from Koin on first use, not when the presenter is constructed.
     */
    private val customizingRepository by lazy {
        KoinJavaComponent.getKoin().get<CertificateMembershipCustomizingRepository>()
    }
    private val countryRepository by lazy {
        KoinJavaComponent.getKoin().get<CountryRepository>()
    }
    private val membershipCertificatesRepository by lazy {
        KoinJavaComponent.getKoin().get<CertificatesRepository>()
    }

    /**
     * Cleared and refilled on each successful load, so repeated loads do not duplicate entries.
     */
    @VisibleForTesting
    val countries = mutableListOf<Country>()
    private var selectedCountry: Country? = null

    /**
     * Overwritten from displayFreeText when loading completes, and a missing customizing value
     * gives false.
     */
    private var autoSelectCountry = true
    private var allowManualCountry = true

    /**
     * Set only by loadMembershipData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @VisibleForTesting
    lateinit var certificateUsageId: String

    @VisibleForTesting
    var freeText: String? = null

    fun loadMembershipData(certificateUsageId: String, freeText: String, autoSelectCountry: Boolean) {
        this.certificateUsageId = certificateUsageId
        this.freeText = freeText
        view?.showProgress(
            R.string.loading_data
        )

        // The work depends on which caches are filled: both filled completes at once; both empty
        // loads both in parallel; only customizing empty fetches the membership certificate; only
        // countries empty loads the countries.
        val sources = when {
            customizingRepository.cachedValues.isPresent &&
                countryRepository.cachedValues.isPresent -> Completable.complete()
            !customizingRepository.cachedValues.isPresent &&
                !countryRepository.cachedValues.isPresent ->
                Completable.mergeArray(
                    customizingRepository.getMembershipCertificate().ignoreElement(),
                    countryRepository.getCountries().ignoreElement()
                )
            !customizingRepository.cachedValues.isPresent ->
                customizingRepository.fetchMembershipCertificate().ignoreElement()
            else -> countryRepository.getCountries().ignoreElement()
        }.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.main())
            .doFinally { view?.hideProgress() }

        // onComplete reads the caches again rather than the stream results, and it uses get() on
        // the country cache because the chosen source has filled it.
        sources.subscribeBy(
            onError = { error ->
                handleErrorGlobal(error)
            },
            onComplete = {
                this@DifferentAddressPresenter.autoSelectCountry =
                    customizingRepository.cachedValues.getOrNull()?.displayFreeText ?: false

                // Copy the cached countries into the presenter's list
                val countries = countryRepository.cachedValues.get()
                this@DifferentAddressPresenter.countries.clear()
                countries.toCollection(this@DifferentAddressPresenter.countries)

                allowManualCountry =
                    customizingRepository.cachedValues.getOrNull()?.foreignCountryAddressAllowed ?: false

                applyViewState(
                    addressFieldsEnabled = autoSelectCountry,
                    countrySelectionEnabled = allowManualCountry
                )
            }
        ).addTo(compositeDisposable)

        // Each call to loadMembershipData invokes this again after the load subscription is set
        // up.
        observeNetworkStatusLegacy()
    }

    fun setCountry(country: Country) {
        view?.setCountryName(country.countryName)
        selectedCountry = country
    }

    fun onFreeTextChanged(value: String) {
        // For example, 10 characters gives 246 remaining, and 300 characters gives 0.
        view?.setRemainingCharacters(calculateRemainingCharacters(value.length))
    }

    fun submitDifferentAddress(diffAddressData: DifferentAddressData) {
        view?.setLoading(true)
        view?.clearMessages()

        // The arguments are positional, so their order (postOffice after street) must match the
        // repository signature. The freeText stored at load time is sent with null replaced by an
        // empty string, separately from the free text the user typed in diffAddressData.
        membershipCertificatesRepository.requestCurrentMembershipCertificate(
            certificateUsageId,
            freeText ?: "",
            diffAddressData.name,
            diffAddressData.addressAddition,
            diffAddressData.street,
            diffAddressData.postOffice,
            diffAddressData.houseNumber,
            diffAddressData.postCode,
            diffAddressData.place,
            countryIsoCodeByName(diffAddressData.country),
            diffAddressData.freeText
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = { error ->
                    view?.setLoading(false)
                    handleErrorGlobal(
                        error,
                        shouldShowDialog = {
                            if (error is CertificatesRepository.CertificateRequestException) {
                                // Only CertificateRequestException shows its own message in the
                                // view; the boolean reports to handleErrorGlobal whether that case
                                // applied.
                                view?.showError(Message.Text(error.message))
                                true
                            } else {
                                false
                            }
                        },
                        onRetry = {
                            view?.showMessage(
                                Message.Id(
                                    R.string.internal_error
                                )
                            )
                        }
                    )
                },
                onSuccess = {
                    view?.setLoading(false)
                    navigator.showMessage(it, resolveMembershipCertificateText())
                }
            )
            .addTo(compositeDisposable)
    }

    @VisibleForTesting
    fun countryIsoCodeByName(country: String): String {
        // The match is exact and case-sensitive, and the first match wins; an unknown name, or a
        // list not yet loaded, yields an empty string.
        return countries.firstOrNull { it.countryName == country }?.countryIsoCode ?: ""
    }

    fun navigateBack() {
        navigator.showOverview()
    }

    fun showCountries() {
        view?.clearMessages()
        view?.showSuccess()
        // Messages are cleared and success is shown before the list opens, so earlier errors do
        // not stay visible behind it.
        view?.showCountryList(countries)
    }

    override fun onNetworkAvailabilityChanged(isOnline: Boolean) {
        updateSubmitState(isOnline)
    }

    @VisibleForTesting
    fun calculateRemainingCharacters(length: Int): Int {
        // coerceAtLeast stops the count at 0 when the text is over the limit, so it never goes
        // negative.
        return (MAX_FREE_TEXT_LENGTH - length).coerceAtLeast(0)
    }

    @VisibleForTesting
    fun updateCountrySelection(enabled: Boolean) {
        // With manual selection off, Germany is preselected if findGermanCountry finds it in the
        // loaded list; if it is absent, nothing is selected but the field is still disabled.
        if (!enabled) {
            countries.findGermanCountry()?.let { setCountry(it) }
        }
        view?.setCountryEnabled(enabled)
    }

    fun updateSubmitState(online: Boolean = networkStatusProvider.isOnline) {
        // With no view attached, the free text counts as empty.
        val isEmpty = view?.isFreeTextEmpty() ?: true
        // Offline wins over emptiness: offline gives OfflineError, online and empty gives the
        // missing-input notice, otherwise UnknownError is passed along with enabled set to true.
        val notice = when {
            !online -> ErrorNotice.OfflineError
            isEmpty -> ErrorNotice.Custom(
                R.string.accessibility_input_missing
            )
            else -> ErrorNotice.UnknownError
        }
        view?.showFreeTextState(enabled = online && !isEmpty, notice = notice)
    }

    private fun applyViewState(addressFieldsEnabled: Boolean, countrySelectionEnabled: Boolean) {
        view?.apply {
            // The second argument is the autoSelectCountry field; the only caller passes that same
            // value as the first.
            setAddressFieldsEnabled(addressFieldsEnabled, autoSelectCountry)
            setMaxLength(MAX_FREE_TEXT_LENGTH)
            // The counter is reset to the full limit here, not computed from any text already in
            // the field.
            setRemainingCharacters(MAX_FREE_TEXT_LENGTH)
            // The view interface declares no updateCountrySelection, so inside apply this call
            // goes to the presenter's own method.
            updateCountrySelection(countrySelectionEnabled)
        }
    }

    private fun resolveMembershipCertificateText(): String {
        // Falls back to the string resource when the cache is empty, when it has no
        // MEMBER_AND_INSURANCE_CERT entry, or when that entry's description is null.
        return certificateCustomizingRepository.cachedValues.getOrNull()
            ?.firstOrNull { it.type == ActiveCertificate.CertificateType.MEMBER_AND_INSURANCE_CERT }
            ?.description
            ?: resourceProvider.getString(R.string.certificates_membership)
    }
}
