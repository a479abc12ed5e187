/*
 * Provides the illustrative download vector as a composable lambda.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object DownloadIcons {
  public val DownloadIconContent: @Composable () -> Unit = @Composable {
     // Screen readers skip it, since the description is null.
     Icon(imageVector = AppIcons.IllustrativeStyle.Download, contentDescription = null)
  }
}
