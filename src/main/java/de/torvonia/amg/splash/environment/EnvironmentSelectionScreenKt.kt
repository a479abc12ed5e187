/*
 * Provides an Android Studio preview that draws the environment selection screen on a white
 * surface.
 */
package de.torvonia.amg.splash.environment

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

@Preview(showSystemUi = true)
@Composable
private fun EnvironmentSelectionScreenPreview() {
    Surface(color = Color.White) {
        // viewModel() gets the EnvironmentViewModel from the composition's ViewModelStoreOwner.
        EnvironmentSelectionScreen.EnvironmentSelectionScreen(viewModel = viewModel())
    }
}
