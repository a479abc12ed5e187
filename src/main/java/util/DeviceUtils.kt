package util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import javax.inject.Inject

/**
 * Device state the SDK's document composers consult.
 */
class DeviceUtils @Inject constructor(private val context: Context) {

    /** Whether the device is plugged in, read from the sticky battery broadcast. */
    fun isOnCharger(): Boolean {
        val battery: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val plugged = battery?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0
        return plugged != 0
    }
}
