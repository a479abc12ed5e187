package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AokIcons

/**
 * A null content description leaves this icon unannounced by screen readers.
 */
internal object NourishmentComposables {
    val lambda1: @Composable () -> Unit = {
        Icon(
            AokIcons.IllustrativeStyle.nourishment,
            null,
        )
    }
}
