/*
 * Keeps one password in a Storage as UTF-8 bytes. read returns null and clear does nothing when
 * nothing is stored.
 */
package de.torvonia.amg.library.userauth

import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.ext.toUtf8Bytes
import de.torvonia.common.data.storage.Storage

class PasswordStorage(private val storage: Storage) {

    fun write(password: Password) {
        storage.write(password.value.clone().toUtf8Bytes())
    }

    fun read(): Password? =
        if (storage.exists()) Password(String(storage.read())) else null

    fun clear() {
        if (storage.exists()) {
            storage.remove()
        }
    }
}
