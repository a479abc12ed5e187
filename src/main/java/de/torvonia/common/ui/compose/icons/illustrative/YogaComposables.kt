/*
 * Holds a composable lambda that shows the Yoga illustrative icon, with no content description,
 * for previewing.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

public object YogaComposables {
  public val `YogaPreview`: @Composable () -> Unit = {
    Icon(AppIcons.IllustrativeStyle.Yoga, contentDescription = null)
  }
}
