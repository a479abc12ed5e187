/*
 * Holds the immutable form state for changing a password: the three entered passwords, an error
 * text per field, an optional length limit, and flags for progress, connectivity and enabled
 * inputs; canSubmit folds these into one submit gate.
 */
package de.torvonia.amg.more.settings.password.viewmodel

import androidx.compose.runtime.Stable
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.common.core.android.model.Password

@Stable
data class ChangePasswordState(
  val oldPassword : Password = Password.empty(),
  val newPassword : Password = Password.empty(),
  val newPasswordRepeat : Password = Password.empty(),
  val oldPasswordError : String? = null,
  val newPasswordError : String? = null,
  val newPasswordRepeatError : String? = null,
  val passwordMaxLength : Int? = null,
  val showProgress : Boolean = false,
  val isOnline : Boolean = true,
  val uiElementsEnabled: Boolean = true
) {
  /**
   * True only when online, inputs are enabled, and each of the three password strings passes
   * isNotNullOrBlank; one empty field keeps submit off.
   */
  fun canSubmit() :Boolean =
    isOnline &&
      oldPassword.string.isNotNullOrBlank() &&
      newPassword.string.isNotNullOrBlank() &&
      newPasswordRepeat.string.isNotNullOrBlank() &&
    uiElementsEnabled
}
