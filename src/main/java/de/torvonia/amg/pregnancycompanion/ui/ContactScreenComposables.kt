package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionContactState
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.snackbar.SnackbarEvent
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.ExternalLink
import de.torvonia.common.ui.compose.icons.outlined.Mail
/** Composable lambdas shared by the contact screen. */
@Suppress("MagicNumber")
public object ContactScreenComposables {
  /**
   * The label comes first and the icon follows it. The icon has a null contentDescription, so
   * screen readers announce only the label text.
   */
  public val `pregnancyAppButtonLambda`: @Composable () -> Unit = {
    Row(
      verticalAlignment = Alignment.Companion.CenterVertically,
    ) {
      Texts.instance.TextString(
        text = stringResource(R.string.pregnancy_companion_contact_pregnancy_app_action),
        fontWeight = FontWeight.Companion.SemiBold,
      )
      Spacers.horizontalSpacer8dp()
      Icon(
        imageVector = AppIcons.OutlinedStyle.ExternalLink,
        contentDescription = null,
      )
    }
  }

  /**
   * Unlike the lambda above, the icon leads here, and the label uses plain Text rather than
   * Texts.instance.TextString.
   */
  public val `composeMessageLambda`: @Composable () -> Unit = {
    Row(
      verticalAlignment = Alignment.Companion.CenterVertically,
    ) {
      Icon(
        imageVector = AppIcons.OutlinedStyle.Mail,
        contentDescription = null,
      )
      Spacers.horizontalSpacer8dp()
      Text(
        text = stringResource(R.string.pregnancy_companion_contact_compose_message),
        fontWeight = FontWeight.Companion.SemiBold,
      )
    }
  }

  /**
   * Builds the screen in a fixed state: loading false, a contact number set and DismissEvent. Every
   * action is an empty lambda, so interacting with it triggers nothing.
   */
  public val `snackbarPreviewLambda`: @Composable () -> Unit = {
    val pregnancyCompanionContactScreen = PregnancyCompanionContactScreen()
    pregnancyCompanionContactScreen.Content(
      state = PregnancyCompanionContactState(
        isLoading = false,
        contactNumber = "997",
      ),
      snackbarState = SnackbarEvent.DismissEvent,
      onBackClick = { },
      onCloseClick = { },
      onComposeMessageClick = { },
      onFurtherInfoClick = { },
      onMidwifeSearchClick = { },
      onParentalLeaveClick = { },
      onRiskPregnancyClick = { },
      onAokPregnantAppClick = { },
    )
  }
}
