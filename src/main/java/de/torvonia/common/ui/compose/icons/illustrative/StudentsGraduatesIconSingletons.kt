/*
 * Provides a single composable lambda, created once, that renders
 * AppIcons.IllustrativeStyle.StudentsGraduates as an Icon whose content description is null.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object StudentsGraduatesIconSingletons {
  val iconContent: @Composable () -> Unit = {
    Icon(
      imageVector = AppIcons.IllustrativeStyle.StudentsGraduates,
      contentDescription = null,
    )
  }
}
