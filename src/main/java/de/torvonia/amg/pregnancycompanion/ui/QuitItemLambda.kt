/*
 * A composable content block, called with a column scope, that shows the quit explanation caption
 * and a primary quit button, each preceded by a 24dp spacer. Pressing the button calls the onQuit
 * callback given at construction.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import kotlin.Unit

internal class QuitItemLambda(
    private val onQuit: () -> Unit,
    private val changed: Int,
) {

    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        Spacers.VerticalSpacer24dp()
        Texts.caption2.Text(stringResource(R.string.pregnancy_companion_timeline_quit))
        Spacers.VerticalSpacer24dp()
        // onQuit is passed straight to onClick, so the button runs no logic of its own before the
        // callback.
        Buttons.primary.Button(
            stringResource(R.string.pregnancy_companion_timeline_quit_btn),
            onClick = onQuit
        )
    }
}
