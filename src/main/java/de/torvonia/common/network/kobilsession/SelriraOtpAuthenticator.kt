/*
 * Authenticates a user against the service with the PIN the repository hands out for that
 * username, passed on as a character array.
 */
package de.torvonia.common.network.kobilsession

import app.credentials.Username
import app.selrira.error.SelriraService
import io.reactivex.Single

class SelriraOtpAuthenticator(
    private val selriraManager: SelriraService,
    private val selriraPinRepository: SelriraPinRepository
) {

    fun authenticate(username: Username): Single<String> {
        val pin = selriraPinRepository.getPin(username)
        return selriraManager.authenticate(username.asString(), pin.toCharArray())
    }
}
