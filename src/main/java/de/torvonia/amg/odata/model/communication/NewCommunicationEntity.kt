/*
 * Maps one communication record from JSON onto Kotlin properties, pairing scalar fields such as
 * type, id, counter, optional value and flags with three lists of related message and change
 * entities marked as navigation properties.
 */
package de.torvonia.amg.odata.model.communication

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.torvonia.amg.odata.model.mydata.MyDataMessageEntity
import de.torvonia.common.network.odata.ODataNavigation

/**
 * Moshi generates the adapter; the first four fields and the three lists have no defaults and are
 * non-null, so JSON lacking any of them, or holding null there, fails to parse.
 */
@JsonClass(generateAdapter = true)
data class NewCommunicationEntity(
    @Json(name = "uniqueId") var uniqueId: Int,
    @Json(name = "kommunikationsArt") var type : String,
    @Json(name = "kommId") var commId : String,
    @Json(name = "counter") var counter : String,
    @Json(name = "kommunikation") var value : String? = null,
    @Json(name = "laenderVorwahl") var countryCode : String? = null,
    @Json(name = "isReadOnly") var isReadOnly: Boolean?=null,
    @Json(name = "isDeleteForbidden") var isDeleteForbidden: Boolean?= null,
    @Json(name = "tooltip") var toolTip : String? = null,
    @Json(name = "kommunikationMeldungen") @ODataNavigation var message : List<MyDataMessageEntity>,
    @Json(name = "kommunikationPruefen") @ODataNavigation var communicationMessage : List<ChangeCommunicationMessageEntity>,
    @Json(name = "kommunikationAendern") @ODataNavigation var communication : List<ChangeCommunicationEntity>,
)
