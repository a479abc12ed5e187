/*
 * Renders the profile settings screen with Compose. The first Content overload observes the view
 * model's LiveData for UI state and snackbar events, then passes them to the second Content
 * overload along with view model method references. That second overload is stateless: it shows a
 * skeleton while loading, and otherwise a scrolling body with an email section, a shipping method
 * radio group, a push notification switch with an optional permission card, and a save button.
 * User input leaves only through the callbacks and nothing here changes state, so the screen
 * updates only when the view model publishes new state.
 */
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
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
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
import de.torvonia.amg.mydata.profilesettings.viewmodel.PushPermissionCardState
import de.torvonia.amg.mydata.profilesettings.viewmodel.ProfileSettingsState
import de.torvonia.amg.mydata.profilesettings.viewmodel.ProfileSettingsViewModel
import de.torvonia.amg.mydata.profilesettings.viewmodel.ShippingTypeState
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.AppText
import de.torvonia.common.ui.compose.components.cards.InfoCards
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.buttons.LabelRadio
import de.torvonia.common.ui.compose.components.buttons.MaxWidthLabelSwitch
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.components.snackbar.rememberSnackbarHostState
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.SkeletonColumn

/**
 * Groups the screen's composables; only the two Content overloads are visible outside the object,
 * and the rest build the parts of the body.
 */
object ProfileSettingsScreen {

    /**
     * Entry point that ties the screen to a view model; it holds no state of its own beyond what
     * observeAsState subscribes to.
     */
    @Composable
    fun Content(
        viewModel: ProfileSettingsViewModel,
    ) {
        // Both values are nullable because observeAsState starts from the LiveData's current
        // value, which may not be set yet; the call below falls back to a default
        // ProfileSettingsState and a dismiss event in that case.
        val state by viewModel.uiState.observeAsState()
        val snackbarState by viewModel.snackbarEvents.observeAsState()
        // The view model has no back action; the toolbar's back goes to the host's back dispatcher.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

        AppTheme {
            // Method references keep the stateless overload unaware of the view model, so it can
            // also be composed with its no-op callback defaults.
            Content(
                state = state ?: ProfileSettingsState(),
                snackbarState = snackbarState ?: SnackbarEvent.DismissEvent,
                onBackClick = { backDispatcher?.onBackPressed() },
                onEmailHintClick = viewModel::onEmailInfoClick,
                onShippingTypeChanged = viewModel::onShippingTypeSelected,
                onNotificationTypeChanged = viewModel::onCommunicationChecked,
                onInfoCardClick = viewModel::onInfoCardClick,
                onSubmit = viewModel::onSubmit
            )
        }
    }

