/*
 * Bundles the values of an address change into one Parcelable object that can travel in a Bundle
 * or Intent.
 */
package de.torvonia.amg.mydata.address

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * Unlike the saved form state, dateOfChange here is a ZonedDateTime rather than text, and
 * isCheckCase defaults to false.
 */
@StabilityInferred(parameters = 0)
@Parcelize
data class ChangeAddressRequest(
    val regionId: String? = null,
    val country: String? = null,
    val postCode: String? = null,
    val street: String? = null,
    val city: String? = null,
    val district: String? = null,
    val houseNumber: String? = null,
    val additionalData: String? = null,
    val dateOfChange: ZonedDateTime? = null,
    val isCheckCase: Boolean = false
) : Parcelable
