package de.torvonia.common.ui.compose.components

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.MutableLiveData
import app.R
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * A [ComposableContent] that renders an onscreen toolbar
 * @param title the [Message] to show as the title of the [Toolbar]
 * @param onBackClick the action to take on a navigation back click
 * @param actions a list of [ToolbarAction]s that are shown in the [Toolbar]
 * @param elevation the [Dp] elevation of the [Toolbar]
 * @param progress progress value, also announced in the content description of the title
 * @param backgroundColor the color to set the background to
 * @param scrollingComponent [MutableLiveData] holding the [ToolbarScrollComponent] that is passed
 *     on to the [BaseToolbar]
 */
data class Toolbar(
    val title: Message,
    val onBackClick: (() -> Unit)? = null,
    val actions: List<ToolbarAction> = emptyList(),
    val elevation: Dp? = null,
    val progress: Int? = null,
    val backgroundColor: Color? = null,
    val scrollingComponent: MutableLiveData<ToolbarScrollComponent> = MutableLiveData()
) : ComposableContent {
  @Composable
  override fun render() {
    // Read once here because title.get needs a Context to resolve the Message into text.
    val context: Context = LocalContext.current
    // Observed state of the scrolling component, passed down to the BaseToolbar
    val scroll = scrollingComponent.observeAsState()
    // Null progress yields an empty suffix, so the description is the title alone; otherwise the
    // formatted progress string is appended after ". ", e.g. progress 3 gives title + ". " + the
    // resource text formatted with 3.
    val progressString = progress?.let { ". " + stringResource(R.string.accessibility_toolbar_progress, it) } ?: ""
    // The raw progress value is also passed on unchanged, separate from its spoken form.
    BaseToolbar(
      title = {
        title.get(context).toString().let {
          // The content description replaces the spoken text, so screen readers announce title and
          // progress together while only the title is drawn.
          Texts.h2.TextString(
            text = it,
            modifier = Modifier
              .padding(bottom = AppTheme.themeSpacing.titleBottomSpacing)
              .contentDescription(it + progressString) { heading() },
            color = AppTheme.themeTokens.textColors.titleColor
          )
        }
      },
      onBackClick = onBackClick,
      actions = actions,
      elevation = elevation,
      scrollComponent = scroll,
      progress = progress,
      backgroundColor = backgroundColor
    ).render()
  }
}
