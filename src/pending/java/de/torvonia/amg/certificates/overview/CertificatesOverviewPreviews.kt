/*
 * Compose previews render the overview content in the app theme from fixed states without any view
 * model: one loaded with sample certificates, and one in progress with an empty list.
 */
package de.torvonia.amg.certificates.overview

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview
@Composable
fun CertificatesOverviewScreenPreview() {
    AppTheme {
        CertificatesOverviewScreenContent(
            uiState = CertificatesOverviewState(
                showProgress = false,
                isOnline = true,
                certificates = sampleCertificates()
            ),
            snackbarContent = null,
            lambdas = CertificatesOverviewLambdas.snackbarContent
        )
    }
}


@Preview
@Composable
fun CertificatesOverviewScreenPreviewLoading() {
    AppTheme {
        CertificatesOverviewScreenContent(
            uiState = CertificatesOverviewState(
                showProgress = true,
                isOnline = true,
                certificates = emptyList()
            ),
            snackbarContent = null,
            lambdas = CertificatesOverviewLambdas.emptySnackbarContent
        )
    }
}
