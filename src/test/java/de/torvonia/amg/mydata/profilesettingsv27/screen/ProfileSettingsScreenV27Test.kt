package de.torvonia.amg.mydata.profilesettingsv27.screen

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ProfileSettingsState
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The v27 profile settings screen: each notification switch reports its own communication type (the
 * SMS switch as the mobile number), the skeleton stands in for the body while loading, and the save
 * button takes clicks only while it is enabled and not loading.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileSettingsScreenV27Test {
    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun notificationSwitchesReportTheirCommunicationType() {
        val changes = mutableListOf<Pair<CommunicationType, Boolean>>()
        compose.setContent {
            ProfileSettingsScreenV27.Content(
                state = ProfileSettingsState(isSkeletonVisible = false, isEmailChecked = false, isSmsChecked = true),
                snackbarState = SnackbarEvent.DismissEvent,
                onNotificationChange = { type, isOn -> changes += type to isOn },
            )
        }

        // A switch row is read out as one node, its label as the content description; the rows sit
        // below the screen's fold.
        compose.onNodeWithContentDescription(context.getString(R.string.my_data_profile_settings_permission_label_email_v27))
            .performScrollTo().performClick()
        compose.onNodeWithContentDescription(context.getString(R.string.my_data_profile_settings_permission_label_sms_v27))
            .performScrollTo().performClick()

        assertEquals(listOf(CommunicationType.Email to true, CommunicationType.Mobile to false), changes)
    }

    @Test
    fun theSkeletonReplacesTheBodyWhileLoading() {
        compose.setContent {
            ProfileSettingsScreenV27.Content(
                state = ProfileSettingsState(isSkeletonVisible = true),
                snackbarState = SnackbarEvent.DismissEvent,
            )
        }

        compose.onNodeWithText(context.getString(R.string.save)).assertDoesNotExist()
    }

    @Test
    fun saveTakesClicksOnlyWhileEnabledAndNotLoading() {
        var saves = 0
        val state = mutableStateOf(
            ProfileSettingsState(isSkeletonVisible = false, isButtonEnabled = true, isButtonLoading = true),
        )
        compose.setContent {
            ProfileSettingsScreenV27.Content(
                state = state.value,
                snackbarState = SnackbarEvent.DismissEvent,
                onSaveClick = { saves++ },
            )
        }
        // While loading, the button shows a spinner instead of its label and takes no clicks.
        compose.onNodeWithText(context.getString(R.string.save)).assertDoesNotExist()

        state.value = state.value.copy(isButtonLoading = false)
        compose.onNodeWithText(context.getString(R.string.save)).performScrollTo().performClick()

        assertEquals(1, saves)
    }
}