    /**
     * Stateless overload: everything shown comes from state and snackbarState, and every default
     * callback does nothing, so a call with only those two arguments gives a screen that ignores
     * input.
     */
    @Composable
    fun Content(
        state: ProfileSettingsState,
        snackbarState: SnackbarEvent,
        onBackClick: () -> Unit = {},
        onEmailHintClick: () -> Unit = {},
        onShippingTypeChanged: (Int) -> Unit = {},
        onNotificationTypeChanged: (CommunicationType, Boolean) -> Unit = { _, _ -> },
        onInfoCardClick: () -> Unit = {},
        onSubmit: () -> Unit = {},
    ) {
        BaseScaffold(
            snackbarHostState = rememberSnackbarHostState(snackbarState),
            toolbar = getToolbar(onBackClick)
        ) { paddingValues ->
            // Shows the skeleton while the profile is loading.
            Crossfade(targetState = state.isSkeletonVisible) { isLoading ->
                when (isLoading) {
                    true -> Skeleton()
                    // Only the body receives the scaffold's paddingValues; the skeleton applies
                    // just the theme's screen padding.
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
        // Modifier order matters: the scaffold padding passed in sits outside the scroll
        // container, while the screen padding added after verticalScroll is inside it and scrolls
        // with the content.
        Column(
            modifier = modifier
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.dimensions.screenPadding),
        ) {
            ProfileData(
                email = state.email,
                onEmailHintClick = onEmailHintClick
            )
            Spacers.Large()
            PreferredShippingMethod(
                onShippingTypeChanged = onShippingTypeChanged,
                selectedShippingType = state.selectedShippingTypeId,
                shippingTypes = state.shippingTypes,
            )
            Spacers.Large()
            Notifications(
                isPushEnabled = state.isPushChecked,
                infoCardState = state.pushPermissionCard,
                onNotificationTypeChanged = onNotificationTypeChanged,
                onInfoCardClick = onInfoCardClick
            )
            Spacers.Medium()
            // Disabling while isButtonLoading is true means a tap during a running save cannot
            // call onSubmit a second time, even if isButtonEnabled is still true.
            Buttons.primary.Button(
                text = stringResource(id = R.string.save),
                isLoading = state.isButtonLoading,
                errorNotice = state.buttonAxContentDescriptionReason,
                enabled = state.isButtonEnabled && !state.isButtonLoading,
                onClick = onSubmit
            )
            Spacers.Large()
        }
    }

    @Composable
    private fun ProfileData(
        email: String?,
        onEmailHintClick: () -> Unit,
    ) {
        // Resolved before the layout because stringResource must be called in composable scope; it
        // is shown whenever email is null, but an empty non-null string is displayed as it is.
        val emailEmpty = stringResource(id = R.string.my_data_profile_settings_email_empty)

        Section(
            title = R.string.my_data_profile_settings_header,
            description = R.string.my_data_profile_settings_info
        ) {
            Spacers.Medium()
            Row {
                // Label and address are read out as one element.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .semantics(mergeDescendants = true) {}
                ) {
                    AppText.label.Text(R.string.my_data_profile_settings_email)
                    AppText.bodyM.Text(email ?: emailEmpty)
                }
                Column {
                    // The info button only forwards the tap; whatever hint appears is decided by
                    // the callback's owner.
                    IconButton(onClick = onEmailHintClick) {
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
        shippingTypes: List<ShippingTypeState>,
    ) {
        Section(
            title = R.string.my_data_profile_settings_favourite_header,
            description = R.string.my_data_profile_settings_favourite_description
        ) {
            Spacers.Medium()
            // One radio per entry, in list order, selected by id equality: with ids 1 and 2 and
            // selectedShippingType 2, only the second is selected; a value matching no id leaves
            // all unselected, and duplicate ids would both show as selected.
            shippingTypes.forEach { shippingType ->
                LabelRadio(
                    text = shippingType.text,
                    selected = shippingType.id == selectedShippingType,
                    onSelect = { onShippingTypeChanged(shippingType.id) }
                )
            }
        }
    }

    @Composable
    private fun Notifications(
        isPushEnabled: Boolean,
        infoCardState: PushPermissionCardState,
        onNotificationTypeChanged: (CommunicationType, Boolean) -> Unit,
        onInfoCardClick: () -> Unit,
    ) {
        Section(
            title = R.string.my_data_profile_settings_notification_header,
            description = R.string.my_data_profile_settings_title
        ) {
            val switchModifier = Modifier.padding(vertical = AppTheme.dimensions.itemSpacing)
            Spacers.Medium()
            MaxWidthLabelSwitch(
                modifier = switchModifier,
                text = stringResource(id = R.string.my_data_profile_settings_push),
                checked = isPushEnabled,
                onToggle = { onNotificationTypeChanged(CommunicationType.Push, it) }
            )
            InfoErrorCard(
                state = infoCardState,
                onClick = onInfoCardClick
            )
        }
    }

    @Composable
    private fun InfoErrorCard(
        state: PushPermissionCardState,
        onClick: () -> Unit,
    ) {
        // Both request states draw the same card style with different texts and share one onClick,
        // so the callback's owner must read the current state to know which action the tap means;
        // NotVisible and any other value draw nothing.
        when (state) {
            PushPermissionCardState.RequestRuntimePermission -> {
                InfoCards.PastelBlue(
                    text = stringResource(id = R.string.my_data_profile_settings_notifications_missing_text),
                    subtitle = stringResource(id = R.string.my_data_profile_settings_notifications_disabled_permission_button),
                    onClick = onClick
                )
            }

            PushPermissionCardState.RequestInSettings -> {
                InfoCards.PastelBlue(
                    text = stringResource(id = R.string.my_data_profile_settings_notifications_disabled_text),
                    subtitle = stringResource(id = R.string.my_data_profile_settings_notifications_disabled_settings_button),
                    onClick = onClick
                )
            }

            PushPermissionCardState.NotVisible -> Unit

            else -> Unit
        }
    }

    /**
     * Emits title, a small gap, description and then content straight into the caller's layout
     * with no container of its own, so sections stack inside the body's Column and share its
     * scrolling.
     */
    @Composable
    private fun Section(
        @StringRes title: Int,
        @StringRes description: Int,
        content: @Composable () -> Unit
    ) {
        AppText.title.Text(title)
        Spacers.Small()
        AppText.bodyM.Text(description)
        content()
    }

    @Composable
    private fun Skeleton() {
        // Shared base for every placeholder bar; each Spacer appends its own height, so one
        // modifier gives both title-sized and text-sized bars.
        val placeholderModifier = Modifier
            .background(AppTheme.colors.surface.skeleton)
            .fillMaxWidth()

        SkeletonColumn(
            Modifier
                .padding(AppTheme.dimensions.screenPadding)
                .clip(RectangleShape)
        ) {
            // Draws three blocks, each a title bar, a medium gap, a text bar and a large gap,
            // approximating the three sections the body will show.
            repeat(3) {
                androidx.compose.foundation.layout.Spacer(
                    placeholderModifier.height(AppTheme.dimensions.skeletonTitleHeight)
                )
                Spacers.Medium()
                androidx.compose.foundation.layout.Spacer(
                    placeholderModifier.height(AppTheme.dimensions.skeletonTextHeight)
                )
                Spacers.Large()
            }
        }
    }

    @Composable
    private fun getToolbar(onBackClick: () -> Unit): Toolbar {
        // remember has no keys, so the Toolbar is built on the first composition and reused
        // afterwards, keeping the onBackClick lambda from that first call even if a later
        // recomposition passes a different one.
        return remember {
            Toolbar(
                title = Message.Id(R.string.my_data_profile_settings_text),
                onBackClick = onBackClick
            )
        }
    }
}
