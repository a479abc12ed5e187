/*
 * Holds composable lambdas for the profile settings screen: an info icon and preview content. The
 * icon uses the filled question-mark image, a localized accessibility description and the theme's
 * onSurface foreground tint. The preview content renders the screen with a default
 * ProfileSettingsState and a dismissed snackbar event. The divider variant puts that same content
 * inside a Material Surface.
 */
package de.torvonia.amg.mydata.profilesettings.screen

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.profilesettings.viewmodel.ProfileSettingsState
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.Questionmark
import de.torvonia.common.ui.compose.theme.AppTheme

object ProfileSettingsComposables {
    val emailInfoIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.FilledStyle.Questionmark,
            contentDescription = stringResource(R.string.my_data_profile_settings_email_info_ax),
            tint = AppTheme.colors.foreground.onSurface,
        )
    }

    /**
     * The default ProfileSettingsState and the DismissEvent snackbar let previews draw the screen
     * without a view model.
     */
    val snackbarPreviewContent: @Composable () -> Unit = {
        ProfileSettingsScreen.Content(
            state = ProfileSettingsState(),
            snackbarState = SnackbarEvent.DismissEvent
        )
    }

    val dividerPreviewContent: @Composable () -> Unit = {
        Surface {
            // Surface supplies a background and content color that the bare screen content does
            // not set itself.
            snackbarPreviewContent()
        }
    }
}
