package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

// These preview annotations allow viewing the composables in the Android Studio Canvas.
// They don't do anything at runtime.
@Preview(
    showSystemUi = true,
    fontScale = 1.0f
)
/**
 * Font scales 0.5 and 2.0 show the layout at small and large text sizes.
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
fun PreviewPregnancyCompanionOnboarding() {
    AppTheme(
        content = OnboardingScreenComposables.OnboardingButtonLambda
    )
}
