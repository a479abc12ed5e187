/*
 * Hooks for requesting the notification permission and reporting that settings changed.
 */
package de.torvonia.amg.mydata.profilesettings.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi

interface ProfileSettingsCallbacks {
    /**
     * Callers must be on Android 13 (API 33) or newer.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestNotificationPermission()
    fun onSettingsChanged()
}
