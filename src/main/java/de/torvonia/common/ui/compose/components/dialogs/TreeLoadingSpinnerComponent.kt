/*
 * Fills all available space and centers a progress animation in it. As a stateless object, a
 * single instance can be rendered wherever a ComposableContent is expected.
 */
package de.torvonia.common.ui.compose.components.dialogs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import de.torvonia.common.ui.compose.components.animations.ProgressAnimation
import de.torvonia.common.ui.compose.util.ComposableContent

object TreeLoadingSpinnerComponent : ComposableContent {
    @Composable
    override fun render() {
        Box(modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center) {
            ProgressAnimation()
        }
    }
}
