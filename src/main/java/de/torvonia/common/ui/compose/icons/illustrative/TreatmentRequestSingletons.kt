/*
 * Holds one composable lambda, created once with the object, that shows the TreatmentRequest icon
 * with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object TreatmentRequestSingletons {
  val content: @Composable () -> Unit =
    {
      Icon(AppIcons.IllustrativeStyle.TreatmentRequest, null)
    }
}
