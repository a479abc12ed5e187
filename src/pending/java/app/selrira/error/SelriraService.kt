package app.selrira.error

import io.reactivex.b0_2
import io.reactivex.k0_2

/**
 * PINs and activation codes are CharArray, which the caller can overwrite after use, unlike a
 * String.
 */
interface SelriraService {

  /**
   * Returns true if the user is registered or false otherwise.
   */
  fun isRegistered(userId: String): Boolean

  /**
   * Returns the current active UserID
   */
  fun getActiveUserId(): b0_2<String?>

  /**
   * Deactivates the device.
   */
  fun deactivateDevice(): io.reactivex.c_2

  /**
   * Removes the user from the Selrira SDK.
   * @param userId The user id.
   */
  fun deleteUser(userId: String): io.reactivex.c_2

  /**
   * Tries to activate the device.
   *
   * @param userId The user id.
   * @param pin The user PIN.
   * @param activationCode The activation code ('Aktivierungscode').
   */
  fun activateDevice(
    userId: String, pin: CharArray, activationCode: CharArray
  ): k0_2<RegistrationState>

  /**
   * Changes the user PIN.
   *
   * @param currentPin The current user PIN.
   * @param newPin The new user PIN.
   */
  fun changePin(currentPin: CharArray, newPin: CharArray): io.reactivex.c_2

  /**
   * Performs per-app registration.
   *
   * @param userId The user id.
   * @param pin The user PIN.
   */
  fun authenticate(userId: String, pin: CharArray): k0_2<String?>

  /**
   * Returns a plain Int at once, like isRegistered. No range for it is defined here.
   */
  fun getRemainingAttempts(): Int

  /**
   * These are the values delivered through activateDevice's result.
   */
  enum class RegistrationState {
    DEVICE_ACTIVATED, APPLICATION_REGISTERED
  }
}
