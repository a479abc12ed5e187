package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A [UniversityEntity] is a representation of a json object comming from the API
 */
@JsonClass(generateAdapter = true)
data class UniversityEntity(

    @Json(name = "hochschulID")
    val universityId: String,

    @Json(name = "bezeichnung")
    val description: String?,

    @Json(name = "strasse")
    val street: String?,

    @Json(name = "hausnummer")
    val houseNumber: String?,

    @Json(name = "plz")
    val postcode: String?,

    @Json(name = "ort")
    val city: String?,

    @Json(name = "land")
    val countryCode: String?,

    @Json(name = "landText")
    val countryText: String?

)
