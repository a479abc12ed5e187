/*
 * Provides two themed Toolbar previews and a modifier that feeds layout data into a Toolbar. After
 * each global positioning, the modifier stores the node's window position, size and a chosen color
 * in the toolbar's scrollingComponent state.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
@Preview
fun ToolbarPreview() {
  AppTheme {
    Toolbar(title = Message.Text("Persönliche Daten"), onBackClick = {}).render()
  }
}

@Composable
@Preview
fun NavigationToolbarPreview() {
  AppTheme {
    Toolbar(title = Message.Text("Kontakt"), onBackClick = {}).render()
  }
}

/**
 * Each callback replaces the whole value. If several nodes use this modifier on one toolbar,
 * whichever was positioned last wins.
 */
fun Modifier.animateToolbarBackground(
  toolbar: Toolbar,
  color: Color,
): Modifier {
  return onGloballyPositioned {
    // Layout callbacks run on the main thread, so the value is set directly.
    toolbar.scrollingComponent.value =
      ToolbarScrollComponent(
        it.positionInWindow(),
        it.size,
        color,
      )
  }
}
