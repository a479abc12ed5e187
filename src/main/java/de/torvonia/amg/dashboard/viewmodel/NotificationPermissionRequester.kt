package de.torvonia.amg.dashboard.viewmodel

import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Interface for requesting notification permissions.
 */
interface NotificationPermissionRequester {
    /**
     * Request notification permission.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun requestPermission()
}
