/*
 * Backs the too-many-tries dialog. Closing is handed straight back to the view. Requesting a new
 * activation code fetches the delivery method and navigates to the device status screen for OGS,
 * or to the confirmation screen otherwise. The result is observed on the main scheduler, and the
 * subscription is added to compositeDisposable.
 */
package de.torvonia.amg.activationflow.deviceactivation

import de.torvonia.amg.activationflow.ActivationFlowNavigator
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class TooManyTriesPresenter @Inject constructor(
    private val repository: DeviceActivationRepository,
    private val navigator: ActivationFlowNavigator
) : BaseNetworkPresenter<TooManyTriesPresenter.TooManyTriesView>() {

    fun onCloseClicked() {
        view?.close()
    }

    fun onRequestActivationCode() {
        view?.setLoading(true)
        // Close stays disabled while the fetch runs. Only the error path re-enables it and clears
        // loading; success leaves both states as they are.
        view?.setCloseEnabled(false)
        repository.fetchDeliveryMethod()
                .observeOn(schedulerProvider.main())
                .subscribeBy(
                        onSuccess = {
                            when (it) {
                                DeviceActivationRepository.DeliveryMethod.DELIVERY_METHOD_OGS -> navigator.navigateToDeviceStatus()
                                else -> navigator.navigateToDeviceConfirm()
                            }
                        },
                        onError = {
                            view?.setLoading(false)
                            view?.setCloseEnabled(true)
                            handleErrorGlobal(it, shouldShowDialog = {
                                if (it is DeviceActivationRepository.DeviceActivationException) {
                                    // Returning true after showing the message for a
                                    // DeviceActivationException answers handleErrorGlobal's
                                    // shouldShowDialog check; every other error returns false.
                                    view?.showMessage(Message.Text(it.statusMessage.message))
                                    true
                                } else false
                            })
                        }
                ).addTo(compositeDisposable)
    }

    interface TooManyTriesView : MvpViewContract {
        fun close()
        fun setLoading(loading: Boolean)
        fun setCloseEnabled(enabled: Boolean)
    }
}
