package messages

import androidx.annotation.StringRes
import de.torvonia.amg.R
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

    /**
     * An error that no other branch of the error handler shows: the internal error.
     */
    fun retryRequest() = showMessage(Message.Id(R.string.internal_error))

    /**
     * An SSL error ends the request: its progress goes.
     */
    fun onRetryAction() = hideProgress()
}
