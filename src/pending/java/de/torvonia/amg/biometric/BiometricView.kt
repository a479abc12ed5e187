package de.torvonia.amg.biometric

import androidx.annotation.f1_2
import de.torvonia.common.core.android.model.Password

interface BiometricView {

  fun showBiometricPrompt(
    password: Password,
    confirmPassword: Boolean,
    @f1_2 title: Int,
    @f1_2 subtitle: Int,
    @f1_2 negativeButtonText: Int,
  )

  /**
   * Receives either an Encryption or a Decryption result.
   */
  fun onBiometricResult(result: BiometricResult)

  fun showErrorMessage2(@f1_2 messageResId: Int)
}
