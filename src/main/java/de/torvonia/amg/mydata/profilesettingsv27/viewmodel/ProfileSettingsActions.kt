/*
 * Actions the settings screen can trigger; requesting push permission needs API level 33.
 */
package de.torvonia.amg.mydata.profilesettingsv27.viewmodel

import androidx.annotation.RequiresApi

interface ProfileSettingsActions {
    @RequiresApi(33)
    fun requestPushPermission()
    fun openSettings()
}
