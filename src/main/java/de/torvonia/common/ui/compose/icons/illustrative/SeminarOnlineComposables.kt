/*
 * Holds a composable lambda that shows the SeminarOnline illustrative icon, with no content
 * description, for previewing.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object SeminarOnlineComposables {
  public val `SeminarOnlinePreview`: @Composable () -> Unit = {
    Icon(AppIcons.IllustrativeStyle.SeminarOnline, contentDescription = null)
  }
}
