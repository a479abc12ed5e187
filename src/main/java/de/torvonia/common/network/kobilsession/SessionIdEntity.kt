package de.torvonia.common.network.kobilsession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the entity that wraps the session data.
 *
 * @property deviceId the device ID
 * @property otp the one-time password for this session
 * @property sessionId the session ID
 */
@JsonClass(generateAdapter = true)
data class SessionIdEntity(
    @Json(name = "geraetId") val deviceId: Int? = null,
    @Json(name = "OTP") val otp: String? = null,
    @Json(name = "sessionId") val sessionId: String? = null
)
