package de.torvonia.common.ui.compose.components.cards

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.illustrative.ProfessionalToothCleaning
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
/**
 * Each preview lambda is a val on an object, so it is built once and every caller gets the same
 * instance.
 */
public object IllustrativeIconCardsSingletons {
  // Cards with a trailing icon only, in the pastel blue, pastel green and sand variants
  public val lambda1: @Composable () -> Unit = {
    val externalLinkIcon = AppIcons.OutlinedStyle.ExternalLink
    PreviewUtils.SpacedBy({
      // The icon is created once above and the same value goes to all three cards, so changing it
      // changes every variant.
      IllustrativeIconCards.PastelBlue(text = PreviewUtils.loremShort,
          onClick = {}, secondaryIcon = externalLinkIcon
      )
    }, {
      IllustrativeIconCards.PastelGreen(text = PreviewUtils.loremShort,
          onClick = {}, secondaryIcon = externalLinkIcon
      )
    }, {
      IllustrativeIconCards.Sand(text = PreviewUtils.loremShort,
          onClick = {}, secondaryIcon = externalLinkIcon
      )
    })
  }

  // Cards with a leading illustrative icon and a trailing icon, in the same three variants
  public val lambda2: @Composable () -> Unit = {
    val professionalToothCleaningIcon = AppIcons.IllustrativeStyle.ProfessionalToothCleaning
    val externalLinkIcon = AppIcons.OutlinedStyle.ExternalLink
    PreviewUtils.SpacedBy({
      // Identical to lambda1 apart from icon, so the two previews differ only by the
      // leading illustrative icon.
      IllustrativeIconCards.PastelBlue(text = PreviewUtils.loremShort,
          onClick = {}, icon = professionalToothCleaningIcon, secondaryIcon =
          externalLinkIcon
      )
    }, {
      IllustrativeIconCards.PastelGreen(text = PreviewUtils.loremShort,
          onClick = {}, icon = professionalToothCleaningIcon,
          secondaryIcon = externalLinkIcon
      )
    }, {
      IllustrativeIconCards.Sand(text = PreviewUtils.loremShort,
          onClick = {}, icon = professionalToothCleaningIcon,
          secondaryIcon = externalLinkIcon
      )
    })
  }
}
