/*
 * Immutable screen state for profile settings, whose defaults describe the first load: online,
 * skeleton visible, push unchecked, no permission card and a disabled save button.
 */
package de.torvonia.amg.mydata.profilesettings.viewmodel

import ui.message.ErrorNotice

data class ProfileSettingsState(
    val email: String? = null,
    val phoneNumber: String? = null,
    val shippingTypes: List<ShippingTypeState> = emptyList(),
    val selectedShippingTypeId: Int = -1,
    val isPushChecked: Boolean = false,
    val pushPermissionCard: PushPermissionCardState = PushPermissionCardState.NotVisible,
    val isOnline: Boolean = true,
    val isSkeletonVisible: Boolean = true,
    val isButtonLoading: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val buttonAxContentDescriptionReason: ErrorNotice = ErrorNotice.UnknownError,
) {
    companion object {
        /**
         * Codes that tell header rows from item rows.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
    }
}
