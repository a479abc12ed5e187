/*
 * Wraps a nullable username-to-PIN string map that Moshi stores under key usernameToPinMap.
 */
package de.torvonia.common.network.kobilsession

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmInline

@JsonClass(generateAdapter = true)
@JvmInline
value class Pins(@Json(name = "usernameToPinMap") val usernameToPinMap: Map<String, String>?)
