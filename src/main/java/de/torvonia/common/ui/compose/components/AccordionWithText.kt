/*
 * Wraps a Message as ComposableContent; rendering resolves it with the current Android context and
 * shows it as body1 text with paragraph spacing below.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.theme.ThemeTokens
import de.torvonia.common.ui.compose.util.ComposableContent

data class AccordionWithText(
  val body: Message,
) : ComposableContent {

  @Composable
  override fun render() {
    // The Message is resolved and converted with toString on every render, not stored.
    Texts.body1.TextString(body.get(LocalContext.current).toString(), Modifier.padding(bottom = ThemeTokens.dimensions.paragraphSpacing))
  }
}
