/*
 * One stored composable lambda, created when the object initializes, draws
 * AppIcons.IllustrativeStyle.TreatmentApplyTooth through Material's Icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the TreatmentApplyTooth icon.
@Suppress("ktlint:standard:property-naming")
public object TreatmentApplyToothSingletons {
    /**
     * A null contentDescription gives the icon no accessibility label.
     */
    public val `lambda-1`: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.TreatmentApplyTooth, contentDescription = null)
    }

}
