/*
 * Callbacks a biometric flow uses to show a password prompt, hand back its result, and display an
 * error given as a string resource.
 */
package de.torvonia.amg.biometric

import androidx.annotation.StringRes
import de.torvonia.common.core.android.model.Password

interface BiometricView {

  fun showBiometricPrompt(
    password: Password,
    confirmPassword: Boolean,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    @StringRes negativeButtonText: Int,
  )

  fun onBiometricResult(result: BiometricResult)

  fun showErrorMessage2(@StringRes messageResId: Int)
}
