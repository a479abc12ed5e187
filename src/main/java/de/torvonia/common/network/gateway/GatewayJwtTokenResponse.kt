/*
 * Holds the gateway login reply: the JWT token that GatewayConnector stores in the session, plus a
 * user type.
 */
package de.torvonia.common.network.gateway

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class GatewayJwtTokenResponse(

        @Json(name = "jwtToken")
        val jwtToken: String,

        @Json(name = "userType")
        val userType: String

): Parcelable
