package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AokIcons

/**
 * Draws the ArrowLeftUp icon unlabelled, so accessibility treats it as decorative.
 */
internal object ArrowLeftUpLambda {
  @Composable
  public fun invoke() {
    Icon(
        imageVector = AokIcons.IllustrativeStyle.ArrowLeftUp,
        contentDescription = null,
    )
  }
}
