/*
 * Holds JSON-mapped configuration types: terms entries, a maintenance window kept as separate date
 * and time strings, and feature entries with an id and an optional url.
 */
package de.torvonia.amg.libraries.jalsaria

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

interface BundleConfig {

    /**
     * Also Parcelable, so an entry can be put into an Android Bundle or Intent.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class TermsAndConditions(
        @Json(name = "name")
        val name: String,
        @Json(name = "filePath")
        val filePath: String,
        @Json(name = "version")
        val version: Int,
        @Json(name = "hiddenInOnboarding")
        val hiddenInOnboarding: Int? = 0,
    ) : Parcelable

    /**
     * Every field has a null default, so any key missing from the JSON stays null.
     */
    @JsonClass(generateAdapter = true)
    data class MaintenanceInfo(
        @Json(name = "fromDate")
        var fromDate: String? = null,
        @Json(name = "fromTime")
        var fromTime: String? = null,
        @Json(name = "toDate")
        var toDate: String? = null,
        @Json(name = "toTime")
        var toTime: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class AdditionalFeature(
        @Json(name = "id")
        var id: String,
        @Json(name = "url")
        var url: String?,
    )
}
