/*
 * Keeps one composable lambda for each fixed piece of timeline UI: the status bubbles, the
 * empty-date texts, the pen input icons and sample date-info content with its previews. Each
 * private field wraps a bound reference to one render method through composableLambdaInstance, and
 * a matching getter hands that stored instance out, so every caller gets the same object. Every
 * render method has the same shape: skip the group when nothing changed and the composer is
 * skipping, otherwise emit its content between optional trace events. The two preview methods
 * fetch their content through the getters while rendering, so they reuse the instances the fields
 * hold.
 */
package de.torvonia.amg.pregnancycompanion.ui.components

import androidx.compose.foundation.Image
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Pen
import de.torvonia.common.ui.compose.theme.AppTheme

/** Shared composable lambdas of the timeline components, created once. */
object `ComposableSingletons$TimelineComponentsKt` {
    /**
     * The integer key passed to composableLambdaInstance is the same key that emptyDateTexts
     * passes to traceEventStart, and each field below follows that pairing; keep both in step when
     * editing either.
     */
    private var emptyDateTextsLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-838105448, false, this::emptyDateTexts) as Function2<Composer, Int, Unit>

    private var dateOfBirthChangeInputIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(610211469, false, this::dateOfBirthChangeInputIcon) as Function2<Composer, Int, Unit>

    private var dateOfBirthInputIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(898045659, false, this::dateOfBirthInputIcon) as Function2<Composer, Int, Unit>

    private var emptyDateInfoLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-828723805, false, this::emptyDateInfo) as Function2<Composer, Int, Unit>

    /**
     * The initializers only capture bound references and run no render method, so declaration
     * order does not matter even though emptyDateInfoPreview later reads emptyDateInfoLambda
     * through its getter.
     */
    private var emptyDateInfoPreviewLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(285205822, false, this::emptyDateInfoPreview) as Function2<Composer, Int, Unit>

    /**
     * okIcon and warningIcon differ only in the drawable they show and in their keys.
     */
    private var okIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-911004639, false, this::okIcon) as Function2<Composer, Int, Unit>

    private var dateInfoLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-1468717550, false, this::dateInfo) as Function2<Composer, Int, Unit>

    private var warningIconLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(977780591, false, this::warningIcon) as Function2<Composer, Int, Unit>

    private var dateInfoPreviewLambda: Function2<Composer, Int, Unit> = composableLambdaInstance(-2037622377, false, this::dateInfoPreview) as Function2<Composer, Int, Unit>

    /**
     * Draws the ok bubble image, or leaves the previous output in place when the check below
     * allows skipping.
     */
    fun okIcon(composer: Composer, changed: Int) {
        // Skips when the composition can reuse the previous result
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Skipping jumps past this group, so the image emitted on an earlier pass stays as it
            // was and nothing inside the else branch runs.
            composer.skipToGroupEnd()
        } else {
            // The trace calls run only while tracing is active; the name string and key label this
            // lambda in a system trace.
            if (isTraceInProgress()) {
                traceEventStart(-911004639, changed, -1, "de.torvonia.amg.pregnancycompanion.ui.components.ComposableSingletons\$TimelineComponentsKt.lambda-4.<anonymous> (TimelineComponents.kt:236)")
            }
            // The null second argument is the content description, so the image carries no spoken
            // label for accessibility services.
            Image(vectorResource(ImageVector.Companion, R.drawable.ic_bubble_child_ok, composer, 8), null, null, null, null, 0.0f, null, composer, 48, 124)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Same flow as okIcon, but with the warning bubble drawable.
     */
    fun warningIcon(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(977780591, changed, -1, "de.torvonia.amg.pregnancycompanion.ui.components.ComposableSingletons\$TimelineComponentsKt.lambda-1.<anonymous> (TimelineComponents.kt:196)")
            }
            Image(vectorResource(ImageVector.Companion, R.drawable.ic_bubble_child_warning, composer, 8), null, null, null, null, 0.0f, null, composer, 48, 124)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Emits two text lines in order: a primary-style line with the empty-date string, then a
     * secondary-style line with the expected-date-of-birth label.
     */
    fun emptyDateTexts(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-838105448, changed, -1, "de.torvonia.amg.pregnancycompanion.ui.components.ComposableSingletons\$TimelineComponentsKt.lambda-2.<anonymous> (TimelineComponents.kt:204)")
            }
            val companion = Texts.Companion
            // stringResource resolves the text during composition, so the line follows the current
            // configuration's locale.
            companion.primary().TextString(stringResource(R.string.pregnancy_companion_timeline_empty_date, composer, 0), null, 0L, 0L, null, null, 0, 0L, null, composer, Texts.stable shl 27, 510)
            companion.secondary().TextString(stringResource(R.string.pregnancy_companion_timeline_exp_date_of_birth, composer, 0), null, 0L, 0L, null, null, 0, 0L, null, composer, Texts.stable shl 27, 510)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Shows the outlined pen icon tinted with the theme's icon tint; its content description is
     * the date-of-birth input string, which screen readers announce.
     */
    fun dateOfBirthInputIcon(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(898045659, changed, -1, "de.torvonia.amg.pregnancycompanion.ui.components.ComposableSingletons\$TimelineComponentsKt.lambda-3.<anonymous> (TimelineComponents.kt:210)")
            }
            val icon = PenIcon.AppIcons.OutlinedStyle.Pen
            val tint = AppTheme.colors.icons.tint
            Icon(icon, stringResource(R.string.pregnancy_companion_timeline_exp_date_of_birth_input, composer, 0), null, tint, composer, 0, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Uses the same pen icon and tint as dateOfBirthInputIcon; only the content description
     * differs, naming the change-input action.
     */
    fun dateOfBirthChangeInputIcon(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(610211469, changed, -1, "de.torvonia.amg.pregnancycompanion.ui.components.ComposableSingletons\$TimelineComponentsKt.lambda-5.<anonymous> (TimelineComponents.kt:250)")
            }
            val icon = PenIcon.AppIcons.OutlinedStyle.Pen
            val tint = AppTheme.colors.icons.tint
            Icon(icon, stringResource(R.string.pregnancy_companion_timeline_exp_date_of_birth_change_input, composer, 0), null, tint, composer, 0, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Renders TimelineDateInfoComponent.emptyDate with two empty lambdas, so its callbacks do
     * nothing; emptyDateInfoPreview shows this content.
     */
    fun emptyDateInfo(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-828723805, changed, -1, "de.torvonia.amg.pregnancycompanion.ui.components.ComposableSingletons\$TimelineComponentsKt.lambda-6.<anonymous> (TimelineComponents.kt:395)")
            }
            TimelineDateInfoComponent.emptyDate({}, {}, composer, 438)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Puts the emptyDateInfo lambda into a one-element array and passes it to
     * PreviewUtils.spacedBy.
     */
    fun emptyDateInfoPreview(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(285205822, changed, -1, "de.torvonia.amg.pregnancycompanion.ui.components.ComposableSingletons\$TimelineComponentsKt.lambda-7.<anonymous> (TimelineComponents.kt:393)")
            }
            // The lambda is read through its getter at render time, so the preview shows the same
            // instance the field holds rather than a new one.
            PreviewUtils.spacedBy(arrayOf(getEmptyDateInfoLambda()), 0.0f, composer, 520, 2)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Renders TimelineDateInfoComponent.date with a null first argument, a pair of nulls and two
     * no-op callbacks, so all data inputs are empty and no interaction has any effect.
     */
    fun dateInfo(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-1468717550, changed, -1, "de.torvonia.amg.pregnancycompanion.ui.components.ComposableSingletons\$TimelineComponentsKt.lambda-8.<anonymous> (TimelineComponents.kt:406)")
            }
            TimelineDateInfoComponent.date(null, Pair(null, null), {}, {}, composer, 28102)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Same flow as emptyDateInfoPreview, but the array holds the dateInfo lambda.
     */
    fun dateInfoPreview(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(-2037622377, changed, -1, "de.torvonia.amg.pregnancycompanion.ui.components.ComposableSingletons\$TimelineComponentsKt.lambda-9.<anonymous> (TimelineComponents.kt:404)")
            }
            PreviewUtils.spacedBy(arrayOf(getDateInfoLambda()), 0.0f, composer, 520, 2)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    /**
     * Each getter returns the stored field itself, so repeated calls give the identical lambda
     * object instead of a new wrapper.
     */
    fun getEmptyDateTextsLambda(): Function2<Composer, Int, Unit> {
        return emptyDateTextsLambda
    }

    fun getOkIconLambda(): Function2<Composer, Int, Unit> {
        return okIconLambda
    }

    fun getDateInfoLambda(): Function2<Composer, Int, Unit> {
        return dateInfoLambda
    }

    /**
     * Returns the warning bubble lambda; getOkIconLambda returns its ok counterpart.
     */
    fun getWarningIconLambda(): Function2<Composer, Int, Unit> {
        return warningIconLambda
    }

    fun getDateInfoPreviewLambda(): Function2<Composer, Int, Unit> {
        return dateInfoPreviewLambda
    }

    /**
     * Also read by emptyDateInfoPreview, which places this lambda inside its preview.
     */
    fun getEmptyDateInfoLambda(): Function2<Composer, Int, Unit> {
        return emptyDateInfoLambda
    }

    fun getEmptyDateInfoPreviewLambda(): Function2<Composer, Int, Unit> {
        return emptyDateInfoPreviewLambda
    }

    /**
     * Returns the pen icon lambda whose description names the change-input action.
     */
    fun getDateOfBirthChangeInputIconLambda(): Function2<Composer, Int, Unit> {
        return dateOfBirthChangeInputIconLambda
    }

    /**
     * Returns the pen icon lambda whose description names the first date-of-birth input.
     */
    fun getDateOfBirthInputIconLambda(): Function2<Composer, Int, Unit> {
        return dateOfBirthInputIconLambda
    }
}
