/*
 * Parcelable data holder for registration credentials and identifiers, together with mutable lists
 * of report sets and mail delivery types that default to empty lists.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationPreValidation (
    val username: String? = null,
    val egkNumber: String ? = null,
    val password: String? = null,
    val insuranceNumber: String? = null,
    val numberOfWelrenia: String? = null,
    val regionId: String? = null,
    val reports: MutableList<ReportSet>? = mutableListOf(),
    val availableMethods: MutableList<MailDeliveryType>? = mutableListOf()): Parcelable {
}
