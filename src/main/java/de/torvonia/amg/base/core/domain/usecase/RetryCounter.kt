/*
 * Tracks change-password attempts in preferences that are resolved lazily from Koin; reset() sets
 * the stored count back to zero.
 */
package de.torvonia.amg.base.core.domain.usecase

import org.koin.java.KoinJavaComponent
import app.preferences.AppPreferences

class RetryCounter {

    companion object {
        const val MAX_RETRIES = 5
    }

    private val preferences: AppPreferences by lazy {
        KoinJavaComponent.getKoin().get<AppPreferences>()
    }

    fun isLimitReached(): Boolean {
        // Stored counts 0 to 3 are bumped and return false; starting from 0, the fifth call
        // returns true without incrementing.
        if (preferences.changePasswordTries < MAX_RETRIES - 1) {
            // increase counter
            preferences.changePasswordTries = preferences.changePasswordTries.plus(1)
            return false
        }
        return true
    }

    fun reset() {
        preferences.changePasswordTries = 0
    }
}
