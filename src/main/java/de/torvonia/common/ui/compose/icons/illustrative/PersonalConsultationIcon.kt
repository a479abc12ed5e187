/*
 * Stores a composable lambda that renders the PersonalConsultation illustrative icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object PersonalConsultationIcon {
    /**
     * Because this is a val, every caller gets the same lambda instance, and the null description
     * marks the icon decorative.
     */
    val content: @Composable () -> Unit = {
        Icon(
            AppIcons.IllustrativeStyle.PersonalConsultation,
            null,
        )
    }
}
