/*
 * Supplies one shared composable lambda that renders the AppIcons.IllustrativeStyle.Medicines
 * vector through Icon, passing null so no content description is given.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object MedicinesIconSingletons {
  val iconContent: @Composable () -> Unit = {
    Icon(
      imageVector = AppIcons.IllustrativeStyle.Medicines,
      contentDescription = null,
    )
  }
}
