/*
 * Holds four composable lambdas created once and reused as slot content: an empty one, a toolbar
 * titled with a fixed text, a logo icon, and an action toolbar that puts that logo in its title
 * slot. Each lambda follows the same frame: it skips its whole group when the masked changed flags
 * equal 2 and the composer is skipping, and otherwise brackets its body with trace events while
 * tracing is on. All texts are fixed Message.Text values and every click handler does nothing, so
 * the output depends only on the theme and resources.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Mail
import de.torvonia.common.ui.compose.icons.outlined.Phone
import de.torvonia.common.ui.compose.theme.AppTheme
import resources.R

internal object ToolbarSingletons {
    /**
     * Its body emits nothing but the optional trace markers, for slots that must be filled yet
     * show nothing.
     */
    val emptyContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -855632368,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -855632368,
                        changed,
                        -1,
                        "de.torvonia.common.ui.compose.components.ComposableSingletons\$ToolbarKt.lambda-1.<anonymous> (Toolbar.kt:109)",
                    )
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves this group's earlier composition in place without running the
                // body.
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    val personalDataContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -375574998,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -375574998,
                        changed,
                        -1,
                        "de.torvonia.common.ui.compose.components.ComposableSingletons\$ToolbarKt.lambda-2.<anonymous> (Toolbar.kt:323)",
                    )
                }
                // The toolbar is built as a value and drawn by Render with the current composer;
                // navigation clicks are ignored.
                Toolbar(
                    title = Message.Text("Persönliche Daten"),
                    onNavigationClick = {},
                ).Render(composer, 8)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Draws the logo drawable without a content description, as a vector painter remembered in
     * composition.
     */
    val logoContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            1882604862,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        1882604862,
                        changed,
                        -1,
                        "de.torvonia.common.ui.compose.components.ComposableSingletons\$ToolbarKt.lambda-3.<anonymous> (Toolbar.kt:337)",
                    )
                }
                // The tint is read from AppTheme's colors at composition time, so it follows
                // whatever theme encloses this lambda.
                val tint =
                    AppTheme
                        .colors(composer, 6)
                        .icon
                        .primary
                // Modifier is left at its default (default mask 4)
                Icon(
                    rememberVectorPainter(
                        ImageVector.vectorResource(R.drawable.ic_toolbar_aok_logo, composer, 8),
                        composer,
                        0,
                    ),
                    null,
                    Modifier,
                    tint,
                    composer,
                    VectorPainter.`$stable` or 0x30,
                    4,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Builds an ActionToolbar with logoContent as its title and two icon actions on the theme's
     * primary background color.
     */
    val contactContent: (Composer, Int) -> Unit =
        composableLambdaInstance(
            -1701240394,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1701240394,
                        changed,
                        -1,
                        "de.torvonia.common.ui.compose.components.ComposableSingletons\$ToolbarKt.lambda-4.<anonymous> (Toolbar.kt:335)",
                    )
                }
                // logoContent is read when this body runs, after the object is initialized; only
                // the second action carries a badge count, and each action reads the theme color
                // and remembers its own vector painter, in list order.
                ActionToolbar(
                    title = logoContent,
                    actions =
                        listOf(
                            ToolbarAction.Icon(
                                name = Message.Text("Kontakt"),
                                tint =
                                    AppTheme
                                        .colors(composer, 6)
                                        .icon
                                        .primary,
                                image = rememberVectorPainter(AppIcons.OutlinedStyle.Phone, composer, 0),
                                onClick = {},
                            ),
                            ToolbarAction.Icon(
                                name = Message.Text("Postfach"),
                                tint =
                                    AppTheme
                                        .colors(composer, 6)
                                        .icon
                                        .primary,
                                image = rememberVectorPainter(AppIcons.OutlinedStyle.Mail, composer, 0),
                                badgeCount = 12,
                                onClick = {},
                            ),
                        ),
                    backgroundColor =
                        AppTheme
                            .colors(composer, 6)
                            .background
                            .primary,
                ).Render(composer, 8)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit
}
