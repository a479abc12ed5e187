package de.torvonia.amg.base.mvp

import de.torvonia.common.core.android.Message
import messages.MessageShower

/**
 * Adds message display to MvpView. BaseNetworkPresenter relies on this for showMessage.
 */
interface MvpViewContract :
    MessageShower,
    MvpView {
    /**
     * Screens without a snackbar show the message instead.
     */
    fun showSnackbar(message: Message) = showMessage(message)

    /**
     * Dismisses the alert dialogs the screen shows.
     */
    fun dismissAlerts() {}

    /**
     * Screens whose progress shows through showProgress alone have nothing more to show here.
     */
    fun showLoading() {}
}
