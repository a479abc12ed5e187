/*
 * Immutable contact record keyed by insurance ID and business case, holding separate post and
 * organizational-unit phone, fax and email, plus name and address.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only the two keys are non-null; every contact field may be absent.
 */
@Parcelize
data class ContactPerson(
    val insuranceId: String,
    val businessCase: String,
    val postPhoneNumber: String?,
    val organizationalUnitPhoneNumber: String?,
    val postFaxNumber: String?,
    val organizationalUnitFaxNumber: String?,
    val postEmail: String?,
    val organizationalUnitEmail: String?,
    val firstName: String?,
    val lastName: String?,
    val street: String?,
    val houseNumber: String?,
    val zip: String?,
    val place: String?,
    val mobileNumber: String?
): Parcelable
