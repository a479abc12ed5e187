package app.selrira.error

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * PINs and activation codes are CharArray, which the caller can overwrite after use, unlike a
 * String.
 */
interface SelriraService {

  /**
   * Returns true if the user still has to activate this device, false otherwise. Needs a
   * session started by deactivateDevice.
   */
  fun isRegistered(userId: String): Boolean

  /**
   * Emits the messages that the SDK asks to display.
   */
  fun getActiveUserId(): Observable<String>

  /**
   * Ends the SDK session and starts a new one.
   */
  fun deactivateDevice(): Completable

  /**
   * Removes the user from the Selrira SDK.
   * @param userId The user id.
   */
  fun deleteUser(userId: String): Completable

  /**
   * Tries to activate the device.
   *
   * @param userId The user id.
   * @param pin The user PIN.
   * @param activationCode The activation code ('Aktivierungscode').
   */
  fun activateDevice(
    userId: String, pin: CharArray, activationCode: CharArray
  ): Single<RegistrationState>

  /**
   * Changes the user PIN.
   *
   * @param currentPin The current user PIN.
   * @param newPin The new user PIN.
   */
  fun changePin(currentPin: CharArray, newPin: CharArray): Completable

  /**
   * Logs the user in with the PIN and emits the login OTP.
   *
   * @param userId The user id.
   * @param pin The user PIN.
   */
  fun authenticate(userId: String, pin: CharArray): Single<String>

  /**
   * Returns the SDK's device id, which the gateway's session id is created for.
   */
  fun getRemainingAttempts(): Int

  /**
   * These are the values delivered through activateDevice's result.
   */
  enum class RegistrationState {
    DEVICE_ACTIVATED, APPLICATION_REGISTERED
  }
}
