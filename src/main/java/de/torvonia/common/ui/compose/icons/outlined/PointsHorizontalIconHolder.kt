package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the PointsHorizontal icon without a content description.
object PointsHorizontalIconHolder {
    /**
     * Stored once on the object, so each use passes the same lambda.
     */
    val content: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.PointsHorizontal, contentDescription = null)
    }
}
