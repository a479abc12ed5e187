/*
 * Drives the device activation screen by fetching the delivery method from the repository and, on
 * the main scheduler, routing to the device status screen or the confirmation screen. Before the
 * request it enables the view's action and sends a back event. A failure disables the action,
 * sends a cancel event and passes the error to the base presenter's global handler. Changes in
 * network availability reach the view as its loading indicator.
 */
package de.torvonia.amg.activationflow.deviceactivation

import de.torvonia.amg.activationflow.ActivationFlowNavigator
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository
import de.torvonia.common.core.android.Message
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class DeviceActivationPresenter @Inject constructor(
    private val navigator: ActivationFlowNavigator,
    private val repository: DeviceActivationRepository
    ): BaseNetworkPresenter<DeviceActivationPresenter.DeviceActivationView>() {

    fun onStartActivation() {
        sessionRepository.setLoading(true)
    }

    fun fetchActivationStatus() {
        view?.setActionEnabled(true)
        view?.onEvent(FragmentEvent.BackEvent)
        repository.fetchDeliveryMethod()
                .observeOn(schedulerProvider.main())
                .subscribeBy(
                    onSuccess = {
                        when(it) {
                            // OGS is the only value that leads to the device status screen; any
                            // other delivery method falls through to the confirmation screen.
                            DeviceActivationRepository.DeliveryMethod.DELIVERY_METHOD_OGS -> navigator.navigateToDeviceStatus()
                            else -> navigator.navigateToDeviceConfirm()
                        }
                    },
                    onError = {
                        view?.setActionEnabled(false)
                        view?.onEvent(FragmentEvent.CancelEvent)
                        handleErrorGlobal(it, shouldShowDialog = {
                            if (it is DeviceActivationRepository.DeviceActivationException) {
                                // Only a DeviceActivationException carries a status message, so
                                // only that error has its text shown and returns true for
                                // shouldShowDialog; any other error returns false.
                                view?.showMessage(Message.Text(it.statusMessage.message))
                                true
                            } else false
                        })
                    }
                ).addTo(compositeDisposable)
    }

    fun onCancel() {
        // Cancelling only starts the base class's legacy network status observation and leaves any
        // running fetch subscribed.
        observeNetworkStatusLegacy()
    }

    override fun onNetworkAvailabilityChanged(loading: Boolean) {
        view?.showLoading(loading)
    }

    interface DeviceActivationView: MvpViewContract, FragmentEventListener {
        fun showLoading(loading: Boolean)
        fun setActionEnabled(enabled: Boolean)
    }
}
