/*
 * Wraps a session ID string, which Moshi reads and writes under key sessionId.
 */
package de.torvonia.common.network.kobilsession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmInline

@JsonClass(generateAdapter = true)
@JvmInline
value class SessionId(@Json(name = "sessionId") val sessionId: String)
