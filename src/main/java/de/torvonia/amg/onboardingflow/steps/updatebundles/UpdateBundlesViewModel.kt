/*
 * Tells UpdateBundleListener subscribers through the events broadcaster when the device is online,
 * both from a status observer started at construction and on a manual retry, and passes cancel
 * clicks on.
 */
package de.torvonia.amg.onboardingflow.steps.updatebundles

import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.common.core.android.mvvm.ViewBroadcaster

class UpdateBundlesViewModel : BaseViewModel() {
    val events = ViewBroadcaster<UpdateBundleListener>()

    init {
        observeConnection()
    }

    private fun observeConnection() {
        networkStatus.observeNetworkStatus { online ->
            if (online) {
                events.dispatch {
                    onIsOnline(UpdateBundleState.ON_IS_ONLINE)
                }
            }
        }
    }

    fun onCheckConnection() {
        // A retry while offline dispatches nothing, leaving the observer registered in init to
        // report the connection when it returns.
        if (networkStatus.isOnline) {
            events.dispatch {
                onIsOnline(UpdateBundleState.ON_IS_ONLINE)
            }
        }
    }

    fun onCancelClicked() {
        events.dispatch {
            onCancelNetworkRetry(UpdateBundleState.ON_CANCEL_NETWORK_RETRY)
        }
    }
}
