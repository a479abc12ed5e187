package de.torvonia.amg.onboardingflow.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.UiComposable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.amg.onboardingflow.R
import de.torvonia.common.ui.compose.components.animations.SplashAnimation
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.theme.ThemeTokens
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * Composable screen displayed during loading operations.
 *
 * Shows a standard loading animation [SplashAnimation] and a "Loading data" message [R.string.loading_data].
 */
class ProgressScreen : ComposableContent {

  /** Renders the animation and loading text centered on a themed background. */
  @Composable
  @UiComposable
  override fun render() {
    // The screen applies its own theme, so the ThemeTokens colors below resolve wherever this
    // content is shown.
    AppTheme {
      // Fills all available space with the theme background and centers its content, so the
      // loading screen covers what lies behind it rather than sitting in a corner.
      Box(
        modifier = Modifier
          .fillMaxSize()
          .background(ThemeTokens.colors.background.primary), // Apply theme background color
        contentAlignment = Alignment.Center
      ) {
        // Centering horizontally keeps the text aligned under the animation when the two have
        // different widths.
        Column(
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Animation, repeated endlessly
          SplashAnimation(true, iterations = Int.MAX_VALUE)
          // Text
          Text(
            text = stringResource(R.string.loading_data),
            color = ThemeTokens.colors.text.primary // Apply theme text color
          )
        }
      }
    }
  }
}

@Preview
@Composable
fun SetComposeContentPreview() {
  ProgressScreen().render()
}
