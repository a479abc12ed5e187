package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the illustrative PhoneWithSoundWaves icon.
 */
public object PhoneWithSoundWavesComposables {
    /**
     * One lambda shared by all callers; contentDescription is null, so accessibility services
     * ignore the icon.
     */
    public val PhoneWithSoundWavesLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.PhoneWithSoundWaves,
            contentDescription = null,
        )
    }
}
