/*
 * Provides composable lambdas for the environment selection screen: a title from a string
 * resource, a top app bar built around that title on the theme's surface color, and a preview that
 * renders the selection content from default data with an empty callback.
 */
package de.torvonia.amg.splash.environment

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.splash.R
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme

internal object EnvironmentSelectionComposables {
    val TitleLambda: @Composable () -> Unit = {
        Texts.h2.TextString(stringResource(R.string.environment_selection_title))
    }

    /**
     * Passes TitleLambda straight into the bar's title slot, so the bar and any other user share
     * one title rendering.
     */
    val AppBarLambda: @Composable () -> Unit = {
        TopAppBar(
            title = TitleLambda,
            backgroundColor = AppTheme.ThemeTokens.colors.surface,
        )
    }

    // Preview content built from default selection data
    @OptIn(ExperimentalLayoutApi::class)
    val PreviewLambda: @Composable () -> Unit = {
        EnvironmentSelectionScreen.EnvironmentSelectionContent(
            EnvironmentSelectionData(),
        ) {}
    }
}
