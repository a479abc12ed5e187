/*
 * Opens the encrypted app database with a generated password kept by PasswordManager, and refuses
 * to open it for sessions below the Basic auth level. An already open database is returned as is.
 * Otherwise the auth state is checked, the stored password is loaded or created on the io
 * scheduler, and the database is opened with it. close leaves the stored password in place, while
 * destroy removes both the database and its password.
 */
package de.torvonia.amg.library.userauth

import app.auth.UserAuthState
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.persistence.AppDatabase
import de.torvonia.amg.persistence.DatabaseManager
import de.torvonia.amg.persistence.EncryptedDatabaseManager
import de.torvonia.common.core.android.model.Password
import de.torvonia.common.core.android.rx.SchedulerProvider
import io.reactivex.Single
import timber.log.Timber

class SecureDatabaseManager(
    private val secureDatabaseProvider: EncryptedDatabaseManager,
    private val passwordRepository: PasswordManager,
    private val stateManager: UserSession,
    private val schedulerProvider: SchedulerProvider
) : DatabaseManager {

    override fun createOrOpen(password: Password?): Single<AppDatabase> = Single.fromCallable {
        // When the database is already open, the password argument is ignored and no passphrase
        // change happens.
        secureDatabaseProvider.isDatabaseOpen()
    }.flatMap { isOpen ->
        if (isOpen)
            Single.just(secureDatabaseProvider.database)
        else
            Single.fromCallable {
                stateManager.state
            }.flatMap { state ->
                if (state >= UserAuthState.Basic) {
                    passwordRepository.getOrCreatePassword()
                        .subscribeOn(schedulerProvider.io())
                        .map { generatedDbPassword ->
                            if (password != null) {
                                // Rekey Database
                                secureDatabaseProvider.changePassphrase(password, generatedDbPassword)
                                // With a non-null password, the passphrase is first changed using
                                // that password and the generated one, and the database is then
                                // opened with the generated password.
                                secureDatabaseProvider.openWithPassphrase(generatedDbPassword)
                            } else {
                                secureDatabaseProvider.openWithPassphrase(generatedDbPassword)
                            }
                        }
                } else {
                    Single.error<AppDatabase>(AuthException.NotLoggedInError(stateManager.state))
                        .doOnError { error -> Timber.i(error, error.message ?: "") }
                }
            }
    }

    override fun isOpen(): Boolean = secureDatabaseProvider.isDatabaseOpen()

    override fun isAvailable(): Boolean = secureDatabaseProvider.databaseFileExists()

    override fun close() {
        secureDatabaseProvider.closeDatabase()
    }

    override fun destroy() {
        secureDatabaseProvider.deleteDatabase()
        passwordRepository.clearStorage()
    }
}
