/*
 * Holds composable lambdas that render the setup preview directly and inside a Material Surface,
 * which reuses the first lambda.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object SetupScreenComposables {
    val SetupContentLambda: @Composable () -> Unit = {
        PreviewPregnancyCompanionSetup()
    }

    val SetupButtonLambda: @Composable () -> Unit = {
        Surface(content = SetupContentLambda)
    }
}
