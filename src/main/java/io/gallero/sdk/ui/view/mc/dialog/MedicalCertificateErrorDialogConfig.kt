package io.gallero.sdk.ui.view.mc.dialog

import android.os.Parcelable
import androidx.annotation.ColorInt
import kotlinx.parcelize.Parcelize

/**
 * Model class which defines a configuration for the medical certificate error dialog
 *
 * @property dialogTitle The title of the dialog
 * @property dialogMessage The message of the dialog
 * @property okButtonText The text of the OK-button
 * @property accentColor The accent color of the dialog
 * @property isButtonFilled Defines if the OK-button is filled or not
 * @property filledButtonTextColor The text color of the OK-button if it is filled
 */
@Parcelize
data class MedicalCertificateErrorDialogConfig(
  var dialogTitle: String,
  var dialogMessage: String,
  var okButtonText: String,
  @ColorInt var accentColor: Int,
  var isButtonFilled: Boolean,
  @ColorInt var filledButtonTextColor: Int
) : Parcelable {

}
