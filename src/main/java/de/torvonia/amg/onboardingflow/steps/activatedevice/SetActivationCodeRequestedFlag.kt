package de.torvonia.amg.onboardingflow.steps.activatedevice

internal object SetActivationCodeRequestedFlag :
    Function1<RequestDeviceActivationScreenState, RequestDeviceActivationScreenState> {
    /**
     * Sets only showProgress to true; applying it again changes nothing.
     */
    override fun invoke(state: RequestDeviceActivationScreenState): RequestDeviceActivationScreenState {
        return state.copy(showProgress = true)
    }
}
