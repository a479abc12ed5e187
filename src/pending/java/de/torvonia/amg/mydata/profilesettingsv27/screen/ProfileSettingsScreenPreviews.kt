/*
 * Defines three previews that render the same body at font scales 2.0, 1.0 (with system UI) and
 * 0.5. Each preview passes changed 0 to PreviewBody, which wraps the indicator content from
 * ProfileSettingsComposables in AppTheme. All four functions follow one restart-group pattern.
 * Each opens a restart group and runs its body unless the flags and composer allow skipping. It
 * then ends the group and, when a scope comes back, registers an updateScope lambda that calls the
 * same function again.
 */
package de.torvonia.amg.mydata.profilesettingsv27.screen

import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.tooling.preview.Preview

import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Shared body of the three previews below; it wraps the indicator content in AppTheme.Theme.
 * composer must not be null, since the !! throws otherwise.
 */
@ComposableTarget(applier = "androidx.compose.ui.UiComposable") fun PreviewBody(composer: Composer?, changed: Int) {
    val restartComposer = composer!!.startRestartGroup(1060997219)
    // Any nonzero changed value forces the body to run. With changed 0, the body is skipped only
    // when the composer reports skipping.
    if (changed != 0 || !restartComposer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(1060997219, changed, -1, "de.torvonia.amg.mydata.profilesettingsv27.screen.PreviewBody (ProfileSettingsScreenV27.kt:358)")
        }
        // The indicator content is taken from ProfileSettingsComposables and handed to AppTheme
        // with the flag value 6.
        AppTheme(ProfileSettingsComposables.getIndicatorContent(), restartComposer, 6)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    // endRestartGroup returns a scope only when this group may need to recompose. The null case
    // therefore registers nothing.
    val endRestartGroup = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart lambda passes changed or 1, so a restart from changed 0 arrives with 1.
        // Since 1 is nonzero, the skip test fails and the body runs again.
        endRestartGroup.updateScope { nextComposer, _ ->
            PreviewBody(nextComposer, changed or 1)
        }
    }
}

@Preview(fontScale = 2.0f)
@ComposableTarget(applier = "androidx.compose.ui.UiComposable") fun ProfileSettingsScreenPreviewScaleBig(composer: Composer?, changed: Int) {
    val restartComposer = composer!!.startRestartGroup(-2093954149)
    if (changed != 0 || !restartComposer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(-2093954149, changed, -1, "de.torvonia.amg.mydata.profilesettingsv27.screen.ProfileSettingsScreenPreviewScaleBig (ProfileSettingsScreenV27.kt:380)")
        }
        // Passing 0 leaves the skip decision inside PreviewBody to the composer alone.
        PreviewBody(restartComposer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val endRestartGroup = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            ProfileSettingsScreenPreviewScaleBig(nextComposer, changed or 1)
        }
    }
}

/**
 * This preview keeps the font scale at 1.0 and also shows the system UI around the content.
 */
@Preview(fontScale = 1.0f, showSystemUi = true)
@ComposableTarget(applier = "androidx.compose.ui.UiComposable") fun ProfileSettingsScreenPreviewScaleNormal(composer: Composer?, changed: Int) {
    val restartComposer = composer!!.startRestartGroup(-964092390)
    if (changed != 0 || !restartComposer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(-964092390, changed, -1, "de.torvonia.amg.mydata.profilesettingsv27.screen.ProfileSettingsScreenPreviewScaleNormal (ProfileSettingsScreenV27.kt:368)")
        }
        PreviewBody(restartComposer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val endRestartGroup = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            ProfileSettingsScreenPreviewScaleNormal(nextComposer, changed or 1)
        }
    }
}

/**
 * This preview halves the font scale, against the doubled scale of the first preview.
 */
@Preview(fontScale = 0.5f)
@ComposableTarget(applier = "androidx.compose.ui.UiComposable") fun ProfileSettingsScreenPreviewScaleSmall(composer: Composer?, changed: Int) {
    val restartComposer = composer!!.startRestartGroup(1995907170)
    if (changed != 0 || !restartComposer.skipping) {
        if (isTraceInProgress()) {
            traceEventStart(1995907170, changed, -1, "de.torvonia.amg.mydata.profilesettingsv27.screen.ProfileSettingsScreenPreviewScaleSmall (ProfileSettingsScreenV27.kt:374)")
        }
        PreviewBody(restartComposer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val endRestartGroup = restartComposer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope { nextComposer, _ ->
            ProfileSettingsScreenPreviewScaleSmall(nextComposer, changed or 1)
        }
    }
}
