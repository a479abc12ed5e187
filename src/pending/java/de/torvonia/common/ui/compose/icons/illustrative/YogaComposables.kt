package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AokIcons

public object YogaComposables {
  /**
   * Preview only; a null contentDescription treats the icon as decorative for accessibility.
   */
  public val `YogaPreview`: @Composable () -> Unit = {
    Icon(AokIcons.IllustrativeStyle.Yoga, contentDescription = null)
  }
}
