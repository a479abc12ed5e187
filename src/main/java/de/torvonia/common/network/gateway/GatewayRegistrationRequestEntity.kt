package de.torvonia.common.network.gateway

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body of the gateway login, carrying the region to register in.
 */

@JsonClass(generateAdapter = true)
public data class GatewayRegistrationRequestEntity (
    @Json(name = "regionId")
    private val regionId: String) {

    /**
     *  Returns the region id
     */
    fun getRegionIdValue() = regionId

}
