/*
 * Draws the profile and settings screen with Jetpack Compose and sends every user action back to
 * the caller as a callback, keeping no screen state of its own. The view-model overload of Content
 * observes two LiveData streams and passes them to a stateless Content. The stateless Content
 * shows either a placeholder skeleton or the scrolling body, depending on the loading flag in the
 * state. The body stacks three sections in order: profile rows, shipping-type radios and
 * notification switches, followed by the save button. The classes after the object supply the
 * accessibility description used by the profile rows, and constructor-based versions of the
 * shipping and notification lists.
 */
package de.torvonia.amg.mydata.profilesettingsv27.screen

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ProfileSettingsState
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ProfileSettingsViewModel
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.mydata.R
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.PushPermissionCard
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ShippingTypeState
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.DefaultDivider
import de.torvonia.common.ui.compose.components.cards.InfoCards
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.snackbar.rememberSnackbarHostState
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.theme.ThemeTokens
import de.torvonia.common.ui.compose.util.SkeletonCard
import de.torvonia.common.ui.compose.util.SkeletonColumn
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.common.ui.compose.components.buttons.LabelRadio
import de.torvonia.common.ui.compose.components.buttons.MaxWidthLabelSwitch
import android.content.pm.ApplicationInfo
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Row
import androidx.compose.material.IconButton
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics

/**
 * Compose-Rendering für v27 Profil & Einstellungen.
 */
object ProfileSettingsScreenV27 {

    /**
     * Entry point for the view model. Both LiveData values are collected as Compose state, so each
     * emission recomposes the screen. Both are read with !!, so each LiveData must already hold a
     * value when this first composes.
     */
    @Composable
    fun Content(viewModel: ProfileSettingsViewModel) {
        //track ui state
        val uiState by viewModel.uiStateLive.observeAsState()
        //track snackbar state
        val snackbarState by viewModel.snackbarState.observeAsState()
        // The view model has no back action; the toolbar's back goes to the host's back dispatcher.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // The stateless overload runs inside AppTheme. Every callback except back is a method
        // reference on the view model, so a click reaches the view model with no logic in between.
        AppTheme {
            Content(
                state = uiState!!,
                snackbarState = snackbarState!!,
                onBackClick = { backDispatcher?.onBackPressed() },
                onEmailClick = viewModel::onEmailInfoClick,
                onPhoneClick = viewModel::onMobileInfoClick,
                onShippingTypeSelected = viewModel::onShippingTypeSelected,
                onNotificationChange = viewModel::onCommunicationToggle,
                onPermissionAction = viewModel::onInfoCardClick,
                onSaveClick = viewModel::onSubmit,

            )
        }
    }

    /**
     * Stateless renderer driven only by its arguments. Every callback defaults to a no-op, so it
     * can be called with just a state and a snackbar event.
     */
    @Suppress("LongMethod", "LongParameterList")
    @Composable
    fun Content(
        state: ProfileSettingsState,
        snackbarState: SnackbarEvent,
        onBackClick: () -> Unit = { },
        onEmailClick: () -> Unit = { },
        onPhoneClick: () -> Unit = { },
        onShippingTypeSelected: (Int) -> Unit = { },
        onNotificationChange: (CommunicationType, Boolean) -> Unit = { _, _ -> },
        onPermissionAction: () -> Unit = { },
        onSaveClick: () -> Unit = { },

        ) {
        // The snackbar host state is remembered from the given event. The toolbar comes from
        // getToolbar, which keeps one instance across recompositions.
        BaseScaffold(
            toolbar = getToolbar(onBackClick),
            snackbarHostState = rememberSnackbarHostState(snackbarState),
        ) { //inner padding
            // While isSkeletonVisible is true, the skeleton replaces the whole body, so none of
            // the action callbacks can fire.
            if (state.isSkeletonVisible) {
                Skeleton()
            } else {
                // imePadding adds bottom padding for the on-screen keyboard insets, so the
                // scrolling column shrinks instead of being covered.
                Body(
                    state = state,
                    modifier = Modifier.imePadding(),
                    onEmailClick = onEmailClick,
                    onPhoneClick = onPhoneClick,
                    onShippingTypeSelected = onShippingTypeSelected,
                    onNotificationChange = onNotificationChange,
                    onPermissionAction = onPermissionAction,
                    onSaveClick = onSaveClick,

                )
            }
        }
    }

