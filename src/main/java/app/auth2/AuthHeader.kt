/*
 * Header values to send: NoAuth carries an empty string, and BasicAuth is encoded by OkHttp's
 * Credentials.basic.
 */
package app.auth2

import app.credentials.Username
import de.torvonia.common.core.android.model.Password
import okhttp3.Credentials

sealed class AuthHeader(val authorizationHeader: String) {
    object NoAuth : AuthHeader("")
    data class BasicAuth(
        val login: Username,
        val password: Password
    ) : AuthHeader(Credentials.basic(login.asString(), password.string))
}
