/*
 * Holds composable lambdas that preview code renders. The two screen lambdas build
 * DocumentListScreen with fixed states and no-op callbacks: one filled with categories, one empty
 * and loading.
 */
package de.torvonia.amg.documentscanner.screens

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ArrowRight
import de.torvonia.common.ui.compose.theme.ThemeTokens

object DocumentListLambdas {
    /**
     * The icon has no content description and takes the primary color from ThemeTokens.
     */
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.ArrowRight,
            contentDescription = null,
            tint = ThemeTokens.tokens.colors.primary,
        )
    }

    /**
     * List(25) gives 25 categories with the same name and an empty second argument, shown with a
     * DismissEvent.
     */
    val snackbarWithCategories: @Composable () -> Unit = {
        DocumentListScreen().Content(
            state = DocumentScannerState(
                categories = List(25) { "Kinderkrankengeld" }.map { ScannerDocumentCategory(it, "") },
            ),
            event = SnackbarEvent.DismissEvent,
            onSnackbarEventConsumption = {},
            onCategoryClick = {},
        )
    }

    /**
     * An empty category list combined with isLoading and a LoadingEvent shows the loading state.
     */
    val snackbarEmpty: @Composable () -> Unit = {
        DocumentListScreen().Content(
            state = DocumentScannerState(
                categories = emptyList(),
                isLoading = true,
            ),
            event = SnackbarEvent.LoadingEvent,
            onSnackbarEventConsumption = {},
            onCategoryClick = {},
        )
    }
}
