package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionState
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Renders the setup screen with default state and callbacks that ignore every interaction.
 */
@Composable
fun PreviewPregnancyCompanionSetup() {
    val state = PregnancyCompanionState()
    AppTheme {
        Surface {
            // Arguments are positional, so this order must match the Content parameters;
            // NoOpBooleanAction fills the one Boolean callback.
            PregnancyCompanionSetupScreen().Content(
                state,
                NoOpActionOne,
                NoOpActionTwo,
                NoOpActionThree,
                NoOpBooleanAction,
                NoOpActionFour,
                NoOpActionFive
            )
        }
    }
}

// These preview annotations allow viewing the composables in the Android Studio Canvas.
// They don't do anything at runtime.
@Preview(
    showSystemUi = true,
    fontScale = 1.0f
)
/**
 * Checks the setup button at half and double font scale.
 */
@Preview(
    showSystemUi = true,
    fontScale = 0.5f
)
@Preview(
    showSystemUi = true,
    fontScale = 2.0f
)
@Composable
fun PreviewPregnancyCompanionSetupScaleNormal() {
    AppTheme(
        content = SetupScreenComposables.SetupButtonLambda
    )
}
