/*
 * Immutable state for the device-activation request screen; showProgress defaults to false.
 */
package de.torvonia.amg.onboardingflow.steps.activatedevice

data class RequestDeviceActivationScreenState(
   val showProgress: Boolean = false
)
