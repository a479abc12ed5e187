/*
 * Fills a membership certificate screen from the insurance config and the cached certificate
 * customizing values, pushing each result into the MembershipView. The data comes from base-class
 * members: bundleCustomizer, certificateCustomizingRepository and resourceProvider.
 * showCertificateTitle sets the title and then refreshes the status flag, while
 * updateMembershipNumber and showPeriod run on their own. Navigation picks its target from the
 * period the view reports. Every view call is null-safe, so nothing happens while no view is
 * attached.
 */
package de.torvonia.amg.certificates.membership

import de.torvonia.amg.certificates.R

import javax.inject.Inject
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.base.core.extensions.orEmpty
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.core.extensions.getOrNull
import de.torvonia.amg.certificates.CertificatesMvpPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.odatamodel.model.ActiveCertificate
import ui.message.ErrorNotice
import de.torvonia.common.core.android.Message

class MembershipCertificatePresenter @Inject constructor() : CertificatesMvpPresenter<MembershipCertificatePresenter.MembershipView>() {

    private fun updateStatusFlag() {
        // The flag shows only when the certificate entry with id "005" has a non-blank
        // description, so a missing config, list or entry hides it.
        val flagIsVisible = bundleCustomizer.getInsuranceConfig()
            ?.certificates
            ?.find { it.id == "005" }
            ?.description
            .isNotNullOrBlank()
        view?.setFlagVisible(flagIsVisible)
    }

    fun navigateByPeriod() {
        // NONE, or a null view, leads to no navigation.
        when (view?.getPeriod()) {
            MembershipPeriod.PAST -> navigator.showMembershipSelection()
            MembershipPeriod.CURRENT -> navigator.showMembershipInfo()
            else -> {}
        }
    }

    fun updateMembershipNumber() {
        // Reads the same "005" entry as the flag, so both always agree, and a missing value falls
        // back through orEmpty.
        val membershipNumber = bundleCustomizer.getInsuranceConfig()
            ?.certificates
            ?.find { it.id == "005" }
            ?.description
            .orEmpty()

        view?.setMembershipNumber(membershipNumber.toString())
    }

    fun showPeriod(period: MembershipPeriod) {
        // The enabled state follows isActive, so a PAST or CURRENT period is enabled and passes
        // UnknownError, while a NONE period is disabled and passes the custom reason.
        val status = if (period.isActive) {
            ErrorNotice.UnknownError
        } else {
            ErrorNotice.Custom(R.string.membership_period_disabled_reason)
        }

        view?.showPeriodState(period.isActive, status)
    }

    fun showCertificateTitle() {
        val membershipCert = certificateCustomizingRepository
            .cachedValues
            .getOrNull()
            ?.find { it.type == ActiveCertificate.CertificateType.MEMBER_AND_INSURANCE_CERT }
        // When no MEMBER_AND_INSURANCE_CERT is cached, the generic membership title string is
        // used.
        val title = membershipCert
            ?.description
            ?: resourceProvider.getString(R.string.certificates_membership)

        view?.onEvent(FragmentEvent.NewTitle(Message.Text(title)))

        updateStatusFlag()
    }

    interface MembershipView : MvpViewContract, FragmentEventListener {
        fun setMembershipNumber(membershipNumber: String)
        fun setFlagVisible(visible: Boolean)
        fun showPeriodState(enabled: Boolean, status: ErrorNotice)
        fun getPeriod(): MembershipPeriod
    }

    enum class MembershipPeriod {
        PAST, CURRENT, NONE;

        /**
         * NONE is the only inactive period.
         */
        val isActive: Boolean
            get() = when (this) {
                PAST -> true
                CURRENT -> true
                NONE -> false
            }
    }
}
