package de.torvonia.amg.onboardingflow.steps.activatedevice

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.Toolbar
import de.torvonia.common.ui.compose.components.ToolbarAction

/**
 * Builds the toolbar; a close action is only added when [onCloseClicked] is given.
 */
@Composable
fun getToolbar(
   title: String,
   progress: Int? = null,
   onCloseClicked: (() -> Unit)? = null,
): Toolbar {
   var actions: List<ToolbarAction>? = null

   if (onCloseClicked != null) {
      actions = listOf(
         ToolbarAction.close(
            enabled = true,
            onClick = onCloseClicked
         )
      )
   }

   // Without a close callback the toolbar gets an empty action list rather than null.
   val toolbarActions = actions ?: emptyList()

   // remember is keyed on title, progress and callback, so the toolbar is rebuilt when any of them
   // changes.
   return remember(title, progress, onCloseClicked) {
      Toolbar(
         title = Message.Text(title),
         actions = toolbarActions,
         progress = progress,
      )
   }
}
