/*
 * Holds the address form's values so that the code @Parcelize generates can write them into a
 * Bundle and restore them.
 */
package de.torvonia.amg.mydata.address

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so an empty form is AddressSavedInstanceState().
 */
@StabilityInferred(parameters = 0)
@Parcelize
data class AddressSavedInstanceState(
    val street: String? = null,
    val houseNumber: String? = null,
    val postCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val additionalData: String? = null,
    val district: String? = null,
    val dateOfChange: String? = null
): Parcelable
