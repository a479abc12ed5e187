/*
 * Wraps a composable in a Surface raised by 16dp and draws it through MainContentInnerLambda each
 * time it is invoked.
 */
package de.torvonia.amg.dashboard

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.unit.dp

/**
 * Elevated surface wrapping the content of MainContent
 */
class MainContentLambda(
    private val content: @Composable () -> Unit
) {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        Surface(
            elevation = 16.dp
        ) {
            // A new wrapper is built on every call, and it only runs content.
            MainContentInnerLambda(content)()
        }
    }
}
