/*
 * Two previews wrap the filled and loading lambdas from DocumentListLambdas in AppTheme.
 */
package de.torvonia.amg.documentscanner.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview
@Composable
fun DocumentListScreenPreview() {
    AppTheme(DocumentListLambdas.snackbarWithCategories)
}

@Preview
@Composable
fun DocumentListScreenPreviewLoading() {
    AppTheme(DocumentListLambdas.snackbarEmpty)
}
