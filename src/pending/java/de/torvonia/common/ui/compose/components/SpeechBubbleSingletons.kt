/*
 * Holds content, a composable lambda created once and reused, that draws the close icon with the
 * localized close string as its description and a modifier built from Modifier and
 * AppTheme.dimensions.iconSize.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.v1_2
import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Close
import de.torvonia.common.ui.compose.theme.AppTheme
import resources.R

internal object SpeechBubbleSingletons {
    val content: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -885209951,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                // Trace start and end sit under the same isTraceInProgress check and use the key
                // given to composableLambdaInstance, so the events pair up.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -885209951,
                        changed,
                        -1,
                        "de.torvonia.common.ui.compose.components.ComposableSingletons\$SpeechBubbleKt.lambda-1.<anonymous> (SpeechBubble.kt:120)",
                    )
                }
                // Tint is left at its default (default mask 8)
                Icon(
                    AppIcons.OutlinedStyle.Close,
                    stringResource(R.string.close, composer, 0),
                    v1_2.C(Modifier, AppTheme.dimensions.iconSize),
                    Color(0UL),
                    composer,
                    0,
                    8,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached only when the masked changed flags equal 2 and the composer is skipping;
                // the group's earlier output is kept and the icon is not emitted again.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
