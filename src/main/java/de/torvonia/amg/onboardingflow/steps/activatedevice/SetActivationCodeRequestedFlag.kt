package de.torvonia.amg.onboardingflow.steps.activatedevice

internal object SetActivationCodeRequestedFlag :
    Function1<RequestDeviceActivationScreenState, RequestDeviceActivationScreenState> {
    /**
     * Sets only showProgress to true; applying it again changes nothing.
     */
    override fun invoke(it: RequestDeviceActivationScreenState): RequestDeviceActivationScreenState {
        return it.copy(showProgress = true)
    }
}
