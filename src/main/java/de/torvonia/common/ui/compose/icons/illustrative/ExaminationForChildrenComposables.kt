/*
 * Wraps one AppIcons vector in a stored composable lambda, so callers expecting a content slot can
 * pass it directly.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the illustrative ExaminationForChildren icon.
 */
public object ExaminationForChildrenComposables {
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services do not
     * announce it.
     */
    public val ExaminationForChildrenLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.ExaminationForChildren,
            contentDescription = null,
        )
    }
}
