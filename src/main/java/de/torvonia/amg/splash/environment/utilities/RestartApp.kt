/*
 * Restarts the app process through ProcessPhoenix, using the context held by the activity tracker.
 */
package de.torvonia.amg.splash.environment.utilities

import com.jakewharton.processphoenix.ProcessPhoenix
import de.torvonia.amg.base.core.activity.ActivityTracker

class RestartApp(private val currentActivityManager: ActivityTracker) {

    fun restart() {
        ProcessPhoenix.triggerRebirth(currentActivityManager.context)
    }
}
