package de.torvonia.amg.dashboard.dialogs

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.theme.AppTheme

@DarkModePreview
@LightModePreview
@Composable
fun EnablePushInSettingsDialogPreviews() {
    AppTheme {
        // The dialog gets no-op callbacks and is then rendered, so its content renders inside the
        // theme.
        EnablePushInSettingsDialog({}, {}).render()
    }
}
