/*
 * Shared helpers for writing previews. They give placeholder texts of fixed lengths, a themed,
 * padded and scrollable container with an optional caption, and a helper that stacks composables
 * with a gap after each one. DefaultPreview wraps everything in AppTheme, so any content it holds,
 * SpacedBy included, reads the theme colors and spacing tokens.
 */
package de.torvonia.common.ui.compose.components.tooling

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme

object PreviewUtils {

    /**
     * Placeholder text that the shorter variants below are cut from.
     */
    const val loremIpsum =
        "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Etiam nisi purus, laoreet sit amet euismod eget, gravida eget urna. Donec lobortis sem vehicula, facilisis dolor non, tempor lacus. Cras et nibh ornare, accumsan ante eu, venenatis eros. Phasellus egestas non turpis eu ultrices. Mauris id scelerisque massa. Integer efficitur pulvinar nunc."
    /**
     * The first 113 characters of the placeholder text, or all of it if it were shorter.
     */
    val loremLong = loremIpsum.take(113)
    /**
     * The first 26 characters, which gives exactly "Lorem ipsum dolor sit amet".
     */
    val loremShort = loremIpsum.take(26)

    @Composable
    fun DefaultPreview(
        text: String? = null,
        content: @Composable () -> Unit
    ) {
        // The theme must wrap the Column, because MaterialTheme.colors and AppTheme.tokens are
        // read inside it.
        AppTheme {
            // Modifier order matters: the background comes before the padding, so the padded edge
            // is also colored, and the scroll comes after it, so content scrolls inside the
            // padding.
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colors.background).padding(AppTheme.tokens.spacing)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = androidx.compose.ui.Alignment.Start
            ) {
                // A null text skips the caption and shows only the content.
                text?.let {
                    Texts.caption1.TextString(
                        text = it,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }
                content()
            }
        }
    }

    /**
     * Draws each composable in order with a Spacer after it, so three items give three gaps, the
     * last one trailing; no items draw nothing.
     */
    @Composable
    fun SpacedBy(
        vararg component: @Composable () -> Unit,
        spacing: Dp = AppTheme.tokens.spacing
    ) {
        for (item in component) {
            item()
            Spacer(Modifier.height(spacing))
        }
    }

}
