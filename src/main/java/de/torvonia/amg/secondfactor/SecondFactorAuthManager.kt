package de.torvonia.amg.secondfactor

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.network.kobilsession.SelriraPinRepository
import io.reactivex.Completable
import io.reactivex.Single
import app.selrira.error.SelriraAlertState
import app.selrira.error.SelriraError
import app.selrira.error.SelriraService
import app.selrira.error.isSelriraAlert
import timber.log.Timber
import app.preferences.AppPreferences
import app.credentials.Username
import java.security.KeyStoreException

/**
 * This class manages [SelriraService] lifecycle methods to activate and deactivate a second factor user [Username].
 */
class SecondFactorAuthManager(
    private val selriraManager: SelriraService,
    private val schedulerProvider: SchedulerProvider,
    private val newPinRepository: SelriraPinRepository,
    private val legacyPinRepository: SecondFactorPinManager,
    private val commonPreferences: AppPreferences,
) {
    var selriraUserLocked: Boolean = false

    /**
     * Try to migrate selrira pins from [legacyPinRepository] to [newPinRepository].
     * In case of any error the user will be deactivated.
     **/
    private fun migratePinsFromLegacyStorage(userName: Username): Completable {
        return Completable.fromAction {
            copyLegacyPins()
        }.onErrorResumeNext {
            AppLogger.e(it, "Migration from legacy pin repository did not succeed, the user will be deactivated and new pin will be used.")
            deactivate(userName)
        }.onErrorComplete()
    }

    @Throws(KeyStoreException::class)
    private fun copyLegacyPins() {
        val legacyPasswords = legacyPinRepository.loadPasswords()

        // Each pin is saved to the new repository before its legacy copy is deleted, so a failing
        // save leaves that pin in legacy storage.
        legacyPasswords.forEach { (userName, password) ->
            AppLogger.i("migrated Selrira pin: ${userName.asString()}")
            newPinRepository.savePin(userName, password.string)
            legacyPinRepository.deletePin(userName)
        }

        // Reached only when every pin was copied; any exception above skips this clear.
        legacyPinRepository.clearPins()
    }

    fun isSelriraUser(userName: Username): Boolean {
        return selriraManager.isRegistered(userName.asString())
    }

    @VisibleForTesting
    fun logError(e: Throwable) {
        // These Selrira error types are logged as warnings and all others as errors. A null message
        // is logged as an empty string.
        if (e is SelriraAlertState.ReaderAlertState
            || e is SelriraError.ErrorWithoutReason
            || e is SelriraError.InvalidNewPinFormatError
            || e is SelriraError.ErrorWithEventId
            || e is SelriraError.ErrorWithOptionalReason
        ) {
            Timber.w(
                e,
                e.message ?: ""
            )
        } else {
            AppLogger.e(e, e.message ?: "")
        }
    }

    /**
     * Activate a [Username] as a user 2FA with [activationCode] as the application activation code
     * Throws an error that is of type SelriraError if Selrira exceptions.
     */
    fun activate(
        userName: Username,
        activationCode: CharArray
    ): Single<SelriraService.RegistrationState> {
        return Single
            .fromCallable { newPinRepository.getPin(userName) }
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
                AppLogger.d("Activating user or app...")
            }
            .flatMap { pin -> selriraManager.activateDevice(userName.asString(), pin.toCharArray(), activationCode) }
            .doOnSuccess {
                selriraUserLocked = false
            }
            .doOnError { throwable: Throwable ->
                newPinRepository.clear()
                // By this point the stored pins have already been cleared on any failure. The lock
                // flag becomes true only for a Selrira alert and false for every other error.
                selriraUserLocked = throwable.isSelriraAlert()
                logError(throwable)
            }
    }

    fun deactivate(userLogin: Username): Completable {
        // The user name is trimmed before deactivation. Pins are cleared only on success, but the
        // lock flag resets on both success and error.
        return selriraManager.deleteUser(userLogin.asString().trim())
            .doOnComplete { newPinRepository.clear() }
            .doOnTerminate { selriraUserLocked = false }
    }

    fun migrateLegacyPinsAndActivate(userName: Username): Completable {
        // The deferred deactivateDevice call is created only after migration finishes, and
        // migration always completes.
        return migratePinsFromLegacyStorage(userName)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .andThen(Completable.defer { selriraManager.deactivateDevice() })
            .doOnComplete {
                // The backend flag is set only when the user is no longer registered after the
                // device deactivation.
                if (!isSelriraUser(userName)) {
                    commonPreferences.isDeviceActivatedSendToBackend = true
                }
            }
    }

}
