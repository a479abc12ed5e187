/*
 * A closed set of biometric failures: a plain message with an optional cause, two variants that
 * carry a user-facing Message through MessageProvider, and three singletons for cancel, lockout
 * and fallback.
 */
package de.torvonia.amg.biometric

import de.torvonia.common.core.android.Message
import app2.MessageProvider

sealed class BiometricException: RuntimeException() {

  class MessageException(
    override val message: String,
    override val cause: Throwable? = null
  ): BiometricException()

  class UserMessageException(
    override val userFriendlyMessage: Message
  ): BiometricException(), MessageProvider

  class UserMessageError(
    override val userFriendlyMessage: Message
  ): BiometricException(), MessageProvider

  object CanceledException: BiometricException()

  object LockedOutException: BiometricException()

  object FallbackException: BiometricException()
}
