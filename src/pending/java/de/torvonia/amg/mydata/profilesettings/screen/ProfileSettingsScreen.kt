package de.torvonia.amg.mydata.profilesettings.screen

import androidx.annotation.StringRes
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.profilesettings.viewmodel.InfoCardState
import de.torvonia.amg.mydata.profilesettings.viewmodel.ProfileSettingsState
import de.torvonia.amg.mydata.profilesettings.viewmodel.ProfileSettingsViewModel
import de.torvonia.amg.mydata.profilesettings.viewmodel.ShippingTypeItem
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.AppText
import de.torvonia.common.ui.compose.components.InfoCard
import de.torvonia.common.ui.compose.components.ModularInteractionScreen
import de.torvonia.common.ui.compose.components.Spacer
import de.torvonia.common.ui.compose.components.ToolbarConfig
import de.torvonia.common.ui.compose.components.buttons.AppButton
import de.torvonia.common.ui.compose.components.buttons.RadioButtonItem
import de.torvonia.common.ui.compose.components.buttons.SwitchItem
import de.torvonia.common.ui.compose.components.snackbar.SnackbarState
import de.torvonia.common.ui.compose.components.snackbar.rememberSnackbar
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.SkeletonColumn

object ProfileSettingsScreen {

    @Composable
    fun Content(
        viewModel: ProfileSettingsViewModel,
    ) {
        // observeAsState yields null until the LiveData has a value, so the body falls back to a
        // default ProfileSettingsState and a hidden snackbar.
        val state by viewModel.state.observeAsState()
        val snackbarState by viewModel.snackbarState.observeAsState()

        AppTheme {
            // Delegates to the stateless overload, which takes plain state and lambdas.
            Content(
                state = state ?: ProfileSettingsState(),
                snackbarState = snackbarState ?: SnackbarState.Hidden,
                onBackClick = viewModel::onBackClick,
                onEmailHintClick = viewModel::onEmailHintClick,
                onShippingTypeChanged = viewModel::onShippingTypeChanged,
                onNotificationTypeChanged = viewModel::onNotificationTypeChanged,
                onInfoCardClick = viewModel::onInfoCardClick,
                onSubmit = viewModel::onSubmit
            )
        }
    }

    @Composable
    fun Content(
        state: ProfileSettingsState,
        snackbarState: SnackbarState,
        onBackClick: () -> Unit = {},
        onEmailHintClick: () -> Unit = {},
        onShippingTypeChanged: (Int) -> Unit = {},
        onNotificationTypeChanged: (CommunicationType, Boolean) -> Unit = { _, _ -> },
        onInfoCardClick: () -> Unit = {},
        onSubmit: () -> Unit = {},
    ) {
        ModularInteractionScreen(
            snackbarState = rememberSnackbar(snackbarState),
            toolbar = getToolbar(onBackClick)
        ) { paddingValues ->
            // Shows the skeleton while the profile is loading.
            Crossfade(targetState = state.isLoading) { isLoading ->
                when (isLoading) {
                    // While loading, the body is not composed at all, only the placeholder
                    // skeleton.
                    true -> Skeleton()
                    false -> Body(
                        state = state,
                        modifier = Modifier.padding(paddingValues),
                        onEmailHintClick = onEmailHintClick,
                        onShippingTypeChanged = onShippingTypeChanged,
                        onNotificationTypeChanged = onNotificationTypeChanged,
                        onInfoCardClick = onInfoCardClick,
                        onSubmit = onSubmit
                    )
                }
            }
        }
    }

