/*
 * Holds ten composable lambdas as singleton fields of one object, so each is built once and then
 * shared by every caller. Eight of them each render one Info card with PreviewUtils.loremLong as
 * text, taken from the red, orange, yellow or blue member of the style returned by
 * CardDefaults.getStyle; lambda1 to lambda4 show the text only, and lambda6 to lambda9 add a
 * button. The other two, lambda5 and lambda10, pass those two sets of four to
 * PreviewUtils.Horizontal in the same colour order. Every body follows one pattern: it either
 * runs, bracketed by optional trace events, or tells the composer to skip the group.
 */
package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import kotlin.jvm.functions.Function2

/**
 * Composable lambda singletons used by the info cards.
 */
object InfoCardsComposableSingletons {
    /**
     * Created on first access to the object and then reused. composableLambdaInstance ties the
     * block to the integer key -1567543653 and is passed false for its tracked flag. This one
     * renders the red card with no button.
     */
    val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1567543653,
        false,
        object : Function2<Composer, Int, Unit> {
            // Marks the body as emitting UI nodes, so it may only be invoked where UI composables
            // are expected.
            @Composable
            @ComposableTarget("androidx.compose.ui.UiComposable")
            override fun invoke(p0: Composer, p1: Int) {
                // p1 holds change flags from the caller and is masked with 11 (binary 1011). The
                // body is skipped only when the result is exactly 2 and the composer reports
                // skipping. For example, p1 = 2 gives 2 and may skip, p1 = 6 also gives 2 because
                // bit 2 is masked out, and p1 = 3 gives 3, so the body always runs.
                if(p1 and 11 != 2 || !p0.skipping){
                    // Trace events are emitted only while a trace is in progress, so an untraced
                    // run costs just the two checks.
                    if (isTraceInProgress()) {
                        // The event carries the same key as the lambda instance, p1, -1 and a
                        // fixed label, so a trace can be matched to this block.
                        traceEventStart(-1567543653, p1, -1, "de.torvonia.common.ui.compose.components.cards.ComposableSingletons\$InfoCardsKt.lambda-1.<anonymous> (InfoCards.kt:119)")
                    }
                    // The style is looked up through getStyle on every invocation, not stored in
                    // the field, so each run reads whatever getStyle returns at that moment.
                    CardDefaults
                        .getStyle()
                        .red
                        .Info(
                            text = PreviewUtils.loremLong,
                        )
                    // Repeats the start check so that each traceEventStart emitted above is closed
                    // by a traceEventEnd.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }else{
                    // On this path nothing is emitted, and skipToGroupEnd makes the composer keep
                    // what this group produced on its previous run.
                    p0.skipToGroupEnd()
                }
            }
        }

    ) as Function2<Composer, Int, Unit>
    /**
     * Same structure as lambda1 under its own key; it renders the orange member of the style
     * instead of red, still with no button.
     */
    val lambda2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1303846628,
        false,
        object : Function2<Composer, Int, Unit> {
            @Composable
            @ComposableTarget("androidx.compose.ui.UiComposable")
            override fun invoke(p0: Composer, p1: Int) {
                if(p1 and 11 != 2 || !p0.skipping){
                    if (isTraceInProgress()) {
                        // Each lambda passes its own key here, matching the one given to
                        // composableLambdaInstance above.
                        traceEventStart(-1303846628, p1, -1, "de.torvonia.common.ui.compose.components.cards.ComposableSingletons\$InfoCardsKt.lambda-2.<anonymous> (InfoCards.kt:120)")
                    }
                    CardDefaults
                        .getStyle()
                        .orange
                        .Info(
                            text = PreviewUtils.loremLong,
                        )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }else{
                    p0.skipToGroupEnd()
                }
            }
        }

    ) as Function2<Composer, Int, Unit>
    /**
     * Same structure again, rendering the yellow member of the style with text only.
     */
    val lambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1040149603,
        false,
        object : Function2<Composer, Int, Unit> {
            @Composable
            @ComposableTarget("androidx.compose.ui.UiComposable")
            override fun invoke(p0: Composer, p1: Int) {
                if(p1 and 11 != 2 || !p0.skipping){
                    if (isTraceInProgress()) {
                        traceEventStart(-1040149603, p1, -1, "de.torvonia.common.ui.compose.components.cards.ComposableSingletons\$InfoCardsKt.lambda-3.<anonymous> (InfoCards.kt:121)")
                    }
                    CardDefaults
                        .getStyle()
                        .yellow
                        .Info(
                            text = PreviewUtils.loremLong,
                        )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }else{
                    p0.skipToGroupEnd()
                }
            }
        }

    ) as Function2<Composer, Int, Unit>
    /**
     * Last of the four text-only cards, rendering the blue member; lambda5 uses lambda1 to lambda4
     * as its group.
     */
    val lambda4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -776452578,
        false,
        object : Function2<Composer, Int, Unit> {
            @Composable
            @ComposableTarget("androidx.compose.ui.UiComposable")
            override fun invoke(p0: Composer, p1: Int) {
                if(p1 and 11 != 2 || !p0.skipping){
                    if (isTraceInProgress()) {
                        traceEventStart(-776452578, p1, -1, "de.torvonia.common.ui.compose.components.cards.ComposableSingletons\$InfoCardsKt.lambda-4.<anonymous> (InfoCards.kt:122)")
                    }
                    CardDefaults
                        .getStyle()
                        .blue
                        .Info(
                            text = PreviewUtils.loremLong,
                        )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }else{
                    p0.skipToGroupEnd()
                }
            }
        }

    ) as Function2<Composer, Int, Unit>
    /**
     * Groups the text-only cards. It renders no card itself and only forwards the other fields.
     */
    val lambda5: Function2<Composer, Int, Unit> = composableLambdaInstance(
        228823606,
        false,
        object : Function2<Composer, Int, Unit> {
            @Composable
            @ComposableTarget("androidx.compose.ui.UiComposable")
            override fun invoke(p0: Composer, p1: Int) {
                if(p1 and 11 != 2 || !p0.skipping){
                    if (isTraceInProgress()) {
                        traceEventStart(228823606, p1, -1, "de.torvonia.common.ui.compose.components.cards.ComposableSingletons\$InfoCardsKt.lambda-5.<anonymous> (InfoCards.kt:117)")
                    }
                    // lambda1 to lambda4 are read from the object when this body runs, so the same
                    // shared instances are passed on every run instead of new lambdas. They are
                    // passed in the order red, orange, yellow, blue.
                    PreviewUtils.Horizontal(
                        lambda1,
                        lambda2,
                        lambda3,
                        lambda4,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }else{
                    p0.skipToGroupEnd()
                }
            }
        }

    ) as Function2<Composer, Int, Unit>
    /**
     * Red card with a button. Besides the text, it passes buttonText "Click" and an onClick lambda
     * whose body is empty, so pressing it has no effect.
     */
    val lambda6: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -977949601,
        false,
        object : Function2<Composer, Int, Unit> {
            @Composable
            @ComposableTarget("androidx.compose.ui.UiComposable")
            override fun invoke(p0: Composer, p1: Int) {
                if(p1 and 11 != 2 || !p0.skipping){
                    if (isTraceInProgress()) {
                        traceEventStart(-977949601, p1, -1, "de.torvonia.common.ui.compose.components.cards.ComposableSingletons\$InfoCardsKt.lambda-6.<anonymous> (InfoCards.kt:135)")
                    }
                    // The only differences from lambda1 are the two added arguments; the text and
                    // style member are the same.
                    CardDefaults
                        .getStyle()
                        .red
                        .Info(
                            text = PreviewUtils.loremLong,
                            buttonText = "Click",
                            onClick = {},
                        )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }else{
                    p0.skipToGroupEnd()
                }
            }
        }

    ) as Function2<Composer, Int, Unit>
    /**
     * Orange counterpart of lambda6, with the same button text and empty click handler.
     */
    val lambda7: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -399183456,
        false,
        object : Function2<Composer, Int, Unit> {
            @Composable
            @ComposableTarget("androidx.compose.ui.UiComposable")
            override fun invoke(p0: Composer, p1: Int) {
                if(p1 and 11 != 2 || !p0.skipping){
                    if (isTraceInProgress()) {
                        traceEventStart(-399183456, p1, -1, "de.torvonia.common.ui.compose.components.cards.ComposableSingletons\$InfoCardsKt.lambda-7.<anonymous> (InfoCards.kt:136)")
                    }
                    CardDefaults
                        .getStyle()
                        .orange
                        .Info(
                            text = PreviewUtils.loremLong,
                            buttonText = "Click",
                            onClick = {},
                        )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }else{
                    p0.skipToGroupEnd()
                }
            }
        }

    ) as Function2<Composer, Int, Unit>
    /**
     * Yellow counterpart of lambda6, with the same button arguments.
     */
    val lambda8: Function2<Composer, Int, Unit> = composableLambdaInstance(
        179582689,
        false,
        object : Function2<Composer, Int, Unit> {
            @Composable
            @ComposableTarget("androidx.compose.ui.UiComposable")
            override fun invoke(p0: Composer, p1: Int) {
                if(p1 and 11 != 2 || !p0.skipping){
                    if (isTraceInProgress()) {
                        traceEventStart(179582689, p1, -1, "de.torvonia.common.ui.compose.components.cards.ComposableSingletons\$InfoCardsKt.lambda-8.<anonymous> (InfoCards.kt:137)")
                    }
                    CardDefaults
                        .getStyle()
                        .yellow
                        .Info(
                            text = PreviewUtils.loremLong,
                            buttonText = "Click",
                            onClick = {},
                        )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }else{
                    p0.skipToGroupEnd()
                }
            }
        }

    ) as Function2<Composer, Int, Unit>
    /**
     * Blue counterpart of lambda6; lambda10 uses lambda6 to lambda9 as its group.
     */
    val lambda9: Function2<Composer, Int, Unit> = composableLambdaInstance(
        758348834,
        false,
        object : Function2<Composer, Int, Unit> {
            @Composable
            @ComposableTarget("androidx.compose.ui.UiComposable")
            override fun invoke(p0: Composer, p1: Int) {
                if(p1 and 11 != 2 || !p0.skipping){
                    if (isTraceInProgress()) {
                        traceEventStart(758348834, p1, -1, "de.torvonia.common.ui.compose.components.cards.ComposableSingletons\$InfoCardsKt.lambda-9.<anonymous> (InfoCards.kt:138)")
                    }
                    CardDefaults
                        .getStyle()
                        .blue
                        .Info(
                            text = PreviewUtils.loremLong,
                            buttonText = "Click",
                            onClick = {},
                        )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }else{
                    p0.skipToGroupEnd()
                }
            }
        }

    ) as Function2<Composer, Int, Unit>
    /**
     * Groups the cards that have a button, mirroring lambda5 under its own key.
     */
    val lambda10: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1713337798,
        false,
        object : Function2<Composer, Int, Unit> {
            @Composable
            @ComposableTarget("androidx.compose.ui.UiComposable")
            override fun invoke(p0: Composer, p1: Int) {
                if(p1 and 11 != 2 || !p0.skipping){
                    if (isTraceInProgress()) {
                        traceEventStart(-1713337798, p1, -1, "de.torvonia.common.ui.compose.components.cards.ComposableSingletons\$InfoCardsKt.lambda-10.<anonymous> (InfoCards.kt:133)")
                    }
                    // The colours are passed in the same order as in lambda5, so the text-only
                    // group and the button group list red, orange, yellow and blue in matching
                    // positions.
                    PreviewUtils.Horizontal(
                        lambda6,
                        lambda7,
                        lambda8,
                        lambda9,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }else{
                    // As in every field above, a skipped run emits no cards and no trace events.
                    p0.skipToGroupEnd()
                }
            }
        }

    ) as Function2<Composer, Int, Unit>
}
