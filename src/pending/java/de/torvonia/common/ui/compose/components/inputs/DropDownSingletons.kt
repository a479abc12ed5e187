/*
 * Builds one cached composable lambda, created once with the object, that draws a DropDown in a
 * padded column on the theme surface color. When called by the runtime it either skips the group
 * or wraps the column in a trace start and end pair. The DropDown gets three fixed items with
 * "ONE" preselected.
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

// Holds the composable preview content that shows a DropDown.
internal object DropDownSingletons {
    /**
     * Its key matches the one passed to traceEventStart, and the cast presents the runtime's
     * lambda as an ordinary Function2.
     */
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            651804151,
            false,
            object : Function2<Composer, Int, kotlin.Unit> {
                @Composable
                @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
                override fun invoke(p1: Composer, p2: Int) {
                    // Skipping returns early through skipToGroupEnd, so in that case no trace
                    // section is opened and no trace end is needed.
                    if ((p2 and 0xb) == 0x2 && p1.skipping) {
                        p1.skipToGroupEnd()
                        return
                    }
                    if (isTraceInProgress()) {
                        traceEventStart(
                            651804151,
                            p2,
                            -1,
                            "de.torvonia.common.ui.compose.components.inputs.ComposableSingletons\$DropDownKt.lambda-1.<anonymous> (DropDown.kt:187)"
                        )
                    }
                    Column(
                        modifier = Modifier
                            .background(MaterialTheme.colors.surface)
                            .padding(16.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The selection callback ignores the chosen item, so selectedItem stays
                        // "ONE" whatever is picked; showing another selection means changing the
                        // literal.
                        val dropDownValueChangeNoOp = { it: String -> Unit }
                        DropDown(
                            labelText = "DropDown",
                            selectedItem = "ONE",
                            items = listOf("ONE", "TWO", "THREE"),
                            onItemSelected = dropDownValueChangeNoOp
                        )
                    }
                    // Closes the trace section opened before the column, under the same
                    // isTraceInProgress guard.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        ) as Function2<Composer, Int, Unit>
}
