package de.torvonia.amg.phonepermission

/**
 * Receives the screen's outcome: onDone after a grant, onError with the failure.
 */
interface PhonePermissionHandler {
    fun onDone()
    fun onError(throwable: Throwable)
}
