/*
 * Presenter for the membership-certificate screen. loadData first fetches whichever of the
 * customizing and welrenia caches is still empty. It then fills the view with the title, the
 * address options and the welrenia details. Toggling usage and picking an address each recompute
 * whether submit is enabled and why not. onSubmit either navigates on, carrying the usage id, the
 * free text and the post-address flag, or requests the certificate directly. Both paths read the
 * lateinit fields that loadData sets, so loadData must run before either of them.
 */
package de.torvonia.amg.certificates.membership

import de.torvonia.amg.certificates.R

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.certificates.CertificatesMvpPresenter
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import de.torvonia.amg.odatamodel.model.Welrenia
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateMembershipCustomizingRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import ui.message.ErrorNotice
import org.koin.java.KoinJavaComponent.getKoin

class MembershipPresenter @Inject constructor(
    private val welreniaRepository: WelreniaRepository,
    private val certRepository: CertificatesRepository,
    private val countryRepository: CountryRepository
) : CertificatesMvpPresenter<MembershipPresenter.MembershipView>() {

    /**
     * Set from the customizing cache when loadData completes. When true, the address section can
     * be shown and an enabled usage needs a checked address before submit is allowed.
     */
    var differentAddressAllowed = false
    var postAddressSelected = false
    var usageEnabled = false
    /**
     * Both lateinit values are assigned at the start of loadData. Reading them earlier, for
     * example through onSubmit, throws UninitializedPropertyAccessException.
     */
    lateinit var certificateUsageId: String
    lateinit var usageFreeText: String
    /**
     * Taken from the Koin container when the presenter is constructed, unlike the repositories
     * passed to the constructor.
     */
    private val membershipCustomizingRepository: CertificateMembershipCustomizingRepository =
        getKoin().get<CertificateMembershipCustomizingRepository>()

    /**
     * Stays empty until loadData completes, then holds the home label followed by the post label.
     * onAddressSelected indexes into this list and compares the entry by its label text.
     */
    private var addressOptions: List<String> = emptyList()

    /**
     * A value of -1 means nothing is selected. showWelrenia passes this index back to the view.
     */
    var selectedAddressIndex: Int = -1

    interface MembershipView : MvpViewContract, FragmentEventListener {
        fun setAddressSectionVisible(visible: Boolean)
        fun showAddressOptions(options: List<String>)
        fun setSelectedAddressIndex(index: Int)
        fun getCheckedAddress(): String?
        fun setUsageEnabled(enabled: Boolean)
        fun setLoading(loading: Boolean)
        fun showWelrenia(welrenia: Welrenia, countryName: String)
        fun displayMessage(invalidMessage: Message)
        fun setAddressSelectionEnabled(enabled: Boolean)
        fun setSubmitButton(enabled: Boolean, reason: ErrorNotice)
        fun clearSelection()
        fun onRequestFinished() {}
    }

    /**
     * Looks up the country name in the cached country list by ISO code. It falls back to an empty
     * string when nothing is cached or no entry matches.
     */
    private fun showWelrenia(welrenia: Welrenia, selectEnabled: Boolean) {
        val country = countryRepository
            .cachedValues
            .getOrNull()
            ?.firstOrNull { it.countryIsoCode == welrenia.country }
            ?.countryName
            ?: ""

        // The options are passed before the stored index is applied, so that index refers to this
        // list.
        view?.apply {
            onEvent(FragmentEvent.NewTitle(Message.Text(getDescription())))
            showAddressOptions(addressOptions)
            setAddressSectionVisible(selectEnabled)
            showWelrenia(welrenia, country)
            setAddressSelectionEnabled(selectEnabled)
            setSelectedAddressIndex(selectedAddressIndex)
        }
        updateSubmitState()
    }

    /**
     * Uses the description of the first cached customizing entry of type
     * MEMBER_AND_INSURANCE_CERT. If nothing is cached or no entry matches, it uses the generic
     * membership string.
     */
    private fun getDescription(): String {
        return certificateCustomizingRepository
            .cachedValues
            .getOrNull()
            ?.firstOrNull { it.type == ActiveCertificate.CertificateType.MEMBER_AND_INSURANCE_CERT }
            ?.description
            ?: resourceProvider.getString(R.string.certificates_membership)
    }

    private fun createAddressOptions(): List<String> = listOf(
        resourceProvider.getString(R.string.certificates_more_membership_address_home_address),
        resourceProvider.getString(R.string.certificates_more_membership_address_post_address)
    )

    @VisibleForTesting
    fun updateSubmitState(isOnline: Boolean = networkStatusProvider.isOnline) {
        // Example: with differentAddressAllowed and usage both on and no checked address,
        // addressSelected and usageDisabled are false, so addressValid is false. The reason
        // becomes the custom invalid-address notice and the button is disabled. When
        // differentAddressAllowed is false, addressValid is true whatever the usage state. Being
        // offline takes priority over an invalid address. When the address is valid and the device
        // is online, UnknownError is passed together with an enabled button.
        val addressSelected = differentAddressAllowed && usageEnabled && view?.getCheckedAddress() != null
        val usageDisabled = differentAddressAllowed && !usageEnabled
        val addressValid = usageDisabled || addressSelected || !differentAddressAllowed
        val reason = when {
            !isOnline -> ErrorNotice.OfflineError
            addressValid -> ErrorNotice.UnknownError
            else -> ErrorNotice.Custom(R.string.certificates_more_membership_address_invalid)
        }
        view?.setSubmitButton(enabled = addressValid && isOnline, reason = reason)
    }

    /**
     * Uses the status carried by the callback instead of reading the provider again.
     */
    override fun onNetworkAvailabilityChanged(isOnline: Boolean) {
        updateSubmitState(isOnline)
    }

    fun onBack() {
        navigator.showOverview()
    }

    fun loadData(certificateUsageId: String, freeText: String) {
        this.certificateUsageId = certificateUsageId
        this.usageFreeText = freeText
        view?.showProgress(R.string.loading_data)
        // Fetch only what is not cached yet
        val loadData = when {
            // onComplete reads both caches with get(), so every branch must leave both the
            // customizing and the welrenia cache filled; when neither is cached, both requests run
            // in parallel.
            !membershipCustomizingRepository.cachedValues.isPresent && !welreniaRepository.cachedValues.isPresent -> {
                // Both requests run in parallel. The merged Completable completes only after both
                // finish.
                Completable.mergeArray(
                    membershipCustomizingRepository.getMembershipCertificate()
                        .ignoreElement(),
                    welreniaRepository.getWelreniaOrFetch().ignoreElement()
                )
            }
            !membershipCustomizingRepository.cachedValues.isPresent -> {
                membershipCustomizingRepository.fetchMembershipCertificate()
                    .ignoreElement()
            }
            !welreniaRepository.cachedValues.isPresent -> {
                welreniaRepository.getWelreniaOrFetch()
                    .ignoreElement()
            }
            else -> {
                Completable.complete()
            }
        }

        // Work runs on the io scheduler and results arrive on main. doFinally hides the progress
        // on both completion and error. Retry calls loadData again with the same arguments, which
        // checks the caches again and fetches only what is still missing.
        loadData.subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doFinally { view?.hideProgress() }
            .subscribeBy(
                onError = {
                    handleErrorGlobal(
                        it,
                        onRetry = {
                            loadData(certificateUsageId, freeText)
                        },
                    )
                },
                onComplete = {
                    differentAddressAllowed = membershipCustomizingRepository
                        .cachedValues
                        .get()
                        .differentAddressAllowed
                    addressOptions = createAddressOptions()

                    val welrenia = welreniaRepository.cachedValues.get()

                    showWelrenia(welrenia, differentAddressAllowed)
                    updateSubmitState()
                    observeNetworkStatusLegacy()
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Switching usage off hides the address section and clears the view's selection. The submit
     * state is then recomputed, because addressValid depends on usageEnabled.
     */
    fun onUsageToggled(enabled: Boolean) {
        this.usageEnabled = enabled
        view?.setUsageEnabled(enabled)
        view?.setAddressSectionVisible(enabled)
        if (!enabled) view?.clearSelection()
        updateSubmitState()
    }

    fun onAddressSelected(position: Int) {
        selectedAddressIndex = position

        // A position of -1 means the selection was cleared. updateSubmitState reads the checked
        // address from the view, not from this position.
        val addressSelected = position != -1
        updateSubmitState()

        // Example: position 1 maps to the post-address label, so the flag becomes true. Position
        // 0, the home label, sets it to false, and so does -1.
        postAddressSelected = addressSelected && addressOptions[position] == resourceProvider.getString(R.string.certificates_more_membership_address_post_address)
    }

    /**
     * With usage enabled, the flow moves to the certificate screen and the request is not sent
     * here. Otherwise the certificate is requested directly.
     */
    fun onSubmit() {
        if (usageEnabled) {
            navigator.showMembershipCertificate(certificateUsageId, usageFreeText, postAddressSelected)
        } else {
            requestMembershipCertificate()
        }
    }

    /**
     * Results are observed on main. The loading state is set here and cleared in both the error
     * and the success branch.
     */
    fun requestMembershipCertificate() {
        view?.setLoading(true)
        certRepository.requestCurrentMembershipCertificate(certificateUsageId, usageFreeText)
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = {
                    view?.apply {
                        setLoading(false)
                        onRequestFinished()
                    }

                    handleErrorGlobal(
                        it,
                        shouldShowDialog = {
                            if (it is CertificatesRepository.CertificateRequestException) {
                                // For CertificateRequestException the exception's own message is
                                // displayed and the callback returns true. Other errors make it
                                // return false.
                                view?.displayMessage(Message.Text(it.message))
                                true
                            } else {
                                false
                            }
                        },
                        onRetry = {
                            view?.showMessage(Message.Id(R.string.internal_error))
                        }
                    )
                },
                onSuccess = {
                    view?.apply {
                        // On success, loading ends and the navigator shows the success text,
                        // titled with getDescription().
                        setLoading(false)
                        onRequestFinished()
                        navigator.showMessage(
                            this@MembershipPresenter.getString(R.string.certificates_more_membership_success_message),
                            getDescription()
                        )
                    }
                }
            ).addTo(compositeDisposable)
    }
}
