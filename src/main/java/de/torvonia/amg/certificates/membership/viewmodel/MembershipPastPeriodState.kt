/*
 * Holds the mutable display state of the past-period membership screen: the insurance customizing
 * plus flags for progress, loading, connectivity and the request button. It also holds the
 * membership date, the selected period index and the title, and derives two values from the
 * customizing.
 */
package de.torvonia.amg.certificates.membership.viewmodel

import de.torvonia.amg.base.core.utils.formatAsDate
import de.torvonia.amg.odatamodel.model.CertificateInsuranceMemberCustomizing
import de.torvonia.common.core.android.Message

data class MembershipPastPeriodState(
    var insuranceCustomizing: CertificateInsuranceMemberCustomizing? = null,
    var showProgress: Boolean = false,
    var showLoadingIndicator: Boolean = false,
    var isOnline: Boolean = false,
    var setRequestButtonEnabled: Boolean = false,
    var membershipDate: String? = null,
    var periodSelected: Int = 0,
    var title: Message = Message.Text("")
) {
    /**
     * False when no customizing is set; only a true displayFromArchive counts.
     */
    val insuranceActive: Boolean
        get() = insuranceCustomizing?.displayFromArchive == true
    /**
     * Empty when either the customizing or its migration date is missing; otherwise the date is
     * formatted with formatAsDate.
     */
    val migrationDateText: String
        get() {
            return insuranceCustomizing?.migrationDate?.let {
                it.formatAsDate()
            } ?: ""
        }
}
