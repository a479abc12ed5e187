/*
 * Drives fragment navigation for the certificates flow against whichever activity the
 * ActivityTracker reports at call time. Each show method builds one fragment and passes it to
 * replaceWith. replaceWith swaps the fragment into the fragment container with a slide animation
 * and pushes a back stack entry named after the fragment's class simple name. showOverview instead
 * pops back to the entry named after the overview and puts a fresh overview in place, while the
 * student certificate leaves the flow for its own activity. When no fragment activity is tracked,
 * every call does nothing.
 */
package de.torvonia.amg.certificates

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.replaceFragment
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.certificates.egk.HealthCardReplacementFragment
import de.torvonia.amg.certificates.membership.CertificateAddressFragment
import de.torvonia.amg.certificates.membership.CertificateMembershipCurrentPeriodFragment
import de.torvonia.amg.certificates.membership.DifferentAddressFragment
import de.torvonia.amg.certificates.membership.PastPeriodFragment
import de.torvonia.amg.certificates.membership.PeriodSelectionFragment
import de.torvonia.amg.certificates.overview.CertificatesOverviewFragment
import de.torvonia.amg.certificates.studentassistance.CertificateStudentAssistanceFragment
import de.torvonia.amg.certificates.taxoffice.TaxOfficeCertificateFragment
import de.torvonia.amg.studentcertificate.StudentCertificateActivity

/**
 * Keeping the tracker rather than an activity lets each call target the activity that is current
 * at that moment.
 */
class CertificatesNavigator(currentActivityManager: ActivityTracker) {

    private val activityManager = currentActivityManager
    /**
     * Null when no fragment activity is tracked at construction; looked up again on every
     * navigation.
     */
    private var fragmentManager: FragmentManager? = currentActivityManager.fragmentActivity
        ?.supportFragmentManager

    private fun replaceWith(
        fragment: Fragment,
        tag: String? = null
    ) {
        // The manager is read again on every call, so the transaction goes to the currently
        // tracked activity rather than the one seen at construction.
        fragmentManager = activityManager.fragmentActivity?.supportFragmentManager
        fragmentManager?.let { fm ->
            fm.commitTransaction {
                withSlideAnimation()
                replace(R.id.fragment_container, fragment)
                // The tag is the fragment's class simple name. For example, showTaxOffice followed
                // by showMessage leaves entries named TaxOfficeCertificateFragment and
                // CertificatesSuccessFragment, and Back undoes only the latest replace.
                addToBackStack(tag)
            }
        }
    }

    fun showOverview() {
        // Removes the entry named after the overview and everything above it; when no entry has
        // that name, nothing is popped. Uses the manager of the currently tracked activity.
        fragmentManager = activityManager.fragmentActivity?.supportFragmentManager
        // popBackStack is not immediate: it is queued and runs in order with the transactions
        // committed after it.
        fragmentManager?.popBackStack(
            CertificatesOverviewFragment::class.java.simpleName,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        // The overview's simple name is passed as the tag, the same name the pop above searches
        // for.
        fragmentManager?.replaceFragment(
            CertificatesOverviewFragment.create(),
            CertificatesOverviewFragment::class.java.simpleName,
            R.id.fragment_container
        )
    }

    fun showMessage(successMessage: String, headerText: String) {
        replaceWith(
            CertificatesSuccessFragment.newInstance(successMessage, headerText),
            CertificatesSuccessFragment::class.java.simpleName
        )
    }

    fun showEgkCertificate() {
        replaceWith(
            HealthCardReplacementFragment.create(),
            HealthCardReplacementFragment::class.java.simpleName
        )
    }

    fun showMembershipUsage(certificateUsageId: String, certificateName: String?) {
        replaceWith(
            CertificateAddressFragment.newInstance(certificateUsageId, certificateName),
            CertificateAddressFragment::class.java.simpleName
        )
    }

    fun showMembershipInfo() {
        replaceWith(
            CertificateMembershipCurrentPeriodFragment.newInstance(),
            CertificateMembershipCurrentPeriodFragment::class.java.simpleName
        )
    }

    fun showMembershipCertificate(certificateUsageId: String, certificateName: String?, isDe: Boolean) {
        replaceWith(
            DifferentAddressFragment.newInstance(certificateUsageId, certificateName, isDe),
            DifferentAddressFragment::class.java.simpleName
        )
    }

    fun showMembershipSelection() {
        replaceWith(
            PastPeriodFragment.create(),
            PastPeriodFragment::class.java.simpleName
        )
    }

    fun showMembershipList() {
        replaceWith(
            PeriodSelectionFragment.newInstance(),
            PeriodSelectionFragment::class.java.simpleName
        )
    }

    /**
     * The student certificate has its own activity.
     */
    fun showStudentCertificate() {
        // No entry is pushed onto this flow's back stack, and with no tracked activity nothing
        // starts.
        activityManager.fragmentActivity?.let { StudentCertificateActivity.start(it) }
    }

    fun showStudentAssistance() {
        replaceWith(
            CertificateStudentAssistanceFragment.createFragment(),
            CertificateStudentAssistanceFragment::class.java.simpleName
        )
    }

    fun showTaxOffice() {
        replaceWith(
            TaxOfficeCertificateFragment.newInstance(),
            TaxOfficeCertificateFragment::class.java.simpleName
        )
    }
}
