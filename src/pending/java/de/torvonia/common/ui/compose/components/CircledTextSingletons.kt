/*
 * Holds a single stored composable lambda that previews CircledText. It places the component in a
 * Column with the Material surface color as background, 16dp of padding, and top-start alignment.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object `ComposableSingletons$CircledTextKt` {
  val `lambda-1`: @Composable () -> Unit = {
      Column(
          modifier = Modifier
                .background(MaterialTheme.colors.surface)
                .padding(16.dp),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
      ) {
          // Only the label is passed, so every other CircledText parameter keeps its default.
          CircledText(
              label = "CircledText"
          )
      }
  }
}
