package de.torvonia.common.ui.compose.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.Texts

private object FullScreenDialogSingletons {
  /**
   * Typed with a BoxScope receiver to match the content parameter of FullScreenDialog.
   */
  val dialogContentLambda: @Composable BoxScope.() -> Unit = {
    Texts.instance.TextString("FullScreenDialog")
  }

  val previewLambda = @Composable {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface)
        .padding(16.dp),
    ) {
      // The empty onDismissRequest makes back presses do nothing here. Content reuses the stored
      // lambda rather than building a new one.
      FullScreenDialog(onDismissRequest = {
        },
        content = FullScreenDialogSingletons.dialogContentLambda)
    }
  }
}
