package de.torvonia.amg.mydata.profilesettingsv27.screen

import de.torvonia.amg.mydata.R

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.v_2

import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.PushPermissionCard
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ShippingTypeState
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.buttons.CompoundButtons
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Returns a lambda that sets no semantics properties.
 */
object EmptySemanticsFirst {
    fun semantics() = { semantics: SemanticsPropertyReceiver -> }
}

object EmptySemanticsSecond {
    fun semantics() = { semantics: SemanticsPropertyReceiver -> }
}

/**
 * A null label uses fallbackLabel. Any other label goes through spaceOutCodes first.
 */
class ClearAndSetDescription(
    private val label: String?, private val fallbackLabel: String
) {
    // Uses the spaced-out label when available, otherwise the fallback text.
    fun clearAndSetSemantics(): (SemanticsPropertyReceiver.() -> Unit) = {
        v_2.e0(this, label?.let { AccessibilityUtils.spaceOutCodes(it) } ?: fallbackLabel)
    }
}

class PreferredShippingMethodContent(
    private val shippingTypes: List<ShippingTypeState>, private val selectedId: Int,
    private val onItemSelected: (Int) -> (Unit)
) {
    @Composable
    fun Content() {
        Spacers.verticalSpacer16dp()
        // One radio per entry, in list order. Each is selected when its id equals selectedId, so
        // an unmatched id leaves none selected and repeated ids select several.
        shippingTypes.forEach { shippingType ->
            val selected = shippingType.id == selectedId
            CompoundButtons.LabelRadio(
                text = shippingType.text,
                selected = selected,
                onClick = { onItemSelected.invoke(shippingType.id) }
            )
        }
    }
}

class NotificationsContent(
    private val emailEnabled: Boolean, private val emailChecked: Boolean,
    private val smsChecked: Boolean, private val pushChecked: Boolean,
    private val onCommunicationToggled: (CommunicationType, Boolean) -> Unit,
    private val pushCard: PushPermissionCard, private val onPushCardClick: () -> Unit) {
    @Composable
    fun Content() {
        // All three switches share this modifier so their vertical spacing matches.
        val modifier = Modifier
            .padding(vertical = AppTheme.dimensions.itemSpacing)
        Spacers.verticalSpacer16dp()
        // Only the email switch takes an enabled flag. The push and SMS switches keep the
        // component's default.
        CompoundButtons.MaxWidthLabelSwitch(
            modifierParam = modifier, titleText = stringResource(id = R.string.my_data_profile_settings_email_v27),
            isOn = emailChecked, switchEnabled = emailEnabled,
            onToggle = { isOn ->
                onCommunicationToggled(CommunicationType.EMAIL, isOn)
            })
        CompoundButtons.MaxWidthLabelSwitch(modifierParam = modifier,
            titleText = stringResource(id = R.string.my_data_profile_settings_push_v27),
            isOn = pushChecked,
            onToggle = { isOn ->
                onCommunicationToggled(CommunicationType.PUSH, isOn)
            })
        // The push card sits between the push and SMS switches, so it shows directly under the
        // push switch.
        ProfileSettingsScreenV27.InfoErrorCard(
            pushCard, onPushCardClick
        )
        // The SMS switch reports its toggle as CommunicationType.MOBILE, not as a separate SMS
        // type.
        CompoundButtons.MaxWidthLabelSwitch(modifierParam = modifier,
            titleText = stringResource(id = R.string.my_data_profile_settings_sms_v27),
            isOn = smsChecked,
            onToggle = {
                onCommunicationToggled(CommunicationType.MOBILE, it)
            })
    }
}
