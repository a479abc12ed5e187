/*
 * One stored composable lambda, created when the object initializes, draws
 * AppIcons.IllustrativeStyle.Precaution through Material's Icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the Precaution icon.
@Suppress("ktlint:standard:property-naming")
public object PrecautionSingletons {
    /**
     * Icon tints the image with the current content color and gives it no accessibility label.
     */
    public val `lambda-1`: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Precaution, contentDescription = null)
    }

}
