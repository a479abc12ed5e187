/*
 * Holds composable lambdas for the pregnancy companion timeline screen: a two-coloured title, a
 * card with a sun illustration for an empty dynamic timeline, a footer with a divider and two
 * texts, and a rendering of the full screen content. Each lambda is stored once in a property, so
 * every access returns the same instance. The last two depend on each other. lambda-5 wraps
 * lambda-4 in a Surface. lambda-4 calls Content with a default PregnancyCompanionState, a
 * remembered lazy list state, a dismiss snackbar event and callbacks that do nothing.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionState
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.components.CardDefaults
import de.torvonia.common.ui.compose.components.DefaultDivider
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.cards.utils.AokCardDefaults
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.Sun
import de.torvonia.common.ui.compose.theme.AppTheme

// Shared composable lambdas of the pregnancy companion timeline screen.
object `ComposableSingletons$PregnancyCompanionTimelineScreenKt` {
  // Timeline title, rendered in two colours.
  val `lambda-1`: @Composable ColumnScope.() -> Unit = {
      Spacers.verticalSpacer8dp()
      Texts.button(
          buildAnnotatedString {
              // withStyle pushes the span style, runs its block and then pops the style again.
              // Only text appended inside the block gets the highlight colour.
              withStyle(
                  style = SpanStyle(
                      color = AppTheme.colorScheme.title.highLight,
                  ),
              ) {
                  // The trailing space is appended inside the highlighted span. It keeps the two
                  // title parts from running together, and the space itself carries the highlight
                  // colour.
                  append(stringResource(R.string.pregnancy_companion_timeline_title_1) + " ")
              }
              // The second span starts right after that space. It applies the emphasized title
              // colour to the rest of the text.
              withStyle(
                  style = SpanStyle(
                      color = AppTheme.colorScheme.title.emphasized,
                  ),
              ) {
                  // No space follows here, so the annotated title ends exactly with the second
                  // string resource.
                  append(stringResource(R.string.pregnancy_companion_timeline_title_2))
              }
          },
      )
  }

  // Card shown while the dynamic timeline is empty.
  val `lambda-2`: @Composable ColumnScope.() -> Unit = {
      CardDefaults.getDefault().IllustrativeIcon(
          text = stringResource(
              R.string.pregnancy_companion_timeline_dynamic_empty_text,
          ),
          illustrativeIcon = AppIcons.IllustrativeStyle.Sun,
          iconModifier = null,
          colors = AokCardDefaults.Colors.illustrative(
              backgroundColor =
                  AppTheme.colorScheme.surface.emphasized,
              contentColor =
                  AppTheme.colorScheme.surface.variant,
          ),
      )
  }

  // Footer below the dynamic timeline.
  val `lambda-3`: @Composable ColumnScope.() -> Unit = {
      DefaultDivider()
      Spacers.verticalSpacer12dp()
      Texts.body1(
          stringResource(
              R.string.pregnancy_companion_timeline_dynamic_footer_headline,
          ),
      )
      Spacers.verticalSpacer16dp()
      Texts.label2(
          stringResource(
              R.string.pregnancy_companion_timeline_dynamic_footer_text,
          ),
      )
  }

  // Screen content with a default state and no-op callbacks.
  val `lambda-4`: @Composable () -> Unit = {
      PregnancyCompanionTimelineScreen().Content(
          state = PregnancyCompanionState(
          ), 
          lazyListState = rememberLazyListState(
          ), 
          snackbarEvent = SnackbarEvent.DismissEvent, 
          onScreenVisible = {
          }, 
          openTimelineExampleScreen = {
          }, 
          finishFlow = {
          }, 
          setCoCreationDone = {
          }, 
          showSnackbar = {
          }, 
          openDynamicTimelineExampleScreen = {
          }, 
      )
  }

  /**
   * Surface provides the background and content colours around the screen content. It receives the
   * stored lambda-4 directly as its content.
   */
  val `lambda-5`: @Composable () -> Unit = {
      Surface(
          content = `lambda-4`,
      )
  }
}
