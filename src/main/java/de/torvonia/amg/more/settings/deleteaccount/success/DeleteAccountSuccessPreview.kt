/*
 * Renders the success screen in the IDE preview on a white surface, with an empty click handler so
 * the button does nothing.
 */
package de.torvonia.amg.more.settings.deleteaccount.success

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

@Preview(showSystemUi = true)
@Composable
private fun DeleteAccountSuccessPreview() {
    Surface(
        content = { DeleteAccountSuccessScreen.Content(onButtonClick = {}) },
        color = Color.White,
    )
}
