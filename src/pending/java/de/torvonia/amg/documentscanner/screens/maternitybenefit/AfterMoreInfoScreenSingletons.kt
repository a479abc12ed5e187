/*
 * Keeps one shared composable lambda that draws the after-more-info screen with its toolbar, with
 * every callback wired to a no-op.
 */
package de.torvonia.amg.documentscanner.screens.maternitybenefit

import androidx.compose.runtime.Composable

object AfterMoreInfoScreenSingletons
{
    val afterMoreInfoContent: @Composable (() -> Unit) =
        {
            MaternityBenefitAfterMoreInfoScreen().ContentWithToolbar(
                navigateUp = {},
                helpNavigateUp = {},
                onUseDefaultImageClick = {},
            )
        }
}
