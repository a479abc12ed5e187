/*
 * Builds one cached composable lambda that draws a CodeInput in a padded column on the theme
 * surface color. Because the object is initialized once, every caller shares the same lambda
 * instance. On each call the body may skip; otherwise it opens a trace section, emits the column
 * and closes the section. CodeInput gets the value "1234" in its error state and callbacks that do
 * nothing.
 */
package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Holds the composable preview content that shows a CodeInput.
internal object CodeInputSingletons {
    /**
     * The key 802245743 is repeated in traceEventStart below, so the two must change together; the
     * unchecked cast only presents the runtime's lambda as a plain Function2.
     */
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            802245743,
            false,
            object : Function2<Composer, Int, kotlin.Unit> {
                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                override fun invoke(p1: Composer, p2: Int) {
                    // When the composer is skipping and the bits of p2 selected by 0xb equal 0x2,
                    // the whole body is skipped; skipToGroupEnd must run before returning so the
                    // composer moves past this group.
                    if ((p2 and 0xb) == 0x2 && p1.skipping) {
                        p1.skipToGroupEnd()
                        return
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(
                            802245743,
                            p2,
                            -1,
                            "de.torvonia.common.ui.compose.components.inputs.ComposableSingletons\$CodeInputKt.lambda-1.<anonymous> (CodeInput.kt:269)"
                        )
                    }
                    Column(
                        modifier = Modifier
                            .background(MaterialTheme.colors.surface)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Three no-op callbacks, so typing, resending or changing the number in
                        // the preview updates nothing and the shown value stays the literal
                        // "1234".
                        val codeInputValueChangeNoOp = { it: String -> Unit }
                        val codeInputFirstNoOp: () -> Unit = { Unit }
                        val codeInputSecondNoOp: () -> Unit = { Unit }
                        CodeInput(
                            value = "1234",
                            hint = "hint",
                            errorState = true,
                            onValueChanged = codeInputValueChangeNoOp,
                            onResendCodeClicked = codeInputFirstNoOp,
                            onChangeNumberClicked = codeInputSecondNoOp
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
}
