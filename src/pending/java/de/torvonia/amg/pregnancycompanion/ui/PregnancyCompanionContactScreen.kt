package de.torvonia.amg.pregnancycompanion.ui

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.v1_2
import androidx.compose.foundation.layout.y1_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionContactState
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.theme.AppTheme
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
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
import de.torvonia.common.ui.compose.components.AppScaffold
import de.torvonia.common.ui.compose.components.AppText
import de.torvonia.common.ui.compose.components.CardStyle
import de.torvonia.common.ui.compose.components.ToolbarAction
import de.torvonia.common.ui.compose.components.ToolbarModel
import de.torvonia.common.ui.compose.components.buttons.ButtonStyle
import de.torvonia.common.ui.compose.components.cards.utils.CardTokens
import de.torvonia.common.ui.compose.components.scrollableimage.ScrollableImage
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorScreen
import de.torvonia.common.ui.compose.components.snackbar.SnackbarState
import de.torvonia.common.ui.compose.components.snackbar.snackbarHost
import de.torvonia.common.ui.compose.modifiers.scrollableContent
import de.torvonia.common.ui.compose.util.SkeletonContainer
import org.koin.androidx.compose.koinViewModel

class TempCompareClass {

    object EmptySemanticsBlock : Function1<SemanticsPropertyReceiver, Unit> {
        override fun invoke(semantics: SemanticsPropertyReceiver) {
        }
    }

