/*
 * Renders the selection step as a header title plus one list button per visible item name, inside
 * the onboarding layout and app theme. The view-model overload collects the state and hands it,
 * with the view model's handlers, to the stateless overload, which the preview also calls. Header
 * taps and item taps go back to the view model as plain callbacks, and an item tap carries the
 * displayed name string.
 */
package de.torvonia.amg.onboardingflow.steps.selectinsurance

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import de.torvonia.common.ui.compose.components.OnboardingLayout
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.ListItemButtonIcon
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ScaffoldInsets

/**
 * It consists of a header text and text items clickable list.
 */
@Composable
internal fun Content(viewModel: SelectionViewModel) {
    val viewState by viewModel.state.collectAsState()

    Content(
        state = viewState,
        onHeaderIconClicked = viewModel::onHeaderIconClicked,
        onItemSelected = viewModel::onItemSelected
    )
}

@Composable
internal fun Content(
    state: SelectionViewState?,
    onHeaderIconClicked: () -> Unit,
    onItemSelected: (String) -> Unit,
) = AppTheme {
    OnboardingLayout(scaffoldInsets = ScaffoldInsets(false)) {
        // A null state shows an empty title, and the whole header text is clickable, not only an
        // icon.
        Texts.header.Text(
            text = state?.title ?: "",
            modifier = Modifier
                .padding(AppTheme.spacing.screenPadding)
                .clickable { onHeaderIconClicked() }
        )

        // With a null state no rows appear.
        state?.items?.forEach { item ->
            ListItemButtonIcon(
                text = item,
                onClick = { onItemSelected(item) },
            )
        }
    }
}

@Preview(showSystemUi = true)
@Composable
private fun LoginScreenPreview() {
    Surface(color = Color.White) {
        Content(
            state = SelectionViewState(),
            onHeaderIconClicked = {},
            onItemSelected = {},
        )
    }
}
