/*
 * Contract for setup steps that receive the Android Application instance.
 */
package app.init

import android.app.Application

interface ApplicationInitializer {
    fun initialize(application: Application)
}
