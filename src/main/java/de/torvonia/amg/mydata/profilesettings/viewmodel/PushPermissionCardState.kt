/*
 * Whether the push permission card is hidden, or which way it asks for permission.
 */
package de.torvonia.amg.mydata.profilesettings.viewmodel

enum class PushPermissionCardState {
    NotVisible,
    RequestRuntimePermission,
    RequestInSettings
}
