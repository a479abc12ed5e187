/*
 * Stores one composable lambda that draws AppIcons.IllustrativeStyle.AllergyBedding as a
 * decorative Icon without a content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object AllergyBeddingIcon {
    val content: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.AllergyBedding, null)
    }
}
