/*
 * Finishes device activation by moving the flow to CHECK_STATUS and closing the confirmation view,
 * for both the button and back.
 */
package de.torvonia.amg.activationflow.deviceactivation

import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import javax.inject.Inject

class DeviceActivationConfirmationPresenter @Inject constructor(
    private val activationFlowManager: ActivationFlowManager
) : BaseNetworkPresenter<DeviceActivationConfirmationPresenter.ConfirmationView>() {

    interface ConfirmationView : MvpViewContract {
        fun close()
    }

    fun onBackPressed() {
        onUseAppNowClicked()
    }

    /**
     * The step change happens first and its result is returned. Then close runs only if a view is
     * attached.
     */
    fun onUseAppNowClicked() = activationFlowManager.goToStep(ActivationFlowManager.ActivationFlowStep.CHECK_STATUS)
        .also { view?.close() }
}
