/*
 * Holds a composable lambda that renders a CustomDialog with a fixed text title and no content.
 * The dialog is placed on the theme's surface color, inset by 16dp of padding.
 */
package de.torvonia.common.ui.compose.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.torvonia.common.core.android.Message

object CustomDialogSingletons {

  val content: @Composable () -> Unit = {
      Box(modifier = Modifier.background(MaterialTheme.colors.surface).padding(16.dp)) {
        // The content lambda is empty, so only the title is supplied before render is called.
        val state = CustomDialog(title = Message.Text("ConfirmationDialog")) {}
        state.render()
      }
    }
}