    /**
     * Draws four placeholder cards that share one full-width modifier with the screen background
     * colour. The cards are separated by gaps of 16, 28 and 32 dp.
     */
    @Composable
    private fun Skeleton() {
        val cardModifier = Modifier
            .background(ThemeTokens.colorScheme.palette.screenBackground)
            .fillMaxWidth()
        // The medium screen padding comes before the rectangle clip, so the clip applies to the
        // padded area.
        SkeletonColumn(
            modifier = Modifier
                .padding(ThemeTokens.screenPadding.medium)
                .clip(RectangleShape)

        ) {
            SkeletonCard(
                modifier = cardModifier,
            )
            Spacers.VerticalSpacer16dp()
            SkeletonCard(
                modifier = cardModifier,
            )
            Spacers.VerticalSpacer28dp()
            SkeletonCard(
                modifier = cardModifier,
            )
            Spacers.VerticalSpacer32dp()
            SkeletonCard(
                modifier = cardModifier,
            )
        }
    }

    /**
     * Lays out the loaded screen. Every value comes from state and every action goes out through
     * the matching callback.
     */
    @Suppress("LongParameterList", "LongMethod")
    @Composable
    private fun Body(
        state: ProfileSettingsState,
        modifier: Modifier = Modifier,
        onEmailClick: () -> Unit,
        onPhoneClick: () -> Unit,
        onShippingTypeSelected: (Int) -> Unit,
        onNotificationChange: (CommunicationType, Boolean) -> Unit,
        onPermissionAction: () -> Unit = { },
        onSaveClick: () -> Unit
    ) {
        // verticalScroll comes before padding in the chain, so the padding is inside the scrolled
        // content and scrolls along with it.
        Column(
            modifier
                .verticalScroll(rememberScrollState())
                .padding(ThemeTokens.screenPadding.medium)
        ) {
            ProfileData(state.email, state.phoneNumber, onEmailClick, onPhoneClick)
            Spacers.VerticalSpacer24dp()
            PreferredShippingMethod(
                onShippingTypeSelected,
                state.selectedShippingTypeId,
                state.shippingTypes,
            )
            Spacers.VerticalSpacer24dp()
            Notifications(
                state.isEmailChecked,
                state.isPushChecked,
                state.isSmsChecked,
                state.isEmailEnabled,
                state.pushPermissionCard,
                onNotificationChange, onPermissionAction
            )
            Spacers.VerticalSpacer16dp()
            // The button is enabled only when isButtonEnabled is true and no save is running. For
            // example, isButtonEnabled true with isButtonLoading true disables it, so a second tap
            // during a save does nothing. errorNotice receives buttonAxContentDescriptionReason.
            Buttons.primary.Button(
                text = stringResource(id = R.string.save),
                isLoading = state.isButtonLoading,
                errorNotice = state.buttonAxContentDescriptionReason,
                enabled = state.isButtonEnabled && !state.isButtonLoading,
                onClick = onSaveClick
            )
            Spacers.VerticalSpacer24dp()
        }
    }

    /**
     * Maps a push-permission card state to a PastelBlue info card with its own text and subtitle.
     * Both visible cases call the same onClick, so the receiver must use its own state to tell
     * them apart. It is internal so that NotificationsContent can reuse it.
     */
    @Composable
    @Suppress("LongMethod")
    internal fun InfoErrorCard(
        card: PushPermissionCard,
        onClick: () -> Unit
    ) {
        when (card) {
            PushPermissionCard.RequestRuntimePermission -> InfoCards.PastelBlue(
                text = stringResource(
                    id = R.string.my_data_profile_settings_notifications_missing_text_v27,
                ),
                subtitle = stringResource(
                    id = R.string.my_data_profile_settings_notifications_disabled_permission_button_v27,
                ),
                onClick = onClick
            )

            PushPermissionCard.RequestInSettings -> InfoCards.PastelBlue(
                text = stringResource(
                    id = R.string.my_data_profile_settings_notifications_disabled_text_v27,
                ),
                subtitle = stringResource(
                    id = R.string.my_data_profile_settings_notifications_disabled_settings_button_v27,

                    ),
                onClick = onClick
            )

            // NotVisible emits nothing, so callers may pass any card state.
            PushPermissionCard.NotVisible -> Unit // No card
        }
    }

