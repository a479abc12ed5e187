/*
 * Login and password pair that Moshi maps to and from JSON keys named login and password through a
 * generated adapter.
 */
package de.torvonia.common.network.base.credentials

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.credentials.Username
import de.torvonia.common.core.android.model.Password

@JsonClass(generateAdapter = true)
data class CredentialsData(
    @Json(name = "login")
    val login: Username,
    @Json(name = "password")
    val password: Password
)
