package de.torvonia.common.network.gateway

import ak.d_2
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required: an absent or null value makes parsing throw.
 */
@JsonClass(generateAdapter = true)
@d_2
data class GatewayJwtTokenResponse(

        @Json(name = "jwtToken")
        val jwtToken: String,

        @Json(name = "userType")
        val userType: String

): Parcelable
