/*
 * Keeps a single composable lambda, so every caller reuses one instance, that draws
 * AppIcons.IllustrativeStyle.HealthCourse without any content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object HealthCourseIconSingletons {
  val iconContent: @Composable () -> Unit = {
    Icon(
      imageVector = AppIcons.IllustrativeStyle.HealthCourse,
      contentDescription = null,
    )
  }
}
