/*
 * The three display modes of the push permission card: hidden, runtime request, or request via
 * settings.
 */
package de.torvonia.amg.mydata.profilesettingsv27.viewmodel

enum class PushPermissionCard {
    NotVisible, RequestRuntimePermission, RequestInSettings
}
