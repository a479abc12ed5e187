package de.torvonia.common.network.kobilsession

import app.credentials.Username

/**
 * Provides access to the Selrira PIN-code repository.
 */
interface SelriraPinRepository {
    /**
     * Finds PIN-code for the given 'login'.
     *
     * @return PIN-code, if found; otherwise `null`
     */
    fun findPin(login: Username): String?

    /**
     * Returns PIN-code for the given 'login'.
     */
    fun getPin(login: Username): String

    /**
     * Saves given 'pin' for the given 'login'.
     */
    fun savePin(login: Username, pin: String)

    /** Clears the repository. */
    fun clear()
}
