package de.torvonia.amg.onboardingflow.steps.selectinsurance

import androidx.compose.runtime.Composable

// Selection content filled with sample data.
val contentLambda: @Composable () -> Unit = {
    Content(
        SelectionViewState(
            items = listOf("A", "B"),
            title = "SelectionScreen"
        ),
        {},
        {},
    )
}
