/*
 * Parcelable encryption outcomes: a success singleton or the Throwable of a failure.
 */
package de.torvonia.amg.biometric

import kotlinx.parcelize.Parcelize

sealed class Encryption: BiometricResult {

  @Parcelize
  object Success: Encryption()

  @Parcelize
  data class Error(val error: Throwable): Encryption()
}
