package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.Components
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.ProfessionalToothCleaning
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
/**
 * Each preview lambda is a val on an object, so it is built once and every caller gets the same
 * instance.
 */
public object IllustrativeIconCardsSingletons {
  // Cards with a trailing icon only, in the emphasized, tonal and standard variants
  public val lambda1: @Composable () -> Unit = {
    val externalLinkIcon = AppIcons.OutlinedStyle.ExternalLink
    PreviewUtils.spacedBy({
      // The icon is created once above and the same value goes to all three cards, so changing it
      // changes every variant.
      Components.cards.emphasized.ContentCard(contentText = PreviewUtils.getLoremShort(),
          onClick = {}, trailingContent = externalLinkIcon
      )
    }, {
      Components.cards.tonal.ContentCard(contentText = PreviewUtils.getLoremShort(),
          onClick = {}, trailingContent = externalLinkIcon
      )
    }, {
      Components.cards.standard.ContentCard(contentText = PreviewUtils.getLoremShort(),
          onClick = {}, trailingContent = externalLinkIcon
      )
    })
  }

  // Cards with a leading illustrative icon and a trailing icon, in the same three variants
  public val lambda2: @Composable () -> Unit = {
    val professionalToothCleaningIcon = AppIcons.IllustrativeStyle.ProfessionalToothCleaning
    val externalLinkIcon = AppIcons.OutlinedStyle.ExternalLink
    PreviewUtils.spacedBy({
      // Identical to lambda1 apart from leadingContent, so the two previews differ only by the
      // leading illustrative icon.
      Components.cards.emphasized.ContentCard(contentText = PreviewUtils.getLoremShort(),
          onClick = {}, leadingContent = professionalToothCleaningIcon, trailingContent =
          externalLinkIcon
      )
    }, {
      Components.cards.tonal.ContentCard(contentText = PreviewUtils.getLoremShort(),
          onClick = {}, leadingContent = professionalToothCleaningIcon,
          trailingContent = externalLinkIcon
      )
    }, {
      Components.cards.standard.ContentCard(contentText = PreviewUtils.getLoremShort(),
          onClick = {}, leadingContent = professionalToothCleaningIcon,
          trailingContent = externalLinkIcon
      )
    })
  }
}
