/*
 * Presenter for the code input error screen; its retry only sets the session repository's loading
 * flag to true, and its view contract adds nothing to MvpViewContract.
 */
package de.torvonia.amg.activationflow.deviceactivation

import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import javax.inject.Inject

class DeviceActivationCodeInputErrorPresenter @Inject constructor() :
    BaseNetworkPresenter<DeviceActivationCodeInputErrorPresenter.DeviceActivationCodeInputErrorView>() {

    fun retry() {
        sessionRepository.setLoading(true)
    }

    interface DeviceActivationCodeInputErrorView : MvpViewContract
}
