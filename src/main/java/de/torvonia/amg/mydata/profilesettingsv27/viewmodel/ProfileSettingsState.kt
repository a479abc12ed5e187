/*
 * Snapshot of the profile settings screen: contact details, shipping options, channel toggles,
 * push card and loading flags. The defaults describe the first load, with the skeleton shown and
 * the button disabled. The flags are kept separately, so each one must be updated on its own.
 */
package de.torvonia.amg.mydata.profilesettingsv27.viewmodel

import ui.message.ErrorNotice

data class ProfileSettingsState(
    val email: String? = null,
    val phoneNumber: String? = null,
    val shippingTypes: List<ShippingTypeState> = emptyList(),
    val selectedShippingTypeId: Int = -1,
    val isEmailChecked: Boolean = false,
    val isPushChecked: Boolean = false,
    val isSmsChecked: Boolean = false,
    val isEmailEnabled: Boolean = true,
    val pushPermissionCard: PushPermissionCard = PushPermissionCard.NotVisible,
    val isOnline: Boolean = true,
    val isSkeletonVisible: Boolean = true,
    val isButtonLoading: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val buttonAxContentDescriptionReason: ErrorNotice = ErrorNotice.UnknownError
) {
    companion object {
        const val NOT_SELECTED = 0
        const val SELECTED = 1
    }
}
