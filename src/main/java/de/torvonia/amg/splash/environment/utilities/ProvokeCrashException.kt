/*
 * Exception thrown by ProvokeCrash, exposing its message through the overridden property.
 */
package de.torvonia.amg.splash.environment.utilities

class ProvokeCrashException(override val message: String?) :
    Exception()