    class StickyButtonLambda(
        private val onClick: Function0<Unit>,
        private val changedBits: Int,
    ) : Function3<Boolean, Composer?, Int, Unit> {
        override fun invoke(value: Boolean, composer: Composer?, changed: Int) {
            // A null composer throws here; callers must always supply one.
            val current = composer!!
            // When the caller's bits for value are unknown (low three bits zero), ask the composer
            // whether it changed and record 4 (changed) or 2 (same). Masking with 0x5b keeps the
            // force bit and the first two slots; 18 means both slots report same with no force.
            // Only then, and only while the composer is skipping, is the body skipped.
            if ((((if ((changed and 0xe) == 0) ((if (current.changed(value)) 4 else 2) or changed) else changed) and 0x5b) == 18) && current.skipping) {
                current.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1642036931, changed, -1,
                        "de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionContactScreen.ComposeMessageStickyButton.<anonymous> (PregnancyCompanionContactScreen.kt:260)"
                    )
                }
                // When value is true nothing is emitted, but the trace start still pairs with the
                // end below.
                if (!value) {
                    val modifier = c1_2.m(Modifier, AppTheme.dimens.contentPadding, 0.0f, 2, null)
                    // Every group and node opened from here on is closed below in reverse order. A
                    // return or throw in between would leave the groups unbalanced.
                    current.startReplaceableGroup(-483455358)
                    val columnPolicy = columnMeasurePolicy(Arrangement.r(), Alignment.u(), current, 0)
                    current.startReplaceableGroup(-1323940314)
                    val density = current.consume(LocalDensity)
                    val layoutDirection = current.consume(LocalLayoutDirection)
                    val viewConfiguration = current.consume(LocalViewConfiguration)
                    val node = ComposeUiNode
                    val factory = node.Constructor
                    val materialized = materializerOf(modifier)
                    // Node creation needs a UI applier. invalidApplier fails composition for any
                    // other kind.
                    if (current.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    current.startReusableNode()
                    // On first composition a new node is built from the factory; on recomposition
                    // the existing node is reused.
                    if (current.inserting) {
                        current.createNode(factory)
                    } else {
                        current.useNode()
                    }
                    current.disableReusing()
                    // Updater.set calls the setter only when inserting or when the value differs
                    // from the remembered one, so unchanged density or policy costs no update.
                    val updater = Updater<ComposeUiNode>(current)
                    updater.set(columnPolicy, node.SetMeasurePolicy)
                    updater.set(density, node.SetDensity)
                    updater.set(layoutDirection, node.SetLayoutDirection)
                    updater.set(viewConfiguration, node.SetViewConfiguration)
                    current.enableReusing()
                    materialized.invoke(SkippableUpdater(current), current, 0)
                    current.startReplaceableGroup(2058660585)
                    current.startReplaceableGroup(-1163856341)
                    val spacers = Spacers
                    spacers.sectionSpacer(current, 8)
                    // Default mask 119 (binary 1110111) marks arguments 0–2 and 4–6 as defaults,
                    // so only onClick and the content are taken as given. Shifting changedBits by
                    // 6 and masking with 0x1c00 moves its bits 4–6 into bits 10–12, the slot of
                    // onClick, the fourth argument.
                    Buttons.primary()
                        .Button(
                            null, false, null, onClick, null, null, null,
                            ContactScreenSingletons.composeMessageButtonContent(),
                            current, Buttons.stability shl 24 or (changedBits shl 6 and 0x1c00 or 0xc00000), 119
                        )
                    spacers.itemSpacer(current, 8)
                    current.endReplaceableGroup()
                    current.endReplaceableGroup()
                    current.endNode()
                    current.endReplaceableGroup()
                    current.endReplaceableGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    object EmptySemanticsModifier : Function1<SemanticsPropertyReceiver, Unit> {
        override fun invoke(semantics: SemanticsPropertyReceiver) {
        }
    }

    class ContextActionLambda(
        private val contact: PregnancyCompanionContactScreen,
        private val context: Context,
    ) : Function0<Unit> {
        override fun invoke() {
            contact.openContact(context)
        }
    }

    class ContactInfoSkeletonLambda(
        private val modifier: Modifier,
    ) : Function3<ColumnScope, Composer?, Int, Unit> {
        override fun invoke(skeletonColumn: ColumnScope, composer: Composer?, changed: Int) {
            val current = composer!!
            // The ColumnScope bits (0xe) are left out of the mask because the scope is never read.
            // The body is skipped only when slot two reports same (16) and no force bit is set.
            if (((changed and 0x51) == 16) && current.skipping) {
                current.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -2013183954, changed, -1,
                        "de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionContactScreen.ContactInfoSkeleton.<anonymous> (PregnancyCompanionContactScreen.kt:219)"
                    )
                }
                val lineModifier = modifier
                // Three placeholder blocks are drawn, each a title line and a text line separated
                // by item spacers and followed by a section spacer.
                for (i in 0 until 3) {
                    val spacers = Spacers
                    spacers.itemSpacer(current, 8)
                    val theme = AppTheme
                    y1_2.a(v1_2.o(lineModifier, theme.dimens(current, 8).titleLineSize()), current, 0)
                    spacers.itemSpacer(current, 8)
                    y1_2.a(v1_2.o(lineModifier, theme.dimens(current, 8).textLineSize()), current, 0)
                    spacers.sectionSpacer(current, 8)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    class NavigateBackLambda(
        private val viewModel: PregnancyCompanionViewModel,
    ) : Function0<Unit> {
        override fun invoke() {
            viewModel.onNavigateBack()
        }
    }

    class ContentLambda(
        private val viewModel: PregnancyCompanionViewModel,
        private val contact: PregnancyCompanionContactScreen,
        private val state: PregnancyCompanionContactState,
        private val changed: Int,
        private val snackbarState: State<SnackbarEvent>,
    ) : Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, changedBits: Int) {
            val current = composer!!
            // Mask 0xb keeps the force bit and the first slot. A value of 2 means nothing changed
            // and recomposition was not forced.
            if (((changedBits and 0xb) == 2) && current.skipping) {
                current.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1585817988, changedBits, -1,
                        "de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionContactScreen.Content.<anonymous> (PregnancyCompanionContactScreen.kt:74)"
                    )
                }
                val snackbarEvent = PregnancyCompanionContactScreen.snackbarEvent(snackbarState)
                contact.contentWithState(
                    state,
                    snackbarEvent,
                    viewModel::onNavigateBack,
                    viewModel::onClose,
                    viewModel::onComposeMessageClick,
                    viewModel::onFurtherInfoClick,
                    viewModel::onMidwifeSearchClick,
                    viewModel::onParentalLeaveClick,
                    viewModel::onRiskPregnancyClick,
                    viewModel::onAokPregnantAppClick,
                    current,
                    0,
                    changed and 0xe
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    class ScrollableImageInnerLambda(
        private val state: PregnancyCompanionContactState,
        private val contact: PregnancyCompanionContactScreen,
        private val changed: Int,
        private val onNavigateBack: Function0<Unit>,
        private val onComposeMessageClick: Function0<Unit>,
        private val onAokPregnantAppClick: Function0<Unit>,
        private val onFurtherInfoClick: Function0<Unit>,
        private val onMidwifeSearchClick: Function0<Unit>,
        private val rawChanged: Int,
    ) : Function3<Boolean, Composer?, Int, Unit> {
        override fun invoke(value: Boolean, composer: Composer?, changedBits: Int) {
            val current = composer!!
            // Same skip rule as the sticky button: unknown bits for value are filled from
            // current.changed, and 18 under mask 0x5b means both slots unchanged and no force bit.
            if (((((if ((changedBits and 0xe) == 0) ((if (current.changed(value)) 4 else 2) or changedBits) else changedBits) and 0x5b) == 18)) && current.skipping) {
                current.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        672351454, changedBits, -1,
                        "de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionContactScreen.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PregnancyCompanionContactScreen.kt:124)"
                    )
                }
                // Each branch has its own group key, so the skeleton and the contact info never
                // share slot state when the loading flag flips.
                if (value) {
                    current.startReplaceableGroup(165364127)
                    contact.contactInfoSkeleton(current, changed and 0xe)
                    current.endReplaceableGroup()
                } else if (!value) {
                    current.startReplaceableGroup(165364172)
                    val s1 = state.getContactNumberValue()
                    // The shift by 12 moves rawChanged bits 16–30 into bits 4–18, which are this
                    // call's slots 1–5, the five callbacks. For example, a bit at 16 lands at 4.
                    // Bits 1–3 of changed, shifted by 18, fill slot 6 (0x380000).
                    contact.contactInfo(
                        s1,
                        onNavigateBack,
                        onComposeMessageClick,
                        onAokPregnantAppClick,
                        onFurtherInfoClick,
                        onMidwifeSearchClick,
                        current,
                        rawChanged shr 12 and 0x70000
                                or (rawChanged shr 12 and 0x70 or (rawChanged shr 12 and 0x380) or (rawChanged shr 12 and 0x1c00) or (0xe000 and (rawChanged shr 12)))
                                or (0x380000 and (changed shl 18))
                    )
                    current.endReplaceableGroup()
                } else {
                    current.startReplaceableGroup(165364574)
                    current.endReplaceableGroup()
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }

    class ScrollableImageAnimationLambda(
        private val state: PregnancyCompanionContactState,
        private val contact: PregnancyCompanionContactScreen,
        private val changed: Int,
        private val onNavigateBack: Function0<Unit>,
        private val onComposeMessageClick: Function0<Unit>,
        private val onAokPregnantAppClick: Function0<Unit>,
        private val onFurtherInfoClick: Function0<Unit>,
        private val onMidwifeSearchClick: Function0<Unit>,
        private val rawChanged: Int,
    ) : Function3<ColumnScope, Composer?, Int, Unit> {
        override fun invoke(scrollableImageAnimationWrapper: ColumnScope, composer: Composer?, changedBits: Int) {
            val current = composer!!
            if (((changedBits and 0x51) == 16) && current.skipping) {
                current.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -183785889, changedBits, -1,
                        "de.torvonia.amg.pregnancycompanion.ui.PregnancyCompanionContactScreen.Content.<anonymous>.<anonymous>.<anonymous> (PregnancyCompanionContactScreen.kt:123)"
                    )
                }
                // Crossfade switches on the loading flag. Default mask 14 marks the three null
                // arguments as defaults. Key 672351454 must stay equal to the key traced inside
                // ScrollableImageInnerLambda.
                Crossfade(
                    state.isLoadingState(), null, null, null,
                    composableLambda(
                        current, 672351454, true,
                        ScrollableImageInnerLambda(
                            state, contact, changed, onNavigateBack, onComposeMessageClick,
                            onAokPregnantAppClick, onFurtherInfoClick, onMidwifeSearchClick, rawChanged
                        )
                    ),
                    current, 24576, 14
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}

/**
 * Screen mit den Informationen zum Babytelefon.
 * */
class PregnancyCompanionContactScreen : StatusBarColorScreen() {

    /**
     * Hintergrundfarbe der Toolbar.
     * */
    /**
     * This is a composable getter because the theme colors can only be read inside a
     * composition.
     */
    @Composable
    override fun statusBarColor(): Color = AppTheme.colors.background.secondary

    /**
     * Zusammenbau des screens.
     * */
    @Composable
    override fun Content() {
        // The ViewModel is scoped to the owner found from the context rather than to this
        // composable, so other screens resolving it with the same owner share one instance and its
        // state.
        val viewModelStoreOwner = LocalContext.current.requireActivity()
        val viewModel = koinViewModel<PregnancyCompanionViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        // Das ViewModel beim umgebenden Host anmelden, falls vorhanden.
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        // This runs on every recomposition of Content, not once, so initialize must tolerate being
        // called repeatedly.
        viewModel.initialize()

        // Until the view state delivers a value, a default PregnancyCompanionState is rendered, so
        // the screen never has to handle a null state.
        val state = viewModel.viewState.collectState().value ?: PregnancyCompanionState()
        val snackbarState by viewModel.snackbarState.observeAsState(SnackbarState.Hidden)
        AppTheme {
            Content(
                state = state,
                snackbarState = snackbarState,
                onBackClick = viewModel::onBackClick,
                onCloseClick = viewModel::onCloseClick,
                onComposeMessageClick = viewModel::onComposeMessageClick,
                onFurtherInfoClick = viewModel::onFurtherInfoClick,
                onMidwifeSearchClick = viewModel::onMidwifeSearchClick,
                onParentalLeaveClick = viewModel::onParentalLeaveClick,
                onRiskPregnancyClick = viewModel::onRiskPregnancyClick,
                onAokPregnantAppClick = viewModel::onAokPregnantAppClick,
            )
        }

        // The system back gesture is routed to the same handler as the toolbar back button.
        BackHandler { viewModel.onBackClick() }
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
        state: PregnancyCompanionState,
        snackbarState: SnackbarState,
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
        onComposeMessageClick: () -> Unit,
        onFurtherInfoClick: () -> Unit,
        onMidwifeSearchClick: () -> Unit,
        onParentalLeaveClick: () -> Unit,
        onRiskPregnancyClick: () -> Unit,
        onAokPregnantAppClick: () -> Unit,
    ) {
        val toolbar = getToolbar(onBackClick, onCloseClick)
        AppScaffold(
            toolbar = toolbar,
            snackbarHost = snackbarHost(snackbarState),
        ) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // weight(1f) gives the scrollable image and contact info all the height left over,
                // so the sticky button below always stays at the bottom, outside the scrolled
                // content.
                ScrollableImage(
                    Modifier.weight(1f).scrollableContent(),
                    paddingValues,
                    toolbar,
                    statusBarColor(),
                    R.raw.anim_timeline_babytelefon,
                    imageAspectRatio,
                ) {
                    ContactInfo(
                        state.phoneNumber,
                        onFurtherInfoClick,
                        onMidwifeSearchClick,
                        onParentalLeaveClick,
                        onRiskPregnancyClick,
                        onAokPregnantAppClick,
                    )
                }
                // This sits outside the scrollable area, so it stays visible while scrolling. It
                // animates in and out when the state flag changes.
                ComposeMessageStickyButton(state.isComposeMessageButtonVisible, onComposeMessageClick)
            }
        }
    }

    @Composable
    private fun getToolbar(
        onBackClick: () -> Unit,
        onCloseClick: () -> Unit,
    ): ToolbarModel {
        val closeAction = ToolbarAction.close(true, onCloseClick)
        // remember has no keys, so the toolbar model is built once on first composition. It keeps
        // the first onBackClick and closeAction, and lambdas passed on later recompositions are
        // not picked up. The same instance is also handed to ScrollableImage, so both see one
        // model.
        return remember {
            ToolbarModel(
                Message.Id(R.string.pregnancy_companion_contact_title),
                onBackClick,
                listOf(closeAction),
            )
        }
    }

    @Composable
    private fun ContactInfo(
        phoneNumber: String?,
        onFurtherInfoClick: () -> Unit,
        onMidwifeSearchClick: () -> Unit,
        onParentalLeaveClick: () -> Unit,
        onRiskPregnancyClick: () -> Unit,
        onAokPregnantAppClick: () -> Unit,
    ) {
        Column {
            Spacers.XLarge()
            Column(modifier = Modifier.padding(horizontal = AppTheme.dimensions.screenPaddingHorizontal)) {
                ContactInfoHeader(phoneNumber)
                Section(
                    stringResource(R.string.pregnancy_companion_contact_baby_phone_header),
                    stringResource(R.string.pregnancy_companion_contact_baby_phone_content),
                ) {
                    // This number is fixed here, while the number in the header comes from the
                    // state and may be absent.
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
            // The accordion sits outside the padded column, so it spans the full screen width.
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

    @Composable
    private fun ContactInfoHeader(phoneNumber: String?) {
        val context = LocalContext.current
        // Merging descendants lets screen readers read the headline and body as one element.
        Column(modifier = Modifier.semantics(mergeDescendants = true) {}) {
            AppText.headline.ResourceText(R.string.pregnancy_companion_contact_header)
            Spacers.XSmall()
            AppText.body.ResourceText(R.string.pregnancy_companion_contact_content)
        }
        // Without a phone number, a Large spacer stands in for the button. Together with the
        // following Large spacer, the gap is then twice as tall.
        if (phoneNumber != null) {
            PhoneNumberButton(phoneNumber)
        } else {
            Spacers.Large()
        }
        Spacers.Large()
        CardStyle.standard.Card(
            colors = CardTokens.Colors.colors(AppTheme.colors.background.tertiary),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = CardTokens.padding, top = CardTokens.padding, end = CardTokens.padding),
            ) {
                AppText.body.ResourceText(R.string.pregnancy_companion_contact_info_card_content)
                Spacers.Large()
                ButtonStyle.standard.TextButton(
                    stringResource(R.string.pregnancy_companion_contact_info_card_action),
                    Modifier.align(Alignment.End),
                    stringResource(R.string.pregnancy_companion_contact_info_card_action_ax),
                    onClick = { openContact(context) },
                )
            }
        }
        Spacers.Medium()
    }

    @Composable
    private fun ContactInfoSkeleton() {
        val contentModifier = Modifier
            .background(AppTheme.colors.background.secondary)
            .fillMaxWidth()
        SkeletonContainer(
            Modifier
                .padding(horizontal = AppTheme.dimensions.screenPaddingHorizontal)
                .clip(RectangleShape),
        ) {
            Spacer(modifier = contentModifier)
        }
    }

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
        // The action is placed outside the merged column, so screen readers focus the button
        // separately from the title and text.
        action()
        Spacers.Small()
    }

    @Composable
    private fun PhoneNumberButton(phoneNumber: String) {
        val context = LocalContext.current
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // startActivity throws ActivityNotFoundException when no app handles the tel: URI. The
        // number is inserted unchanged, spaces included.
        ButtonStyle.standard.Button(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            onClick = { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))) },
        ) {
            AppText.body.Text(phoneNumber)
        }
    }

    @Composable
    private fun AokPregnancyAppButton(onClick: () -> Unit) {
        ButtonStyle.standard.Button(
            modifier = Modifier.semantics(mergeDescendants = true) {},
            onClick = onClick,
        ) {
            AppText.body.ResourceText(R.string.pregnancy_companion_contact_pregnancy_app_action)
        }
    }

    @Composable
    private fun ComposeMessageStickyButton(
        visible: Boolean,
        onClick: () -> Unit,
    ) {
        // When visible is false, the button is removed from the layout, not just hidden, so it
        // takes up no space.
        AnimatedVisibility(visible = visible) {
            ButtonStyle.standard.Button(onClick = onClick) {
                AppText.body.ResourceText(R.string.pregnancy_companion_contact_compose_message)
            }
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
        // The list order is the display order. Each entry's action text must match its callback,
        // and the fifth entry triggers the same handler as the pregnancy app button.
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
     * When the context does not lead to a FragmentActivity, no dialog is shown and null is
     * returned.
     */
    private fun openContact(context: Context): Unit? =
        context.findFragmentActivity()?.let { activity ->
            ContactDialog.show(activity)
        }

    companion object {
        /*
        * Konstanten
        * */
        private const val imageAspectRatio = 0.64f
    }
}
