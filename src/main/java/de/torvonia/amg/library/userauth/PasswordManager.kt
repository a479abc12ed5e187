/*
 * Supplies the database password: it reads the stored one, or generates a new one and stores it
 * when none exists.
 */
package de.torvonia.amg.library.userauth

import androidx.annotation.VisibleForTesting
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.encryption.PasswordGenerator
import io.reactivex.Maybe
import io.reactivex.Single

class PasswordManager(
    private val storage: PasswordStorage,
    private val passwordGenerator: PasswordGenerator
) {

    fun getPassword(): Maybe<Password> =
        Maybe.fromCallable { storage.read() }

    fun clearStorage() {
        storage.clear()
    }

    /**
     * switchIfEmpty subscribes to the generator only when the stored read completes empty, so an
     * existing stored password is not replaced.
     */
    fun getOrCreatePassword() = getPassword()
        .switchIfEmpty(generateAndSaveRandomPassword())

    @VisibleForTesting
    fun generateAndSaveRandomPassword() = Single.fromCallable { passwordGenerator.generate() }
        .doOnSuccess { password -> storage.write(password) }
}
