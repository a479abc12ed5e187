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
