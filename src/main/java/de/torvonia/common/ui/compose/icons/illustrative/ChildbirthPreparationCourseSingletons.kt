/*
 * Holds a single composable lambda, created once with the object, that renders the
 * ChildbirthPreparationCourse illustrative icon; the null description makes accessibility services
 * skip it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the ChildbirthPreparationCourse icon.
internal object ChildbirthPreparationCourseSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
                imageVector        = AppIcons.IllustrativeStyle.ChildbirthPreparationCourse,
                contentDescription = null
        )
    }
}
