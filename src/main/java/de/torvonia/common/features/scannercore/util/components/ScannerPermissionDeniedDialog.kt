/*
 * Renders a dialog with the scanner permission rationale message, a settings button that opens
 * this app's system details screen, and a cancel button. Closing the dialog is reported through
 * onClose with the chosen CustomDialog.DialogAction.
 */
package de.torvonia.common.features.scannercore.util.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalContext
import de.torvonia.common.core.android.Message
import de.torvonia.common.features.scannercore.R
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.util.ComposableContent

@Stable
class ScannerPermissionDeniedDialog(
    private val onClose: (CustomDialog.DialogAction) -> Unit,
) : ComposableContent {

    @Composable
    override fun render() {
        // The context is captured during composition because the button's click lambda runs
        // outside composition.
        val context = LocalContext.current
        CustomDialog(
            message = Message.Id(R.string.scanner_main_permissions_rationale),
            primaryButton = Message.Id(R.string.settings),
            onPrimaryButtonClick = { openAppSettings(context) },
            secondaryButton = Message.Id(R.string.cancel),
            onClose = onClose,
        ).render()
    }

    /**
     * Open the application settings.
     */
    private fun openAppSettings(context: Context) {
        // The package: URI is built from the context's package name, so the settings screen opens
        // for this app.
        context.startActivity(
            Intent(
                ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.packageName),
            ),
        )
    }
}
