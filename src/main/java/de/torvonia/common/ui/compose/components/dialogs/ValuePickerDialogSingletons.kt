/*
 * Holds two composable lambdas: one shows any value through its toString, and the other places a
 * ValuePickerDialog with three strings in a full-width, padded surface box.
 */
package de.torvonia.common.ui.compose.components.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.Texts

private object ValuePickerDialogSingletons {
  /**
   * Calling toString on a null Any? returns the string "null", so null values still show text.
   */
  val dialogContentLambda = @Composable { value: Any? ->
    Texts.instance.TextString(value.toString())
  }

  val previewLambda = @Composable {
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colors.surface)
        .padding(16.dp),
    ) {
      // The empty callbacks mean that picking a value or dismissing the dialog changes nothing.
      ValuePickerDialog(values = listOf("One", "Two", "Three"), onValuePicked = {
        },
        onDismissRequest = {
        })
    }
  }
}
