package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AokIcons

/**
 * Null contentDescription marks the icon decorative, so accessibility services skip it.
 */
object SustainabilityIconHolder {
    val preview: @Composable () -> Unit = {
        Icon(imageVector = AokIcons.IllustrativeStyle.Sustainability, contentDescription = null)
    }
}
