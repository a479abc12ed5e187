package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Composable singleton for the Account icon.
 *
 * Holds the composable lambda that shows the Account icon, so it is reused rather than
 * recreated each time it is used.
 */
internal object AccountSingletons {
    /**
     * Every call returns the same lambda instance, so Compose sees an equal parameter and can skip
     * recomposition.
     */
    fun lambda_1(): @Composable () -> Unit = iconLambda

    private val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Account,
            contentDescription = null,
        )
    }
}
