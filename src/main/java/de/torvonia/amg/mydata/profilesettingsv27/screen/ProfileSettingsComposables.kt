/*
 * Holds composable lambdas as properties of a singleton object, so each lambda is created once
 * when the object is first used and the same instance is reused afterwards. The two info lambdas
 * draw a question-mark icon, and the indicator lambda wraps the default-state screen preview in a
 * Surface.
 */
package de.torvonia.amg.mydata.profilesettingsv27.screen

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ProfileSettingsState
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.Questionmark
import de.torvonia.common.ui.compose.theme.AppTheme

// Cached composables
object ProfileSettingsComposables {
    /**
     * The content description is resolved when the lambda runs, so it reads the current resources,
     * and the tint comes from the theme's info icon color.
     */
    val emailInfoContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.FilledStyle.Questionmark,
            contentDescription = stringResource(R.string.my_data_profile_settings_email_info_ax_v27),
            tint = AppTheme.colors.icon.info
        )
    }
    /**
     * Matches the email icon except for the accessibility string.
     */
    val mobileInfoContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.FilledStyle.Questionmark,
            contentDescription = stringResource(R.string.my_data_profile_settings_mobile_info_ax_v27),
            tint = AppTheme.colors.icon.info
        )
    }

    /**
     * Renders the whole screen with a freshly built default ProfileSettingsState and
     * SnackbarEvent.DismissEvent, so it never reflects live state.
     */
    val snackbarContent: @Composable () -> Unit = {
        ProfileSettingsScreenV27.Content(
            state = ProfileSettingsState(),
            snackbarState = SnackbarEvent.DismissEvent
        )
    }

    /**
     * Surface supplies the background for the whole screen that snackbarContent renders.
     */
    val indicatorContent: @Composable () -> Unit = {
        Surface(
            content = snackbarContent
        )
    }
}
