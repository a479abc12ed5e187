/*
 * Models a student certificate request: an id under "bescheinigungId" that defaults to "001", and
 * a nullable "Hochschule" navigation list.
 */
package de.torvonia.amg.odata.model.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.ODataNavigation

@JsonClass(generateAdapter = true)
data class StudentCertificateRequestEntity(

    @Json(name = "bescheinigungId")
    val certificateId: String = "001",

    @ODataNavigation
    @Json(name = "Hochschule")
    val universityList: List<UniversityEntity>?

)
