/*
 * Holds one reusable composable that draws the ArrowRoundedLeftUp outlined icon with no content
 * description, marking it decorative.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal val ArrowRoundedLeftUpLambda: @Composable () -> Unit = {
  Icon(imageVector = AppIcons.OutlinedStyle.ArrowRoundedLeftUp, contentDescription = null)
}
