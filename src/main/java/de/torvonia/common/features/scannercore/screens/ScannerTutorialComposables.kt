/*
 * Exposes one composable lambda that renders TutorialContent of a newly built
 * ScannerTutorialScreen.
 */
package de.torvonia.common.features.scannercore.screens

import androidx.compose.runtime.Composable

sealed class ScannerTutorialComposables {
    companion object {
        val tutorialPreview1 = @Composable {
            ScannerTutorialScreen().TutorialContent()
        }
    }
}
