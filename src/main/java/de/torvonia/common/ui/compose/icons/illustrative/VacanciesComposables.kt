package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Composable content that shows the vacancies icon without a content description.
 */
internal object VacanciesComposables {
    /**
     * The icon is decorative, so a null content description keeps screen readers from announcing
     * it.
     */
    val content: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.Vacancies, contentDescription = null)
    }
}
