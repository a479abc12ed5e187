package de.torvonia.amg.odata.model.mydata

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.common.network.odata.ODataNavigation

/**
 * Represents a entity to perform an OData ChangeName request.
 */
@JsonClass(generateAdapter = true)
data class ChangeNameEntity(
    @Json(name = "regionId") var regionId: String?,
    @Json(name = "vorname") var firstname: String?,
    @Json(name = "nachname") var lastname: String?,
    @Json(name = "vorsatzKey") var prefixKey: String?,
    @Json(name = "zusatzKey") var additionKey: String?,
    @Json(name = "titelKey") var title: String?,
    @Json(name = "nationalitaetIso") var nationality: String?,
    @Json(name = "grdNamensaenderungId") var reasonForNameChangeKey: String?,
    @Json(name = "urkundeName") var docName: String?,
    @Json(name = "urkundeDaten") var docContent: String?,
    @Json(name = "urkundeLength") var docLength: String?,
    @Json(name = "urkundeType") var docType: String?,
    @Json(name = "nameAendernToMeldung")
    @ODataNavigation
    var message: List<MyDataMessageEntity>?,
)
