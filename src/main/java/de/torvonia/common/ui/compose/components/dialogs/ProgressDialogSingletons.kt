/*
 * Stores one composable lambda that shows a ProgressDialog with a fixed label in a padded,
 * surface-coloured box; the object is private, so only this file can reach it.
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

private object ProgressDialogSingletons {
  val content = @Composable {
    Box(
      modifier = Modifier
        .background(MaterialTheme.colors.surface)
        .padding(16.dp),
    ) {
      ProgressDialog(message = Message.Text("ProgressDialog")).render()
    }
  }
}
