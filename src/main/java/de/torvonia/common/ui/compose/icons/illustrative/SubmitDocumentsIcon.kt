/*
 * Wraps the illustrative SubmitDocuments vector in one shared composable lambda that renders it as
 * a Material Icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object SubmitDocumentsIcon {
    /**
     * A null content description marks the icon as decorative for accessibility.
     */
    val submitDocumentsLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.SubmitDocuments, contentDescription = null
        )
    }
}
