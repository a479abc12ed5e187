/*
 * Wraps the request activation code illustration in a composable lambda.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object RequestActivationCodeIcons {
  public val RequestActivationCodeIconContent: @Composable () -> Unit = @Composable {
     // It is decorative only: a null description keeps it from screen readers.
     Icon(imageVector = AppIcons.IllustrativeStyle.RequestActivationCode, contentDescription =
        null)
  }
}
