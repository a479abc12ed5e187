/*
 * Wraps Android's uptime clock in an injectable instance for ServerClock.
 */
package de.torvonia.amg.base.core.domain

import android.os.SystemClock

class SystemTimeProvider {

    fun getUptimeMillis() = SystemClock.uptimeMillis()

}
