/*
 * Draws a loading placeholder inside a column. It repeats a group of two spacers three times, each
 * followed by a vertical gap, and sizes them with the given modifier and the skeleton width and
 * height tokens from AppTheme.
 */
package de.torvonia.amg.mydata.profilesettingsv27.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.v1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.theme.AppTheme

import kotlin.jvm.internal.Lambda

/**
 * Holds the modifier used by every placeholder spacer. Lambda<Unit>(3) gives the arity 3 that
 * matches Function3.
 */
private class SkeletonLambda(private val modifier: Modifier) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {


    @Composable @ComposableTarget(applier = "androidx.compose.ui.UiComposable")  override operator fun invoke(receiver: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the bits under mask 0x51 equal 0x10 and the composer is
        // skipping. For example, changed = 0x11 masks to 0x11, so the body runs.
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(755991818, changed, -1, "de.torvonia.amg.mydata.profilesettingsv27.screen.ProfileSettingsScreenV27.Skeleton.<anonymous> (ProfileSettingsScreenV27.kt:123)")
            }
            // Three passes give three placeholder pairs, six sized spacers in all, each followed
            // by a gap spacer.
            for (index in 0 until 3) {
                Spacer(v1_2.o(modifier, AppTheme.tokens8.skeletonWidth), composer, 0)
                Spacers.verticalSpacer8dp(composer, 8)
                Spacer(v1_2.o(modifier, AppTheme.tokens8.skeletonHeight), composer, 0)
                Spacers.verticalSpacer24dp(composer, 8)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
