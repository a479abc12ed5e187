package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.compose.rememberNavController
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * IDE preview only; every callback is an empty lambda, so clicks and date picks have no effect
 * here.
 */
@Preview
@Composable
fun PreviewChildSickMoreInformationScreen() {
    // Drawn inside AppTheme so the preview picks up that theme.
    AppTheme {
        // Shows the state with no dates chosen, no documents and a completed questionnaire.
        ChildSickMoreInformationScreen(
            navigateOnScannerClick = {},
            onQuestionReset = {},
            navigateOnChildSubmitClick = {},
            navigateBack = {},
            navController = rememberNavController(),
            patient = "TestPerson",
            startDate = null,
            endDate = null,
            documentList = listOf(),
            isQuestionnaireComplete = true,
            onClickDelete = {},
            onStartDateSelected = {},
            onEndDateSelected = {}
        )
    }
}