    /**
     * Shows the email, push and SMS switches in one card, separated by dividers. Each switch
     * reports its CommunicationType together with the new checked value. Only the email switch
     * takes an enabled flag.
     */
    @Composable
    @Suppress("LongParameterList")
    private fun Notifications(
        isEmailChecked: Boolean,
        isPushChecked: Boolean,
        isSmsChecked: Boolean,
        isEmailEnabled: Boolean,
        pushPermissionCard: PushPermissionCard,
        onNotificationChange: (CommunicationType, Boolean) -> Unit,
        onPermissionAction: () -> Unit,
    ) {
        Section(
            header = R.string.my_data_profile_settings_notification_header_v27,
            description = R.string.my_data_profile_settings_title_v27,
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(ThemeTokens.shape.card)
                    .background(ThemeTokens.colorScheme.palette.surface)
                    .padding(top = ThemeTokens.screenPadding.medium)
            ) {
                MaxWidthLabelSwitch(
                    modifier = Modifier.padding(horizontal = ThemeTokens.screenPadding.medium),
                    text = stringResource(id = R.string.my_data_profile_settings_permission_label_email_v27),
                    checked = isEmailChecked,
                    enabled = isEmailEnabled,
                    onToggle = { onNotificationChange(CommunicationType.Email, it) }
                )
                DefaultDivider()
                MaxWidthLabelSwitch(
                    modifier = Modifier.padding(horizontal = ThemeTokens.screenPadding.medium),
                    text = stringResource(id = R.string.my_data_profile_settings_permission_label_pn_v27),
                    checked = isPushChecked,
                    onToggle = { onNotificationChange(CommunicationType.Push, it) }
                )

                // The permission card appears only in a debuggable build, only while push is
                // checked, and only when the card is not NotVisible. For example, a release build
                // with RequestInSettings shows no card.
                if (isInDebugMode()) {
                    if (isPushChecked &&
                        pushPermissionCard != PushPermissionCard.NotVisible
                    ) {
                        InfoErrorCard(pushPermissionCard, onPermissionAction)
                    }
                }

                DefaultDivider()
                // The SMS switch reports its toggle as CommunicationType.Mobile.
                MaxWidthLabelSwitch(
                    modifier = Modifier.padding(horizontal = ThemeTokens.screenPadding.medium),
                    text = stringResource(id = R.string.my_data_profile_settings_permission_label_sms_v27),
                    checked = isSmsChecked,
                    onToggle = { onNotificationChange(CommunicationType.Mobile, it) }
                )
            }
        }
    }

    /**
     * Draws one radio row per shipping type. A row is marked selected when its id equals
     * selectedShippingTypeId. If no id matches, no row is selected, and duplicate ids would mark
     * several rows.
     */
    @Composable
    private fun PreferredShippingMethod(
        onShippingTypeSelected: (Int) -> Unit,
        selectedShippingTypeId: Int,
        shippingTypes: List<ShippingTypeState>
    ) {
        Section(
            header = R.string.my_data_profile_settings_favourite_header_v27,
            description = R.string.my_data_profile_settings_favourite_description_v27,

            ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(ThemeTokens.shape.card)
                    .background(ThemeTokens.colorScheme.palette.surface)
            ) {
                // Selecting a row sends that row's id, not its index.
                shippingTypes.forEachIndexed { index, it ->
                    LabelRadio(
                        text = it.text,
                        selected = it.id == selectedShippingTypeId,
                        onSelect = { onShippingTypeSelected.invoke(it.id) }
                    )
                    // A divider is drawn only between rows. With three types, dividers follow
                    // indices 0 and 1 and none follows the last row. An empty list draws an empty
                    // card.
                    if (index != shippingTypes.size - 1) DefaultDivider()
                }
            }
        }
    }

    /**
     * Shows the email and mobile number rows. When a value is null, the row displays the matching
     * "empty" string instead.
     */
    @Composable
    private fun ProfileData(
        email: String?,
        phone: String?,
        onEmailClick: () -> Unit,
        onPhoneClick: () -> Unit,
    ) {
        // Both fallback texts are resolved here in composable scope and then passed into
        // profileDataRow as plain strings.
        val noPhone = stringResource(id = R.string.my_data_profile_settings_mobilenumber_empty_v27)
        val noEmail = stringResource(id = R.string.my_data_profile_settings_email_empty_v27)

        Section(
            header = R.string.my_data_profile_settings_header_v27,
            description = R.string.my_data_profile_settings_info_v27,

            ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(ThemeTokens.shape.card)
                    .background(ThemeTokens.colorScheme.palette.surface)
            ) {
                // The email row uses the shared emailInfoContent as its info icon, and tapping the
                // icon calls onEmailClick.
                profileDataRow(R.string.my_data_profile_settings_email_v27, noEmail, email, onEmailClick, ProfileSettingsComposables.emailInfoContent)
                DefaultDivider()
                profileDataRow(R.string.my_data_profile_settings_mobile_v27, noPhone, phone, onPhoneClick, ProfileSettingsComposables.mobileInfoContent)
            }
        }
    }

    /**
     * One profile value row: the label over the value (or [fallback] while there is none), read out
     * together, with an info button beside them.
     */
    @Composable
    private fun profileDataRow(
        @StringRes label: Int,
        fallback: String,
        value: String?,
        onClick: () -> Unit,
        infoContent: @Composable () -> Unit,
    ) {
        Row(Modifier.padding(horizontal = ThemeTokens.screenPadding.medium)) {
            // mergeDescendants joins the label and the value into one accessibility node, so they
            // are read out together.
            Column(
                Modifier
                    .weight(1f)
                    .semantics(mergeDescendants = true) {}
            ) {
                Spacers.verticalSpacer8dp()
                Texts.label.TextResource(id = label)
                // clearAndSetSemantics drops the text's own semantics in favour of
                // ClearAndSetDescription. That description is the spaced-out value, or the
                // fallback when the value is null, so a screen reader hears the same text that is
                // shown.
                Texts.body1.TextString(
                    text = value ?: fallback,
                    modifier = Modifier.clearAndSetSemantics(ClearAndSetDescription(value, fallback).clearAndSetSemantics()),
                )
                Spacers.verticalSpacer8dp()
            }
            // Uses the material IconButton, whose click goes to onClick and whose icon is
            // infoContent.
            IconButton(onClick = onClick, content = infoContent)
        }
    }

    /** True in a debuggable build of the app. */
    @Composable
    private fun isInDebugMode(): Boolean =
        LocalContext.current.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Emits a headline, an 8 dp gap, a description text and then the content. It has no container
     * of its own, so these elements become children of the caller's layout. No spacing is added
     * between the description and the content.
     */
    @Composable
    private fun Section(
        @StringRes header: Int,
        @StringRes description: Int,
        content: @Composable () -> Unit
    ) {
        Texts.headline.TextResource(
            id = header
        )
        Spacers.VerticalSpacer8dp()
        Texts.body1.TextResource(
            id = description
        )
        content.invoke()
    }

    /**
     * remember has no key, so the Toolbar is built once per composition position. It keeps the
     * onBackClick it received first, even if later recompositions pass a different lambda.
     */
    @Composable
    private fun getToolbar(
        onBackClick: () -> Unit
    ): Toolbar {
        val toolbar = remember {
            Toolbar(
                title = Message.Id(R.string.my_data_profile_settings_text),
                onBackClick = onBackClick
            )
        }
        return toolbar
    }

    // Leitet die Schalter der Benachrichtigungsarten an den gemeinsamen Handler weiter.
    internal class EmailToggleHandler(
        private val onCommunicationToggle: (CommunicationType, Boolean) -> Unit,
    ) : (Boolean) -> Unit {
        override fun invoke(newState: Boolean) = onCommunicationToggle(CommunicationType.Email, newState)
    }

    internal class PushToggleHandler(
        private val onCommunicationToggle: (CommunicationType, Boolean) -> Unit,
    ) : (Boolean) -> Unit {
        override fun invoke(newState: Boolean) = onCommunicationToggle(CommunicationType.Push, newState)
    }

    internal class MobileToggleHandler(
        private val onCommunicationToggle: (CommunicationType, Boolean) -> Unit,
    ) : (Boolean) -> Unit {
        override fun invoke(newState: Boolean) = onCommunicationToggle(CommunicationType.Mobile, newState)
    }

    private object NoOpAction : () -> Unit { override fun invoke() {} }
    private object NoOpSecondAction : () -> Unit { override fun invoke() {} }
    private object NoOpThirdAction : () -> Unit { override fun invoke() {} }
    private object NoOpFourthAction : () -> Unit { override fun invoke() {} }
    private object NoOpFifthAction : () -> Unit { override fun invoke() {} }
    private object NoOpIntHandler : (Int) -> Unit { override fun invoke(value: Int) {} }
    private object NoOpNotificationHandler : (CommunicationType, Boolean) -> Unit {
        override fun invoke(communicationType: CommunicationType, enabled: Boolean) {}
    }
}