    @Composable
    private fun Body(
        state: ProfileSettingsState,
        modifier: Modifier = Modifier,
        onEmailHintClick: () -> Unit,
        onShippingTypeChanged: (Int) -> Unit,
        onNotificationTypeChanged: (CommunicationType, Boolean) -> Unit,
        onInfoCardClick: () -> Unit = {},
        onSubmit: () -> Unit
    ) {
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.dimensions.screenPadding),
        ) {
            ProfileData(
                email = state.email,
                onEmailHintClick = onEmailHintClick
            )
            Spacer.Large()
            PreferredShippingMethod(
                onShippingTypeChanged = onShippingTypeChanged,
                selectedShippingType = state.selectedShippingType,
                shippingTypes = state.shippingTypes,
            )
            Spacer.Large()
            Notifications(
                isPushEnabled = state.isPushEnabled,
                infoCardState = state.infoCardState,
                onNotificationTypeChanged = onNotificationTypeChanged,
                onInfoCardClick = onInfoCardClick
            )
            Spacer.Medium()
            AppButton.primary().Content(
                text = stringResource(id = R.string.save),
                isLoading = state.isSending,
                loadingText = stringResource(id = R.string.sending_data),
                isSuccess = state.isSubmitSuccessful,
                enabled = state.hasChanges && !state.isSending,
                onClick = onSubmit
            )
            Spacer.Large()
        }
    }

    @Composable
    private fun ProfileData(
        email: String?,
        onEmailHintClick: () -> Unit,
    ) {
        val emailEmpty = stringResource(id = R.string.my_data_profile_settings_email_empty)

        Section(
            title = R.string.my_data_profile_settings_header,
            description = R.string.my_data_profile_settings_info
        ) {
            Spacer.Medium()
            Row {
                // Label and address are read out as one element.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = true) {}
                ) {
                    AppText.label.Text(R.string.my_data_profile_settings_email)
                    // A null address shows the placeholder text instead of an empty line.
                    AppText.bodyM.Text(email ?: emailEmpty)
                }
                Column {
                    IconButton(onClick = onEmailHintClick) {
                        // The button's action is the email hint; the merged label and address
                        // column beside it carries the readable text.
                        Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                    }
                }
            }
        }
    }

    @Composable
    private fun PreferredShippingMethod(
        onShippingTypeChanged: (Int) -> Unit,
        selectedShippingType: Int,
        shippingTypes: List<ShippingTypeItem>,
    ) {
        Section(
            title = R.string.my_data_profile_settings_favourite_header,
            description = R.string.my_data_profile_settings_favourite_description
        ) {
            Spacer.Medium()
            shippingTypes.forEach { shippingType ->
                RadioButtonItem(
                    text = shippingType.name,
                    selected = shippingType.type == selectedShippingType,
                    onClick = { onShippingTypeChanged(shippingType.type) }
                )
            }
        }
    }

    @Composable
    private fun Notifications(
        isPushEnabled: Boolean,
        infoCardState: InfoCardState,
        onNotificationTypeChanged: (CommunicationType, Boolean) -> Unit,
        onInfoCardClick: () -> Unit,
    ) {
        Section(
            title = R.string.my_data_profile_settings_notification_header,
            description = R.string.my_data_profile_settings_title
        ) {
            // Same vertical spacing shared by every switch row in this section.
            val switchModifier = Modifier.padding(vertical = AppTheme.dimensions.itemSpacing)
            Spacer.Medium()
            SwitchItem(
                modifier = switchModifier,
                text = stringResource(id = R.string.my_data_profile_settings_push),
                checked = isPushEnabled,
                onCheckedChange = { onNotificationTypeChanged(CommunicationType.Push, it) }
            )
            InfoErrorCard(
                state = infoCardState,
                onClick = onInfoCardClick
            )
        }
    }

    @Composable
    private fun InfoErrorCard(
        state: InfoCardState,
        onClick: () -> Unit,
    ) {
        // Only the two request states draw a card; NotVisible and any other state leave the
        // section without one.
        when (state) {
            InfoCardState.RequestRuntimePermission -> {
                InfoCard.styles.info.Content(
                    text = stringResource(id = R.string.my_data_profile_settings_notifications_missing_text),
                    actionText = stringResource(id = R.string.my_data_profile_settings_notifications_disabled_permission_button),
                    onActionClick = onClick
                )
            }

            InfoCardState.RequestInSettings -> {
                InfoCard.styles.info.Content(
                    text = stringResource(id = R.string.my_data_profile_settings_notifications_disabled_text),
                    actionText = stringResource(id = R.string.my_data_profile_settings_notifications_disabled_settings_button),
                    onActionClick = onClick
                )
            }

            InfoCardState.NotVisible -> Unit

            else -> Unit
        }
    }

    @Composable
    private fun Section(
        @StringRes title: Int,
        @StringRes description: Int,
        content: @Composable () -> Unit
    ) {
        AppText.title.Text(title)
        Spacer.Small()
        AppText.bodyM.Text(description)
        // Content is emitted straight into the caller's Column, so the section adds no layout of
        // its own and its children stack with the rest of the body.
        content()
    }

    @Composable
    private fun Skeleton() {
        // Shared base modifier; each placeholder appends its own height, so title and text bars
        // differ only in height.
        val placeholderModifier = Modifier
            .background(AppTheme.colors.surface.skeleton)
            .fillMaxWidth()

        SkeletonColumn(
            Modifier
                .padding(AppTheme.dimensions.screenPadding)
                .clip(RectangleShape)
        ) {
            // One title bar and one text bar per block, matching the three sections the body shows
            // once loaded.
            repeat(3) {
                // Fully qualified because the imported Spacer object from the common components
                // shadows the Compose layout Spacer.
                androidx.compose.foundation.layout.Spacer(
                    placeholderModifier.height(AppTheme.dimensions.skeletonTitleHeight)
                )
                Spacer.Medium()
                androidx.compose.foundation.layout.Spacer(
                    placeholderModifier.height(AppTheme.dimensions.skeletonTextHeight)
                )
                Spacer.Large()
            }
        }
    }

    @Composable
    private fun getToolbar(onBackClick: () -> Unit): ToolbarConfig {
        // Built once and kept across recompositions, so the toolbar holds the onBackClick passed
        // on the first composition and ignores later ones.
        return remember {
            ToolbarConfig(
                title = Message.Id(R.string.my_data_profile_settings_text),
                onBackClick = onBackClick
            )
        }
    }
}
