/*
 * Parcelable decryption outcomes: the recovered password, a cancellation singleton, or the
 * Throwable of a failure.
 */
package de.torvonia.amg.biometric

import de.torvonia.common.core.android.model.Password
import kotlinx.parcelize.Parcelize

sealed class Decryption: BiometricResult {

  @Parcelize
  data class Success(val password: Password): Decryption()

  @Parcelize
  object Canceled: Decryption()

  @Parcelize
  data class Error(val error: Throwable): Decryption()
}
