package messages

import androidx.annotation.StringRes
import de.torvonia.common.core.android.Message

/**
 * What an MVP screen shows on behalf of its presenter (BaseNetworkPresenter): messages, in a dialog
 * under the callback id that the presenter's handleCallback answers, and its progress.
 */
interface MessageShower {
    fun showMessage(message: Message)

    fun showMessage(message: Message, callbackId: Int)

    fun showMessage(message: Message, callbackId: Int, @StringRes buttonText: Int)

    fun showProgress(@StringRes message: Int)

    fun hideProgress(isOffline: Boolean = false, animated: Boolean = true)

    fun retryRequest() {}

    fun onRetryAction() {}
}
