/*
 * Keeps one composable lambda that draws an ErrorDialog in a padded box on the theme surface
 * colour; as an object val, it is built once and reused.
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

internal object ErrorDialogSingletons {
  val content = @Composable {
    Box(
      modifier = Modifier
        .background(MaterialTheme.colors.surface)
        .padding(16.dp),
    ) {
      // The message and the button label are fixed literals, so every render shows the same text.
      ErrorDialog(message = Message.Text("Ein interner Fehler ist aufgetreten. Bitte versuchen Sie es später noch einmal."), buttonText = Message.Text("Kontakt zum Support")).render()
    }
  }
}
