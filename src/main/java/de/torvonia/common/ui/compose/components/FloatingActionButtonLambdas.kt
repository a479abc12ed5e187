/*
 * Holds ready-made composable content lambdas for floating action buttons. Two show the same text
 * label and three show icons. The last wraps the outlined pen icon in a FloatingActionButton whose
 * click does nothing.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.House
import de.torvonia.common.ui.compose.icons.filled.AokServices
import de.torvonia.common.ui.compose.icons.outlined.Pen
// Composable contents shared by the floating action button previews.
object FloatingActionButtonLambdas {

  val lambda1: @Composable (() -> Unit) = {
    Text(
      text = "Nachricht schreiben",
    )
  }

  /**
   * With a null contentDescription the icon is treated as decorative, so accessibility services
   * skip it.
   */
  val lambda2: @Composable (() -> Unit) = {
    Icon(
      imageVector = AppIcons.FilledStyle.AokServices,
      contentDescription = null,
    )
  }

  val lambda3: @Composable (() -> Unit) = {
    Text(
      text = "Nachricht schreiben",
    )
  }

  val lambda4: @Composable (() -> Unit) = {
    Icon(
      imageVector = AppIcons.FilledStyle.House,
      contentDescription = null,
    )
  }

  val lambda5: @Composable (() -> Unit) = {
    Icon(
      imageVector = AppIcons.OutlinedStyle.Pen,
      contentDescription = null,
    )
  }

  /**
   * Reads lambda5 only when invoked, so this button always shows the pen icon and ignores clicks.
   */
  val lambda6: @Composable (() -> Unit) = {
    FloatingActionButton(
      onClick = {},
      content = lambda5,
    )
  }
}
