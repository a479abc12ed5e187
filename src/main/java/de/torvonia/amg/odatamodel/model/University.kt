/*
 * Parcelable university record where only universityId is required. Address and country fields
 * default to null, and the mutable ranking starts at zero.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class University(
    val universityId: String,
    val description: String? = null,
    val street: String? = null,
    val houseNumber: String? = null,
    val postcode: String? = null,
    val city: String? = null,
    val countryCode: String? = null,
    val countryText: String? = null,
    var ranking: Int = 0
) : Parcelable
