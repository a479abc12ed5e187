/*
 * Keeps one PIN per username in a single stored map, keyed by the upper-cased name so lookups
 * ignore case; getPin returns the stored PIN or generates, saves and returns a new one.
 */
package de.torvonia.common.network.kobilsession

import app.credentials.Username
import de.torvonia.common.data.modelstore.ModelStore
import de.torvonia.common.encryption.PasswordGenerator
import java.util.Locale

class SelriraPinRepositoryImpl(
    private val modelStore: ModelStore<Pins>,
    private val passwordGenerator: PasswordGenerator
) : SelriraPinRepository {

    private fun storePin(login: Username, pin: String) {
        val currentPins = modelStore.get()
        val currentPinMap = currentPins?.usernameToPinMap ?: emptyMap()
        // The root locale keeps keys the same whatever the device language; for example user "ab"
        // is stored under "AB", and a later save replaces that entry.
        val currentAndUser = currentPinMap + (login.asString().uppercase(Locale.ROOT) to pin)
        modelStore.put(Pins(currentAndUser))
    }

    private fun generatePin(login: Username): String {
        val password = passwordGenerator.generate()
        val pin = password.string

        storePin(login, pin)

        return pin
    }

    override fun findPin(login: Username): String? {
        val pinMap = modelStore.get()
        return pinMap?.usernameToPinMap?.get(login.asString().uppercase(Locale.ROOT))
    }

    override fun getPin(login: Username): String {
        return findPin(login) ?: generatePin(login)
    }

    override fun savePin(login: Username, pin: String) {
        storePin(login, pin)
    }

    override fun clear() {
        modelStore.clear()
    }
}
