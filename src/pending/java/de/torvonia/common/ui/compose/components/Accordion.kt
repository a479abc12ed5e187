package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * A [ComposableContent] that renders an accordion.
 * @param items a [List] of [Pair]<[Message], [ComposableContent]> to indicate labels and specific
 *     content to render.
 */
class AccordionComponent(val items: List<Pair<Message, ComposableContent>>) : ComposableContent {
  @Composable
  override fun render() {
    // Size is fixed at 0.dp for every instance; this component offers callers no way to set it.
    Accordion(items = items, size = 0.dp)
  }
}