object EmptySemanticsFirst {
    fun semantics() = { semantics: SemanticsPropertyReceiver -> }
}

object EmptySemanticsSecond {
    fun semantics() = { semantics: SemanticsPropertyReceiver -> }
}

/**
 * Holds the raw profile value and its fallback text. The lambda it returns is meant for
 * Modifier.clearAndSetSemantics, as profileDataRow uses it.
 */
class ClearAndSetDescription(
    private val label: String?, private val fallbackLabel: String
) {
    // Uses the spaced-out label when available, otherwise the fallback text.
    fun clearAndSetSemantics(): (SemanticsPropertyReceiver.() -> Unit) = {
        contentDescription = label?.let { AccessibilityUtils.spaceOutCodes(it) } ?: fallbackLabel
    }
}

/**
 * Constructor-based shipping list. It draws a 16 dp spacer and then one radio per type, with no
 * section header and no dividers. The selected state is evaluated each time Content composes,
 * using the id captured at construction.
 */
class PreferredShippingMethodContent(
    private val shippingTypes: List<ShippingTypeState>, private val selectedId: Int,
    private val onItemSelected: (Int) -> (Unit)
) {
    @Composable
    fun Content() {
        Spacers.verticalSpacer16dp()
        shippingTypes.forEach { shippingType ->
            val selected = shippingType.id == selectedId
            LabelRadio(
                text = shippingType.text,
                selected = selected,
                onSelect = { onItemSelected.invoke(shippingType.id) }
            )
        }
    }
}

