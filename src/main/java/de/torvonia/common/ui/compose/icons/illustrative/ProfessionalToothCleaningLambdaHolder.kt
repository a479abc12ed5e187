/*
 * Holds one composable lambda, created when the object initialises, that draws the
 * ProfessionalToothCleaning icon without a content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ProfessionalToothCleaningLambdaHolder {
  val professionalToothCleaningLambda: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.IllustrativeStyle.ProfessionalToothCleaning,
        contentDescription = null)
  }
}
