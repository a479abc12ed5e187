package de.torvonia.amg.unlock

import de.torvonia.common.core.android.model.Password

interface UnlockView {
  fun showProgress()

  /**
   * onUnlockCompleted calls this with false and no password.
   */
  fun showBiometricPromptForEncryption(
    showAuthenticationScreen: Boolean,
    password: Password? = null
  )

  /**
   * Asks for the biometric prompt that decrypts the stored password.
   */
  fun showBiometricPromptForDecryption()

  fun lockOut()

  fun navigateToLogin()

  fun dismissPrompt()

  fun clearBiometricPrompt()
}
