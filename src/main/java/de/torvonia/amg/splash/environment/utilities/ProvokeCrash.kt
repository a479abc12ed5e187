/*
 * Switches analytics on and then throws on the calling thread so error tracking can be tested.
 */
package de.torvonia.amg.splash.environment.utilities

import analytics.core.AnalyticsManager

class ProvokeCrash(private val analyticsManager: AnalyticsManager) {

    fun triggerCrash() {
        analyticsManager.setActive(true)
        throw ProvokeCrashException("Error tracking test: Provoked exception on main thread!")
    }
}
