/*
 * Renders a vertical list of collapsible sections in which tapping a heading expands its content
 * and collapses whichever section was open before. AccordionComponent wraps the Accordion
 * composable with zero spacing. Accordion keeps one remembered selected item. For each item it
 * animates a progress value between 0 and 1, which morphs a plus icon into a minus, while
 * AnimatedVisibility shows or hides the content. Each heading row carries a spoken description
 * built from the title and an opened or closed state string.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.util.ComposableContent
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme
import resources.R

/**
 * A [ComposableContent] that renders an accordion.
 * @param items a [List] of [Pair]<[Message], [ComposableContent]> to indicate labels and specific
 *     content to render.
 */
class AccordionComponent(val items: List<Pair<Message, ComposableContent>>) : ComposableContent {
  @Composable
  override fun render() {
    // Spacing is fixed at 0.dp for every instance; this component offers callers no way to set it.
    Accordion(items = items, spacing = 0.dp)
  }
}

/**
 * Displays items and a heading. If clicked, the item gets expanded below the heading.
 * Only one item at a time can be expanded.
 */
@Composable
fun Accordion(
        items: List<Pair<Message, ComposableContent>>,
        spacing: Dp = AppTheme.dimensions.contentPadding,
) {
    // Holds the expanded item, or null when every section is collapsed. Items are matched against
    // it with Pair equality (==), not by index. Because it uses remember, the state lasts across
    // recompositions.
    var selected: Pair<Message, ComposableContent>? by remember {
        mutableStateOf<Pair<Message, ComposableContent>?>(null)
    }
    // Needed because Message.get takes a Context to resolve the title text.
    val context: Context = LocalContext.current
    // Both state strings are resolved once, outside the loop, and shared by every row.
    val closedDescription: String = stringResource(R.string.accordion_category_closed)
    val openedDescription: String = stringResource(R.string.accordion_category_opened)

    Column {
        for (item: Pair<Message, ComposableContent> in items) {
            val isSelected: Boolean = selected == item
            // Targets 1 for the selected item and 0 for all others. The spring makes the value
            // pass through fractions, so the icon changes gradually rather than jumping.
            val progress: State<Float> =
                    animateFloatAsState(
                            targetValue = if (isSelected) 1f else 0f,
                            animationSpec = spring(stiffness = 200f),
                    )
            // The same resolved string feeds both the visible text and the spoken description.
            val title: String = item.first.get(context).toString()
            // The content description uses the title with its dashes replaced
            val spokenTitle: String =
                    title.replace(
                            "-",
                            stringResource(R.string.accordion_title_dash_replacement),
                    )
            // The click toggles: tapping the open item sets the selection to null, and tapping any
            // other item replaces the selection, which collapses the previous one. The row
            // announces text such as "Title. " followed by the opened or closed string.
            Row(
                    modifier =
                            Modifier.clickable { selected = if (isSelected) null else item }
                                    .contentDescription(
                                            "$spokenTitle. ${if (isSelected) openedDescription else closedDescription}"
                                    )
                                    .fillMaxWidth()
                                    .padding(vertical = AppTheme.dimensions.iconSize),
                    verticalAlignment = Alignment.CenterVertically,
            ) {
                // clearSemantics keeps the visible title from being announced a second time next
                // to the row's own description.
                Texts.h2.TextString(
                        title,
                        Modifier.padding(horizontal = spacing).weight(1f).clearSemantics(),
                )
                // Plus sign whose vertical bar shrinks while the item expands
                Box(
                        modifier =
                                Modifier.padding(end = spacing)
                                        .size(AppTheme.dimensions.iconSize),
                        contentAlignment = Alignment.Center,
                ) {
                    // Vertical bar. Its height is 1 minus progress times the icon size. At
                    // progress 0.5 it is half height, and at 1 it disappears, leaving only the
                    // horizontal bar as a minus sign.
                    Spacer(
                            Modifier.width(AppTheme.dimensions.lineWidth)
                                    .fillMaxHeight(1f - progress.value)
                                    .background(AppTheme.colors.foreground.primary),
                    )
                    // Horizontal bar. It stays full width at every progress value.
                    Spacer(
                            Modifier.height(AppTheme.dimensions.lineWidth)
                                    .fillMaxWidth()
                                    .background(AppTheme.colors.foreground.primary),
                    )
                }
            }
            // The content is composed only while visible or while its enter or exit animation
            // runs.
            AnimatedVisibility(visible = isSelected) {
                Box(modifier = Modifier.padding(horizontal = spacing)) {
                    item.second.render()
                }
            }
            // Drawn after every item, including the last one.
            DefaultDivider(
                    startPadding = spacing,
                    endPadding = spacing,
            )
        }
    }
}

/** Shows how an [Accordion] is looking in practice */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun PreviewAccordion() {
    AppTheme {
        // With an empty list the Column has no children, so this preview shows only the theme
        // around an empty layout.
        Accordion(items = emptyList())
    }
}
