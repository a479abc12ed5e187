/*
 * Presenter for the code-sent screen: retry sets the session repository's loading flag to true,
 * and startDeviceActivation asks the activation flow manager to move to the DEVICE_ACTIVATION
 * step.
 */
package de.torvonia.amg.activationflow.deviceactivation

import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import javax.inject.Inject

class DeviceCodeSentPresenter @Inject constructor(
    private val activationFlowManager: ActivationFlowManager
) : BaseNetworkPresenter<DeviceCodeSentPresenter.DeviceCodeSentView>() {

    fun retry() {
        sessionRepository.setLoading(true)
    }

    fun startDeviceActivation() {
        activationFlowManager.goToStep(ActivationFlowManager.ActivationFlowStep.DEVICE_ACTIVATION)
    }

    interface DeviceCodeSentView : MvpViewContract
}
