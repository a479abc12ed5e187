/*
 * Builds the Compose screen for the baby phone contact page. Content() gets a
 * PregnancyCompanionViewModel scoped to the hosting activity, reads its contact state and snackbar
 * events, and hands them to the stateless Content overload together with callbacks into the view
 * model. That overload lays out a scaffold with a toolbar, an animated image wrapper that holds
 * either a skeleton or the contact info, and a sticky compose-message button below it. The loading
 * flag drives both the crossfade and the sticky button's visibility, so the two switch together.
 * Phone buttons open the dialer through an ACTION_DIAL intent, the info card opens ContactDialog
 * on the fragment activity, and the remaining actions go to the view model through lambdas.
 */
package de.torvonia.amg.pregnancycompanion.ui

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionContactState
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.theme.AppTheme
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.base.core.extensions.findFragmentActivity
import de.torvonia.amg.contact.ContactDialog
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionState
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.components.Accordion
import de.torvonia.common.ui.compose.components.AccordionContent
import de.torvonia.common.ui.compose.components.AppText
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.ToolbarModel
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import org.koin.androidx.compose.koinViewModel
import de.torvonia.common.ui.compose.components.BaseScaffold
import de.torvonia.common.ui.compose.components.cards.DefaultCards
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.components.scrollableimage.ScrollableImageAnimationWrapper
import de.torvonia.common.ui.compose.components.snackbar.rememberSnackbarHostState
import de.torvonia.common.ui.compose.util.SkeletonColumn

/**
 * Screen mit den Informationen zum Babytelefon.
 * */
class PregnancyCompanionContactScreen : StatusBarColorScreen() {

    /**
     * Hintergrundfarbe der Toolbar.
     * */
    @Composable
    override fun statusBarColor(): Color = AppTheme.colors.background.secondary

    /**
     * Zusammenbau des screens.
     * */
    @Composable
    override fun Content() {
        // The view model store owner is the activity, not this composition, so koinViewModel
        // returns the instance held by that activity's store, and the same instance is returned on
        // every recomposition of this screen.
        val viewModelStoreOwner = LocalContext.current.requireActivity()
        val viewModel = koinViewModel<PregnancyCompanionViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        // Das ViewModel beim umgebenden Host anmelden, falls vorhanden.
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        // initialize() runs each time this composable body executes, recompositions included, so
        // it is called repeatedly during the screen's life.
        viewModel.initialize()

        // Reading .value here makes this body recompose whenever contactState emits, and the child
        // composables only ever receive a plain snapshot of the state.
        val state = viewModel.contactState.collectAsState().value
        // DismissEvent is the value used until the LiveData delivers one, so the snackbar host
        // starts with nothing shown.
        val snackbarState by viewModel.snackbarMessages.observeAsState(SnackbarEvent.DismissEvent)
        AppTheme {
            // The compose-message lambda calls domainService directly with ignoreDraft = null,
            // while every other callback is a method reference on the view model.
            Content(
                state = state,
                snackbarState = snackbarState,
                onBackClick = viewModel::onNavigateBack,
                onCloseClick = viewModel::onCloseClicked,
                onComposeMessageClick = { viewModel.domainService.navigateToComposeMessage(ignoreDraft = null) },
                onFurtherInfoClick = viewModel::openPregnancyInfo,
                onMidwifeSearchClick = viewModel::openMidwifeSearch,
                onParentalLeaveClick = viewModel::openParentalLeaveLink,
                onRiskPregnancyClick = viewModel::openHighRiskLink,
                onAokPregnantAppClick = viewModel::onLeaveAppClicked,
            )
        }

        // BackHandler sends the system back gesture to the same onNavigateBack as the toolbar back
        // button, so both paths end in one view model call.
        BackHandler { viewModel.onNavigateBack() }
    }

