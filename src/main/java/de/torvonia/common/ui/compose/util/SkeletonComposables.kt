/*
 * Holds two composable lambdas with a RowScope receiver that draw nothing, each created by
 * composableLambdaInstance under its own fixed key. On each call a lambda either skips its group,
 * when the changed flags and the composer allow it, or runs an empty body wrapped in optional
 * trace events.
 */
package de.torvonia.common.ui.compose.util

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Both properties are vars on a singleton object, so any reassignment is seen by every later
 * reader.
 */
internal object SkeletonComposables {
    /**
     * First skeleton content placeholder; it renders nothing.
     *
     * @receiver The `RowScope` in which the content is placed.
     */
    public var skeletonContent1: RowScope.(Composer, Int) -> Unit =
        composableLambdaInstance(1206719162, false) { scope: RowScope, composer: Composer, changed: Int
            ->
            if ((changed and 0x51 != 0x10 || !composer.skipping)) {
                // Tracing is checked first, so nothing is recorded while no trace is running.
                if (isTraceInProgress()) {
                    traceEventStart(
                        1206719162,
                        changed,
                        -1,
                        "de.torvonia.common.ui.compose.util.ComposableSingletons\$SkeletonKt.lambda-1.<anonymous> (Skeleton.kt:48)",
                    )
                }
                if (isTraceInProgress()) {
                    // Closes the event opened above, so start and end stay paired.
                    traceEventEnd()
                }
            } else {
                // Skipping reuses the group's previous result without running the body.
                composer.skipToGroupEnd()
            }
        } as (RowScope.(Composer, Int) -> Unit)

    /**
     * Second skeleton content placeholder; it renders nothing.
     */
    public var skeletonContent2: RowScope.(Composer, Int) -> Unit =
        composableLambdaInstance(44015326, false) { scope: RowScope, composer: Composer, changed: Int
            ->
            if ((changed and 0x51 != 0x10 || !composer.skipping)) {
                if (isTraceInProgress()) {
                    // Uses the same key as the lambda, 44015326, so trace events can be matched to
                    // it.
                    traceEventStart(
                        44015326,
                        changed,
                        -1,
                        "de.torvonia.common.ui.compose.util.ComposableSingletons\$SkeletonKt.lambda-2.<anonymous> (Skeleton.kt:61)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Runs when the flag test and composer.skipping allow skipping.
                composer.skipToGroupEnd()
            }
        } as (RowScope.(Composer, Int) -> Unit)
}
