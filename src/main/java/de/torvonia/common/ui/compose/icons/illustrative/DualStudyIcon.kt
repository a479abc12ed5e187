/*
 * Supplies the illustrative DualStudy vector as one shared composable lambda, drawn with the
 * Material Icon and its tint.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object DualStudyIcon {
    /**
     * Created once with the object, so callers reuse it; screen readers skip it.
     */
    val dualStudyLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.DualStudy, contentDescription = null
        )
    }
}
