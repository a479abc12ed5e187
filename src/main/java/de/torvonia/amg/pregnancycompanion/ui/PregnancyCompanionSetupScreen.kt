/*
 * Builds the setup screen where the user enters an expected date of birth and whether a multiple
 * birth is expected, then applies or defers the companion setup. The outer Content obtains an
 * activity-scoped view model, reads its UI state and hands that state plus view model method
 * references to a stateless Content overload that draws the layout. Every user action goes back to
 * the view model, which is expected to publish a new state that recomposes the screen. The toolbar
 * title and the presence of the skip button both depend on state.showOnlyTimeline.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.Role

import cafe.adriel.voyager.androidx.AndroidScreen

import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionState
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.amg.pregnancycompanion.ui.components.TimelineDateInfoComponent
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.cards.InfoCards
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.buttons.LabelCheckBox
import de.torvonia.common.ui.compose.components.inputs.InputTextField
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Calendar
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.theme.AppTheme

import java.time.ZonedDateTime

import org.koin.androidx.compose.koinViewModel

class PregnancyCompanionSetupScreen : AndroidScreen() {
    @Composable
    override fun Content() {
        // Content needs an Activity, not just a Context, because the view model below is stored in
        // the activity's ViewModelStore.
        val activity = LocalContext.current.requireActivity()
        // Passing the activity as owner means every screen in the same activity that asks Koin for
        // this view model type gets the same instance, so setup state is kept across screens.
        val viewModel = koinViewModel<PregnancyCompanionViewModel>(viewModelStoreOwner = activity)

        // Registers the view model with the hosting activity, if it supports it
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        // Called from the composable body, so it runs whenever this Content is composed, not only
        // once.
        viewModel.initialize()

        // When the state flow still holds null, a default PregnancyCompanionState is drawn so the
        // layout never has to deal with a missing state.
        val state = viewModel.uiState.collectAsState().value ?: PregnancyCompanionState()

        AppTheme {
            // Method references are passed rather than new lambdas, so the callbacks keep stable
            // identities and the toolbar's remember keys below do not change on recomposition.
            Content(
                state = state,
                onClose = viewModel::onCloseClicked,
                onBackClick = viewModel::onNavigateBack,
                onDateOfBirthClick = viewModel::showDatePicker,
                onMultipleBirthChecked = viewModel::updateDateSelection,
                onApplySetupClick = viewModel::onSetupConfirmed,
                onApplyLaterClick = viewModel::onTimelineClicked,
            )
        }

        // The system back gesture calls the same onNavigateBack as the toolbar back arrow, so both
        // paths behave alike.
        BackHandler { viewModel.onNavigateBack() }
    }

    /**
     * Draws the whole screen from state alone and reports every user action through the callbacks,
     * without touching the view model itself.
     */
    @Composable
    fun Content(
        state: PregnancyCompanionState,
        onClose: () -> Unit,
        onBackClick: () -> Unit,
        onDateOfBirthClick: () -> Unit,
        onMultipleBirthChecked: (Boolean) -> Unit,
        onApplySetupClick: () -> Unit,
        onApplyLaterClick: () -> Unit,
    ) {
        // Until setup is confirmed or skipped once, the companion starts from onboarding.
        val isFromOnboarding = !state.showOnlyTimeline
        // The scaffold's padding values keep the content clear of the toolbar, and the outer
        // column scrolls as one block so the buttons stay reachable on short screens.
        BaseScaffold(
            toolbar =
                getToolbar(
                    isFromOnboarding = isFromOnboarding,
                    onClose = onClose,
                    onBackClick = onBackClick,
                ),
        ) { paddingValues ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState()),
            ) {
                Column(
                    modifier = Modifier.padding(AppTheme.dimensions.screenPadding),
                ) {
                    MainImage(ImageVector.vectorResource(id = R.drawable.ic_pregnancy_companion_setup))
                    Spacers.Large()
                    Texts.headline.Text(stringResource(id = R.string.pregnancy_companion_setup_sub_title))
                    Spacers.Small()
                    Texts.body1.Text(stringResource(id = R.string.pregnancy_companion_setup_description))
                    Spacers.Medium()
                    // The field shows the chosen date or stays empty when expectedDateOfBirth is
                    // null; tapping it only requests the date picker, and the new date arrives
                    // through state.
                    CalendarField(
                        calendar = state.expectedDateOfBirth,
                        onClick = onDateOfBirthClick,
                    )
                    Spacers.Medium()
                    // The checkbox is controlled: it shows state.hasMultipleBirth, and a tap
                    // forwards the new Boolean to the callback without changing anything locally.
                    LabelCheckBox(
                        text = stringResource(id = R.string.pregnancy_companion_setup_checkbox_text),
                        checked = state.hasMultipleBirth,
                        onCheckedChange = onMultipleBirthChecked,
                    )
                    Spacers.Medium()
                    // The first value of protectionRangeDate is the start of the protection range,
                    // the second its end.
                    TimelineDateInfoComponent.ProtectionRange(
                        time = state.expectedDateOfBirth,
                        protectionRangeStartDate = state.protectionRangeDate.first,
                        protectionRangeEndDate = state.protectionRangeDate.second,
                    )
                    InfoCards.Custom(
                        stringResource(id = R.string.pregnancy_companion_setup_info_card_text),
                    )
                    Spacers.ExtraLarge()
                    // The button's enabled flag and its error notice both come from
                    // state.applyButtonState, so the reason the button is disabled is shown
                    // together with it.
                    Buttons.primary.Button(
                        text = stringResource(id = R.string.pregnancy_companion_setup_apply_btn_text),
                        enabled = state.applyButtonState.enabled,
                        errorNotice = state.applyButtonState.reason,
                        onClick = onApplySetupClick,
                    )
                    Spacers.ExtraExtraLarge()
                    // The skip button is drawn only when state.showOnlyTimeline is true; otherwise
                    // the user has to apply the setup or leave through the toolbar.
                    if (!isFromOnboarding) {
                        Buttons.tertiary.Button(
                            text = stringResource(id = R.string.pregnancy_companion_setup_skip_btn_text),
                            onClick = onApplyLaterClick,
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the toolbar with a back arrow and a single close action, choosing the title by
     * whether the screen is shown as part of onboarding.
     */
    @Composable
    private fun getToolbar(
        isFromOnboarding: Boolean,
        onClose: () -> Unit,
        onBackClick: () -> Unit,
    ): Toolbar {
        // This is created on every call, but it is only used when the remember block runs; since
        // onClose is a key, the close action inside the remembered toolbar always wraps the
        // current onClose.
        val closeAction = ToolbarAction.close(true, onClose)
        // Rebuilt only when isFromOnboarding, onClose or onBackClick change; otherwise the
        // remembered toolbar is reused.
        return remember(isFromOnboarding, onClose, onBackClick) {
            // For example, with showOnlyTimeline false, isFromOnboarding is true and the title is
            // the setup-complete string; with it true, the plain setup title is used.
            Toolbar(
                title =
                    if (isFromOnboarding) {
                        Message.Id(R.string.pregnancy_companion_setup_complete_title)
                    } else {
                        Message.Id(R.string.pregnancy_companion_setup_title)
                    },
                onBackClick = onBackClick,
                actions = listOf(closeAction),
            )
        }
    }

    /**
     * Centres a decorative image across the full width; the null content description keeps screen
     * readers from announcing it.
     */
    @Composable
    private fun MainImage(image: ImageVector) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                imageVector = image,
                contentDescription = null,
            )
        }
    }

    /**
     * Wraps a read-only date field in a clickable column so the whole area opens the picker and is
     * announced as a single button.
     */
    @Composable
    private fun CalendarField(
        calendar: ZonedDateTime?,
        onClick: () -> Unit,
    ) {
        // The accessibility label changes with the data: null gives the generic label, and a set
        // date gives the filled label with that date inserted, formatted by DateTimeUtils.format.
        val label =
            if (calendar == null) {
                stringResource(id = R.string.pregnancy_companion_setup_calendar_label_ax)
            } else {
                stringResource(
                    id = R.string.pregnancy_companion_setup_calendar_label_filled_ax,
                    DateTimeUtils.format(calendar),
                )
            }
        // The label and the Button role sit on this column, so screen readers read one element
        // with the date instead of the inner text field.
        Column(
            modifier =
                Modifier
                    .contentDescription(label)
                    .clickable(
                        role = Role.Button,
                        onClick = onClick,
                    ),
        ) {
            // Its own semantics are cleared to avoid a second announcement; its onClick also calls
            // onClick, so a tap on the field and a tap on the wrapper lead to the same action.
            InputTextField(
                value = calendar?.let { DateTimeUtils.format(it) },
                modifier = Modifier.clearSemantics(),
                label = stringResource(R.string.pregnancy_companion_setup_calendar_label),
                trailingIcon = AppIcons.OutlinedStyle.Calendar,
                onClick = onClick,
            )
        }
    }

    companion object {
        private const val TOOLBAR_SCROLL_OFFSET = 100
    }
}
