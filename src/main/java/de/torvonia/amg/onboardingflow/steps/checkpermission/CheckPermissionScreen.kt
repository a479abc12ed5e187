/*
 * Draws the permission step: an illustration, a description and one button inside the shared
 * onboarding layout. renderScreen turns the view model's permissionViewState LiveData into Compose
 * state and passes it to renderLayout. renderLayout only reads that state and calls back on click.
 * The texts therefore follow the view model, while a click goes to requestPermission.
 */
package de.torvonia.amg.onboardingflow.steps.checkpermission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.livedata.observeAsState
import de.torvonia.amg.phonepermission.R
import de.torvonia.common.ui.compose.components.OnboardingLayout
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.modifiers.imageSemantics
import de.torvonia.common.ui.compose.theme.AppTheme

object CheckPermissionScreen {

    private val imageSize = 200.dp

    @Composable
    @UiComposable
    fun renderScreen(viewModel: CheckPermissionViewModel) {
        // Until the LiveData emits, a default CheckPermissionViewState is shown, and each later
        // emission recomposes the layout.
        val viewState =
            viewModel.permissionViewState.observeAsState(initial = CheckPermissionViewState()).value
        renderLayout(state = viewState, action = viewModel::requestPermission)
    }

    /**
     * descriptionText and buttonText are string resource ids, so the state must hold valid ids or
     * stringResource throws during composition.
     */
    @Composable
    fun renderLayout(
        state: CheckPermissionViewState,
        action: () -> Unit = { },
    ) {
        AppTheme {
            OnboardingLayout(
                title = stringResource(R.string.phone_permission_title),
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = AppTheme.dimensions.horizontalScreenPadding),
                ) {
                    // The illustration has a null content description, so it carries no spoken
                    // text of its own; it is fixed at imageSize and centred in the column.
                    Image(
                        painter = painterResource(R.drawable.img_phone_number_input),
                        contentDescription = null,
                        modifier = Modifier.size(imageSize).align(Alignment.CenterHorizontally).imageSemantics(),
                    )
                    Spacers.Vertical()
                    Texts.Default.TextString(
                        text = stringResource(id = state.descriptionText),
                        style = AppTheme.typography.bodyRegular,
                    )

                    Spacers.Vertical()
                    Buttons.Default.Button(
                        onClick = action,
                        text = stringResource(id = state.buttonText)
                    )
                }
            }
        }
    }
}
