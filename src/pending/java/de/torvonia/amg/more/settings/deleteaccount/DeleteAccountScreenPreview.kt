package de.torvonia.amg.more.settings.deleteaccount

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.j0_2
import de.torvonia.amg.more.settings.deleteaccount.viewmodel.DeleteAccountState

/**
 * Renders Content with a default DeleteAccountState and no view model, so no dependencies are
 * needed.
 */
@u0.c_2(
    showSystemUi = true
)
@Composable
private fun DeleteAccountPreview() {
    Surface(
        color = j0_2.b.w(),
        content = {
            DeleteAccountScreen.Content(
                state = DeleteAccountState(),
            )
        },
    )
}
