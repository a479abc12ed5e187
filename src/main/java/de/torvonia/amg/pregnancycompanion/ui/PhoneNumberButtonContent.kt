/*
 * Composable content for a button: a phone icon followed by the given number in semibold text.
 * Calling the instance as a function renders it through a private composable helper.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import de.torvonia.amg.pregnancycompanion.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Phone
class PhoneNumberButtonContent(
        private val phoneNumber: String,
) {
    @Composable
    private fun renderPhoneNumberButton() {
        // Vertical centering lines up the icon and the number along their middles, whatever their
        // heights.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The content description comes from a string resource, so screen readers announce the
            // icon in the app's language.
            Icon(
                imageVector = AppIcons.OutlinedStyle.Phone,
                contentDescription = stringResource(
                    id = R.string.pregnancy_companion_contact_baby_phone_number_ax,
                ),
            )
            Spacers.Horizontal()
            Texts.instance.Text(
                text = phoneNumber,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    @Composable
    operator fun invoke() {
        renderPhoneNumberButton()
    }
}
