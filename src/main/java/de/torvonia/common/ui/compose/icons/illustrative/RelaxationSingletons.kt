package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Composable content that shows the relaxation illustration as an icon.
 */
object RelaxationSingletons {
    /**
     * One shared lambda for all callers; with a null description the illustration is treated as
     * decorative.
     */
    val relaxationLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Relaxation,
            contentDescription = null
        )
    }
}
