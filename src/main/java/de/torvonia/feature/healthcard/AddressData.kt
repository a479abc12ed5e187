/*
 * Carries a set of nullable address fields as a Parcelable, so one address can be passed inside an
 * Intent or Bundle.
 */
package de.torvonia.feature.healthcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressData(
    val street: String?,
    val houseNumber: String?,
    val postCode: String?,
    val city: String?,
    val district: String?,
    val country: String?,
    val floor: String?,
    val roomNumber: String?,
    val building: String?,
    val nameCo: String?
) : Parcelable
