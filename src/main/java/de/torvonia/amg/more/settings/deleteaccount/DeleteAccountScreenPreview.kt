/*
 * Renders a design-time preview of the delete account content from a default DeleteAccountState on
 * a white surface, shown inside the full system UI.
 */
package de.torvonia.amg.more.settings.deleteaccount

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.torvonia.amg.more.settings.deleteaccount.viewmodel.DeleteAccountState

@androidx.compose.ui.tooling.preview.Preview(
    showSystemUi = true
)
@Composable
private fun DeleteAccountPreview() {
    Surface(
        color = Color.White,
        content = {
            DeleteAccountScreen.Content(
                state = DeleteAccountState(),
            )
        },
    )
}
