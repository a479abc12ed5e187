/*
 * Renders the contact part of a profile settings screen as two rows, email first and mobile
 * second, each preceded by a vertical spacer. Each row holds a weighted column with a label from
 * string resources and the value, or its fallback when the value is null, beside a column holding
 * an IconButton wired to the matching click callback. All inputs are the captured constructor
 * values, and changedFlags supplies the change bits forwarded to both buttons. Every group and
 * node opened while building a layout must be closed in reverse order before the next sibling
 * starts, or the composer's group structure no longer matches between compositions.
 */
package de.torvonia.amg.mydata.profilesettingsv27.screen

import de.torvonia.amg.mydata.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material.IconButton
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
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
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts

import kotlin.jvm.internal.Lambda

/**
 * Captures everything the two rows need. email and mobile may be null, and the matching fallback
 * is then shown instead. changedFlags holds the caller's change bits, from which each IconButton's
 * flags are cut. Lambda<Unit>(2) gives the arity 2 that matches Function2.
 */
private class ProfileDataLambda(private val email: String?, private val emailFallback: String, private val onEmailClick: () -> Unit, private val changedFlags: Int, private val mobile: String?, private val mobileFallback: String, private val onMobileClick: () -> Unit) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {


    @Composable @ComposableTarget(applier = "androidx.compose.ui.UiComposable")  override operator fun invoke(composer: Composer, changed: Int) {

        // The body is skipped only when the bits under mask 0xb equal 0x2 and the composer allows
        // skipping. For example, changed = 0x2 gives 0x2 and may skip, while changed = 0x1 gives
        // 0x1 and always runs the body.
        if (changed and 0xb != 0x2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(1948316757, changed, -1, "de.torvonia.amg.mydata.profilesettingsv27.screen.ProfileSettingsScreenV27.ProfileData.<anonymous> (ProfileSettingsScreenV27.kt:198)")
            }
            Spacers.verticalSpacer8dp(composer, 8)
            // The email row's inputs are read into locals here, and the mobile row does the same
            // further down with its own set.
            val emailText = email
            val fallback = emailFallback
            val onClick = onEmailClick
            val changedForEmail = changedFlags
            composer.startReplaceableGroup(693286680)
            val modifier = Modifier
            val arrangement = Arrangement
            var horizontal = arrangement.Start
            var horizontal2 = Alignment.Top
            // The outer row lays its children out from the start edge, aligned to the top.
            val rowMeasurePolicy = androidx.compose.foundation.layout.rowMeasurePolicy(horizontal, horizontal2, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            var densityForComposable = composer.consume(LocalDensity)
            var localLayoutDirection = composer.consume(LocalLayoutDirection)
            var localViewConfiguration = composer.consume(LocalViewConfiguration)
            val node = ComposeUiNode.Companion
            var modifierLocalManager = node.Constructor
            var measureComposableHelper = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition a new layout node is created with the ComposeUiNode
            // constructor; on later compositions the existing node at this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(modifierLocalManager)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            // The measure policy and the density, layout direction and view configuration read
            // from the composition locals just above are written onto the node, with reuse
            // disabled around the writes.
            var composerSimpleImpl = Updater<ComposeUiNode>(composer)
            composerSimpleImpl.set(rowMeasurePolicy, node.SetMeasurePolicy)
            composerSimpleImpl.set(densityForComposable, node.SetDensity)
            composerSimpleImpl.set(localLayoutDirection, node.SetLayoutDirection)
            composerSimpleImpl.set(localViewConfiguration, node.SetViewConfiguration)
            composer.enableReusing()
            // Applies the column or row modifier to the node that was just created or reused.
            measureComposableHelper(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            val rowScopeInstance = RowScopeInstance
            // weight(1f) gives this column all the row width left after the icon column.
            // semantics(mergeDescendants = true) merges the label and value into one accessibility
            // node.
            var modifier2 = with(rowScopeInstance) { modifier.weight(1.0f) }.semantics(mergeDescendants = true) { }
            composer.startReplaceableGroup(-483455358)
            var startVar = arrangement.Top
            var alignment = Alignment.Start
            var columnMeasurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(startVar, alignment, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            var densityForComposable2 = composer.consume(LocalDensity)
            var localLayoutDirection2 = composer.consume(LocalLayoutDirection)
            var localViewConfiguration2 = composer.consume(LocalViewConfiguration)
            var modifierLocalManager2 = node.Constructor
            var measureComposableHelper2 = materializerOf(modifier2)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(modifierLocalManager2)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            var composerSimpleImpl2 = Updater<ComposeUiNode>(composer)
            composerSimpleImpl2.set(columnMeasurePolicy, node.SetMeasurePolicy)
            composerSimpleImpl2.set(densityForComposable2, node.SetDensity)
            composerSimpleImpl2.set(localLayoutDirection2, node.SetLayoutDirection)
            composerSimpleImpl2.set(localViewConfiguration2, node.SetViewConfiguration)
            composer.enableReusing()
            measureComposableHelper2(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            val columnScopeInstance = ColumnScopeInstance
            val resourceTexts = Texts.Companion.getResourceTexts()
            val stable = Texts.stable
            // The label comes from a string resource and sits above the value in the same column.
            resourceTexts.TextResource(R.string.my_data_profile_settings_email_v27, null, 0L, 0L, null, null, 0, 0L, null, composer, stable shl 27, 510)
            // The elvis operator picks the text, so a null email shows emailFallback instead.
            Texts.Companion.getStringTexts().TextString(emailText ?: fallback, null, 0L, 0L, null, null, 0, 0L, null, composer, stable shl 27, 510)
            // Closes the two inner groups, then the node, then the two groups opened before the
            // node, in reverse order of opening.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The icon column uses the plain Modifier without weight, so it only takes the width
            // its content needs.
            composer.startReplaceableGroup(-483455358)
            var startVar2 = Arrangement.Top
            var alignment2 = Alignment.Start
            var columnMeasurePolicy2 = androidx.compose.foundation.layout.columnMeasurePolicy(startVar2, alignment2, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            var densityForComposable3 = composer.consume(LocalDensity)
            var localLayoutDirection3 = composer.consume(LocalLayoutDirection)
            var localViewConfiguration3 = composer.consume(LocalViewConfiguration)
            var modifierLocalManager3 = node.Constructor
            var measureComposableHelper3 = materializerOf(modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(modifierLocalManager3)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            var composerSimpleImpl3 = Updater<ComposeUiNode>(composer)
            composerSimpleImpl3.set(columnMeasurePolicy2, node.SetMeasurePolicy)
            composerSimpleImpl3.set(densityForComposable3, node.SetDensity)
            composerSimpleImpl3.set(localLayoutDirection3, node.SetLayoutDirection)
            composerSimpleImpl3.set(localViewConfiguration3, node.SetViewConfiguration)
            composer.enableReusing()
            measureComposableHelper3(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            // The flags passed are changedFlags shifted right by 6 and masked with 0xe, then ORed
            // with 0x6000. For example, changedFlags = 0x180 gives 0x180 shr 6 = 0x6, masked to
            // 0x6, so the flags are 0x6006. The trailing 14 is passed through unchanged.
            IconButton(onClick, null, false, null, ProfileSettingsComposables.getEmailInfoContent(), composer, (changedForEmail shr 6 and 0xe) or 0x6000, 14)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // These calls close the weighted content groups, the row node and the row's opening
            // groups, which ends the email row.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // The mobile row repeats the email row's structure, except that its value text carries
            // its own content description.
            Spacers.verticalSpacer8dp(composer, 8)
            val mobileText = mobile
            val fallback2 = mobileFallback
            // This takes the same changedFlags as the email row, but the mobile button below
            // shifts it by 9 instead of 6.
            val changedForMobile = changedFlags
            val onClick2 = onMobileClick
            composer.startReplaceableGroup(693286680)
            var modifier3 = Modifier
            var horizontal3 = arrangement.Start
            var horizontal4 = Alignment.Top
            var rowMeasurePolicy2 = androidx.compose.foundation.layout.rowMeasurePolicy(horizontal3, horizontal4, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            var densityForComposable4 = composer.consume(LocalDensity)
            var localLayoutDirection4 = composer.consume(LocalLayoutDirection)
            var localViewConfiguration4 = composer.consume(LocalViewConfiguration)
            var modifierLocalManager4 = node.Constructor
            var measureComposableHelper4 = materializerOf(modifier3)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(modifierLocalManager4)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            var composerSimpleImpl4 = Updater<ComposeUiNode>(composer)
            composerSimpleImpl4.set(rowMeasurePolicy2, node.SetMeasurePolicy)
            composerSimpleImpl4.set(densityForComposable4, node.SetDensity)
            composerSimpleImpl4.set(localLayoutDirection4, node.SetLayoutDirection)
            composerSimpleImpl4.set(localViewConfiguration4, node.SetViewConfiguration)
            composer.enableReusing()
            measureComposableHelper4(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-678309503)
            // The weight is applied to modifier3, the mobile row's plain Modifier, just as the
            // email column uses modifier.
            var modifier4 = with(rowScopeInstance) { modifier3.weight(1.0f) }.semantics(mergeDescendants = true) { }
            composer.startReplaceableGroup(-483455358)
            var startVar3 = arrangement.Top
            var alignment3 = Alignment.Start
            var columnMeasurePolicy3 = androidx.compose.foundation.layout.columnMeasurePolicy(startVar3, alignment3, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            var densityForComposable5 = composer.consume(LocalDensity)
            var localLayoutDirection5 = composer.consume(LocalLayoutDirection)
            var localViewConfiguration5 = composer.consume(LocalViewConfiguration)
            var modifierLocalManager5 = node.Constructor
            var measureComposableHelper5 = materializerOf(modifier4)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(modifierLocalManager5)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            var composerSimpleImpl5 = Updater<ComposeUiNode>(composer)
            composerSimpleImpl5.set(columnMeasurePolicy3, node.SetMeasurePolicy)
            composerSimpleImpl5.set(densityForComposable5, node.SetDensity)
            composerSimpleImpl5.set(localLayoutDirection5, node.SetLayoutDirection)
            composerSimpleImpl5.set(localViewConfiguration5, node.SetViewConfiguration)
            composer.enableReusing()
            measureComposableHelper5(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            Texts.Companion.getResourceTexts().TextResource(R.string.my_data_profile_settings_mobile_v27, null, 0L, 0L, null, null, 0, 0L, null, composer, Texts.stable shl 27, 510)
            val stringTexts = Texts.Companion.getStringTexts()
            val displayedMobile = mobileText ?: fallback2
            // remembered semantics block, recreated when the number or its fallback changes
            composer.startReplaceableGroup(511388516)
            // The two changed calls are joined with the non-short-circuit or, so both keys are
            // checked and recorded on every composition even when the first one already reports a
            // change.
            val keysChanged = composer.changed(mobileText) or composer.changed(fallback2)
            var semanticsBlock = composer.rememberedValue()
            // On first composition rememberedValue returns Composer.Empty, so the lambda is built
            // and stored. Later it is rebuilt only when a key changed.
            if (keysChanged || semanticsBlock == Composer.Empty) {
                // The lambda makes the content description the same text that is displayed, either
                // the number or mobileFallback when the number is null.
                semanticsBlock = { receiver: SemanticsPropertyReceiver -> receiver.contentDescription = mobileText ?: fallback2 }
                composer.updateRememberedValue(semanticsBlock)
            }
            composer.endReplaceableGroup()
            // clearAndSetSemantics replaces the text's own semantics with the remembered
            // description. The last argument, 508, differs from the 510 used elsewhere only in bit
            // 1 (value 2), because a modifier is passed here as the second argument.
            @Suppress("UNCHECKED_CAST")
            stringTexts.TextString(displayedMobile, modifier3.clearAndSetSemantics(semanticsBlock as (SemanticsPropertyReceiver) -> Unit), 0L, 0L, null, null, 0, 0L, null, composer, Texts.stable shl 27, 508)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-483455358)
            var startVar4 = Arrangement.Top
            var alignment4 = Alignment.Start
            var columnMeasurePolicy4 = androidx.compose.foundation.layout.columnMeasurePolicy(startVar4, alignment4, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            var densityForComposable6 = composer.consume(LocalDensity)
            var localLayoutDirection6 = composer.consume(LocalLayoutDirection)
            var localViewConfiguration6 = composer.consume(LocalViewConfiguration)
            var modifierLocalManager6 = node.Constructor
            var measureComposableHelper6 = materializerOf(modifier3)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(modifierLocalManager6)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            var composerSimpleImpl6 = Updater<ComposeUiNode>(composer)
            composerSimpleImpl6.set(columnMeasurePolicy4, node.SetMeasurePolicy)
            composerSimpleImpl6.set(densityForComposable6, node.SetDensity)
            composerSimpleImpl6.set(localLayoutDirection6, node.SetLayoutDirection)
            composerSimpleImpl6.set(localViewConfiguration6, node.SetViewConfiguration)
            composer.enableReusing()
            measureComposableHelper6(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            // The mobile button's flags come from changedFlags shifted by 9, then masked with 0xe
            // and ORed with 0x6000. For example, changedFlags = 0xC00 gives 0x6, so the flags are
            // 0x6006.
            IconButton(onClick2, null, false, null, ProfileSettingsComposables.getMobileInfoContent(), composer, (changedForMobile shr 9 and 0xe) or 0x6000, 14)
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // These calls close the mobile content groups, the row node and the row's opening
            // groups, in the same order as the email row.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Ends the trace section opened at the start of the body, and runs only while a trace
            // is in progress.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // In the skip case the composer jumps past this group, so the nodes from the previous
            // composition stay unchanged.
            composer.skipToGroupEnd()
        }
    }
}
