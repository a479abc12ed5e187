package de.torvonia.amg.more.settings.password.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.amg.more.settings.password.viewmodel.ChangePasswordState
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview(name = "Change Password", showSystemUi = true)
@Composable
private fun ChangePasswordScreenPreview() {
    AppTheme {
        // Forces the progress state with no snackbar; every callback is a no-op, so the
        // preview is static.
        ChangePasswordScreen().Layout(
            state = ChangePasswordState(showProgress = true),
            snackbarState = SnackbarEvent.DismissEvent,
            onSaveClick = {},
            onPasswordForgottenClick = {},
            onInfoClick = {},
        )
    }
}
