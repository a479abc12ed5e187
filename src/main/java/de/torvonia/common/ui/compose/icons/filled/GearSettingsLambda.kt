package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the gear settings icon
internal val GearSettingsLambda: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.FilledStyle.GearSettings,
        contentDescription = null,
    )
}