/**
 * Constructor-based notification list. The parameter order (emailEnabled, emailChecked,
 * smsChecked, pushChecked) differs from the switch order on screen, so positional callers must
 * match it. Its string ids differ from those used in the screen's Notifications section.
 */
class NotificationsContent(
    private val emailEnabled: Boolean, private val emailChecked: Boolean,
    private val smsChecked: Boolean, private val pushChecked: Boolean,
    private val onCommunicationToggled: (CommunicationType, Boolean) -> Unit,
    private val pushCard: PushPermissionCard, private val onPushCardClick: () -> Unit) {
    @Composable
    fun Content() {
        // All three switches share this vertical itemSpacing padding in place of dividers.
        val modifier = Modifier
            .padding(vertical = AppTheme.dimensions.itemSpacing)
        Spacers.verticalSpacer16dp()
        MaxWidthLabelSwitch(
            modifier = modifier, text = stringResource(id = R.string.my_data_profile_settings_email_v27),
            checked = emailChecked, enabled = emailEnabled,
            onToggle = { isOn ->
                onCommunicationToggled(CommunicationType.Email, isOn)
            })
        MaxWidthLabelSwitch(modifier = modifier,
            text = stringResource(id = R.string.my_data_profile_settings_push_v27),
            checked = pushChecked,
            onToggle = { isOn ->
                onCommunicationToggled(CommunicationType.Push, isOn)
            })
        // Here the card goes between the push and SMS switches whenever pushCard is not
        // NotVisible. It is not gated on pushChecked or on a debuggable build.
        ProfileSettingsScreenV27.InfoErrorCard(
            pushCard, onPushCardClick
        )
        // The SMS switch reports its toggle as CommunicationType.Mobile, not as a separate SMS
        // type.
        MaxWidthLabelSwitch(modifier = modifier,
            text = stringResource(id = R.string.my_data_profile_settings_sms_v27),
            checked = smsChecked,
            onToggle = {
                onCommunicationToggled(CommunicationType.Mobile, it)
            })
    }
}
