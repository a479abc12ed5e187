/*
 * Holds composable lambdas: one renders the onboarding screen's content with four no-op callbacks,
 * and the other places that lambda inside a Material Surface.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object OnboardingScreenComposables {
    val OnboardingContentLambda: @Composable () -> Unit = {
        PregnancyCompanionOnboardingScreen().Content({}, {}, {}, {})
    }

    val OnboardingButtonLambda: @Composable () -> Unit = {
        Surface(content = OnboardingContentLambda)
    }
}