    /**
     * Zusammenbau des screens mit [state].
     *
     * @param [state] aktueller Zustand
     * @param [snackbarState] snackbarState
     * @param [onBackClick] click auf den zurück-button der toolbar
     * @param [onCloseClick] click auf den schließen-button der toolbar
     * @param [onComposeMessageClick] click auf den button zum verfassen einer nachricht
     * @param [onFurtherInfoClick] click auf weiterführende informationen
     * @param [onMidwifeSearchClick] click um die hebammensuche zu starten
     * @param [onParentalLeaveClick] click um elterngeldinformationen aufzurufen
     * @param [onRiskPregnancyClick] click auf informationen zur risikoschwangerschaft
     * @param [onAokPregnantAppClick] click auf den button zur schwangerschafts-app
     * */
    @Composable
    fun Content(
        state: PregnancyCompanionContactState,
        snackbarState: SnackbarEvent,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
        onComposeMessageClick: () -> Unit,
        onFurtherInfoClick: () -> Unit,
        onMidwifeSearchClick: () -> Unit,
        onParentalLeaveClick: () -> Unit,
        onRiskPregnancyClick: () -> Unit,
        onAokPregnantAppClick: () -> Unit,
    ) {
        // The same toolbar model goes to the scaffold and to the image wrapper, which also
        // receives paddingValues and the status bar color.
        val toolbar = getToolbar(onBackClick, onCloseClick)
        BaseScaffold(
            toolbar = toolbar,
            snackbarHostState = rememberSnackbarHostState(snackbarState),
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // Modifier.weight(1f) gives the scrolling area all the height the sticky button
                // leaves free, which keeps that button pinned at the bottom of the column. The raw
                // animation and imageAspectRatio (0.64) are passed on to the wrapper unchanged.
                ScrollableImageAnimationWrapper(
                    Modifier.weight(1f),
                    paddingValues,
                    toolbar,
                    statusBarColor(),
                    R.raw.anim_timeline_babytelefon,
                    imageAspectRatio,
                ) {
                    // While the contact number loads, a skeleton stands in for the contact info.
                    Crossfade(targetState = state.isLoading) { isLoading ->
                        if (isLoading) {
                            ContactInfoSkeleton()
                        } else {
                    ContactInfo(
                        state.contactNumber,
                        onFurtherInfoClick,
                        onMidwifeSearchClick,
                        onParentalLeaveClick,
                        onRiskPregnancyClick,
                        onAokPregnantAppClick,
                    )
                        }
                    }
                }
                // The button is hidden while loading and appears once state.isLoading turns false,
                // at the same moment the crossfade swaps the skeleton for ContactInfo.
                ComposeMessageStickyButton(!state.isLoading, onComposeMessageClick)
            }
        }
    }

    @Composable
    private fun getToolbar(
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
    ): ToolbarModel {
        val closeAction = ToolbarAction.close(true, onCloseClick)
        // remember without keys builds the ToolbarModel on the first composition and returns that
        // same instance afterwards, so the toolbar object stays the same across recompositions.
        return remember {
            ToolbarModel(
                Message.Id(R.string.pregnancy_companion_contact_title),
                onBackClick,
                listOf(closeAction),
            )
        }
    }

    /**
     * The header, both sections and the FAQ title sit inside a horizontally padded column. The
     * accordion is placed outside that padding, so it spans the full width.
     */
    @Composable
    private fun ContactInfo(
        phoneNumber: String?,
        onFurtherInfoClick: () -> Unit,
        onMidwifeSearchClick: () -> Unit,
        onParentalLeaveClick: () -> Unit,
        onRiskPregnancyClick: () -> Unit,
        onAokPregnantAppClick: () -> Unit,
    ) {
        // The XLarge spacers at the top and bottom frame the whole block inside the scrolling
        // wrapper.
        Column {
            Spacers.XLarge()
            Column(modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenPaddingHorizontal)) {
                // phoneNumber is state.contactNumber and may be null, and ContactInfoHeader
                // decides what to show in that case.
                ContactInfoHeader(phoneNumber)
                Section(
                    stringResource(R.string.pregnancy_companion_contact_baby_phone_header),
                    stringResource(R.string.pregnancy_companion_contact_baby_phone_content),
                ) {
                    // This section's dial button uses a fixed number string, not the loaded
                    // contact number.
                    PhoneNumberButton("0800 0 000 000")
                }
                Section(
                    stringResource(R.string.pregnancy_companion_contact_pregnancy_app_header),
                    stringResource(R.string.pregnancy_companion_contact_pregnancy_app_content),
                ) {
                    AokPregnancyAppButton(onAokPregnantAppClick)
                }
                AppText.title.ResourceText(R.string.pregnancy_companion_contact_faq_header)
                Spacers.Large()
            }
            // The accordion receives the same five callbacks as ContactInfo, but in a different
            // order, so the parameter order of PregnancyFaqAccordion matters when changing either
            // call.
            PregnancyFaqAccordion(
                onAokPregnantAppClick,
                onFurtherInfoClick,
                onMidwifeSearchClick,
                onParentalLeaveClick,
                onRiskPregnancyClick,
            )
            Spacers.XLarge()
        }
    }

    /**
     * Renders the intro text, a dial button for the loaded number if there is one, and a card
     * whose button opens the contact dialog.
     */
    @Composable
    private fun ContactInfoHeader(phoneNumber: String?) {
        // The context is read here because CompositionLocals cannot be read inside the
        // non-composable onClick lambda below.
        val context = LocalContext.current
        // mergeDescendants makes accessibility services read the headline and body text as one
        // node.
        Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            AppText.headline.ResourceText(R.string.pregnancy_companion_contact_header)
            Spacers.XSmall()
            AppText.body.ResourceText(R.string.pregnancy_companion_contact_content)
        }
        // With no number, a Large spacer takes the button's place. Together with the following
        // Large spacer, the gap before the card is then two Large spacers instead of the button
        // plus one.
        if (phoneNumber != null) {
            PhoneNumberButton(phoneNumber)
        } else {
            Spacers.Large()
        }
        Spacers.Large()
        DefaultCards.Custom(
            colors = AokCardDefaults.Colors.default(backgroundColor = AppTheme.colors.background.tertiary),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = AokCardDefaults.padding, top = AokCardDefaults.padding, end = AokCardDefaults.padding),
            ) {
                AppText.body.ResourceText(R.string.pregnancy_companion_contact_info_card_content)
                Spacers.Large()
                // The button is end-aligned in the card column, and its click passes the captured
                // context to openContact.
                Buttons.tertiary.Button(
                    text = stringResource(R.string.pregnancy_companion_contact_info_card_action),
                    modifier = Modifier.align(Alignment.End),
                    onClick = { openContact(context) },
                )
            }
        }
        Spacers.Medium()
    }

    @Composable
    private fun ContactInfoSkeleton() {
        // contentModifier sets only the background, in the same secondary color as the status bar,
        // and the full width. It sets no height.
        val contentModifier = Modifier
            .background(AppTheme.colors.background.secondary)
            .fillMaxWidth()
        // clip(RectangleShape) keeps the skeleton's drawing inside the horizontally padded bounds.
        SkeletonColumn(
            Modifier
                .padding(horizontal = AppTheme.dimensions.screenPaddingHorizontal)
                .clip(RectangleShape),
        ) {
            Spacer(modifier = contentModifier)
        }
    }

    /**
     * Title and body are merged into one accessibility node. The caller's action is placed outside
     * that column, so it stays a separate node that can be focused on its own, and a Small spacer
     * follows it.
     */
    @Composable
    private fun Section(
        title: String,
        content: String,
        action: @Composable () -> Unit,
    ) {
        Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            AppText.title.Text(title)
            Spacers.XSmall()
            AppText.body.Text(content)
        }
        action()
        Spacers.Small()
    }

    @Composable
    private fun PhoneNumberButton(phoneNumber: String) {
        // The context is captured during composition so the click handler can start the dial
        // intent later.
        val context = LocalContext.current
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // When no app handles the tel: URI, the tap does nothing. The
        // number is inserted unchanged, spaces included.
        Buttons.secondary.Button(
            text = phoneNumber,
            modifier = Modifier.semantics(mergeDescendants = true) {},
            onClick = {
                try {
                    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                } catch (e: ActivityNotFoundException) {
                    // No dialer available on this device.
                }
            },
        )
    }

    /**
     * The label comes from a string resource, and the click goes straight to the caller's lambda,
     * which in this screen ends in the view model's onLeaveAppClicked.
     */
    @Composable
    private fun AokPregnancyAppButton(onClick: () -> Unit) {
        Buttons.secondary.Button(
            text = stringResource(R.string.pregnancy_companion_contact_pregnancy_app_action),
            modifier = Modifier.semantics(mergeDescendants = true) {},
            onClick = onClick,
        )
    }

    @Composable
    private fun ComposeMessageStickyButton(
        visible: Boolean,
        onClick: () -> Unit,
    ) {
        // AnimatedVisibility animates the button in and out and drops it from the layout once it
        // is hidden, so the weighted area above then takes the freed height.
        AnimatedVisibility(visible = visible) {
            Buttons.primary.Button(
                text = stringResource(R.string.pregnancy_companion_contact_compose_message),
                onClick = onClick,
            )
        }
    }

    @Composable
    private fun PregnancyFaqAccordion(
        onAokPregnantAppClick: () -> Unit,
        onFurtherInfoClick: () -> Unit,
        onMidwifeSearchClick: () -> Unit,
        onParentalLeaveClick: () -> Unit,
        onRiskPregnancyClick: () -> Unit,
    ) {
        // Each pair maps a title resource to its content, its action label and the callback for
        // that action, and list order is display order, FAQ 1 through 5. The last entry's callback
        // is the same lambda the pregnancy app section button uses, so both trigger the same view
        // model call.
        Accordion(
            listOf(
                Message.Id(R.string.pregnancy_companion_contact_faq_1_title) to AccordionContent(
                    Message.Id(R.string.pregnancy_companion_contact_faq_1_content),
                    Message.Id(R.string.pregnancy_companion_contact_faq_1_action),
                    onActionClick = onFurtherInfoClick,
                ),
                Message.Id(R.string.pregnancy_companion_contact_faq_2_title) to AccordionContent(
                    Message.Id(R.string.pregnancy_companion_contact_faq_2_content),
                    Message.Id(R.string.pregnancy_companion_contact_faq_2_action),
                    onActionClick = onMidwifeSearchClick,
                ),
                Message.Id(R.string.pregnancy_companion_contact_faq_3_title) to AccordionContent(
                    Message.Id(R.string.pregnancy_companion_contact_faq_3_content),
                    Message.Id(R.string.pregnancy_companion_contact_faq_3_action),
                    onActionClick = onParentalLeaveClick,
                ),
                Message.Id(R.string.pregnancy_companion_contact_faq_4_title) to AccordionContent(
                    Message.Id(R.string.pregnancy_companion_contact_faq_4_content),
                    Message.Id(R.string.pregnancy_companion_contact_faq_4_action),
                    onActionClick = onRiskPregnancyClick,
                ),
                Message.Id(R.string.pregnancy_companion_contact_faq_5_title) to AccordionContent(
                    Message.Id(R.string.pregnancy_companion_contact_faq_5_content),
                    Message.Id(R.string.pregnancy_companion_contact_faq_5_action),
                    onActionClick = onAokPregnantAppClick,
                ),
            ),
        )
    }

    /**
     * findFragmentActivity may return null, and then no dialog is shown and the function returns
     * null. Otherwise ContactDialog.show is called on that activity, so the result is null exactly
     * when no fragment activity is found.
     */
    private fun openContact(context: Context): Unit? =
        context.findFragmentActivity()?.let { activity ->
            ContactDialog.show(activity)
        }

    /**
     * imageAspectRatio is used only as the aspect ratio argument to
     * ScrollableImageAnimationWrapper in Content.
     */
    companion object {
        /*
        * Konstanten
        * */
        private const val imageAspectRatio = 0.64f
    }
}
