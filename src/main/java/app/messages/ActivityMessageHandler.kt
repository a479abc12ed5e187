package app.messages

import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import de.torvonia.amg.R
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.dialogs.ProgressDialogFragment
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.hideKeyboard
import de.torvonia.common.core.android.Message

/**
 * What a screen shows on behalf of its view model (BaseViewModel.viewEvents, ErrorDialogController):
 * messages, snackbars, progress and dialogs. BaseFragment implements it; dialogs and progress go
 * through the hosting activity, with the screen itself as their target.
 */
interface ActivityMessageHandler {
    fun getActivity(): FragmentActivity?

    fun showMessage(message: Message, @StringRes res: Int = -1)

    fun showSnackbar(message: Message)

    fun onNetworkStateChanged(isOffline: Boolean, @StringRes actionRes: Int, showRetry: Boolean)

    fun onUserInteraction()

    fun showSnackbarMessage(message: Message) = showSnackbar(message)

    fun setSnackbarVisible(visible: Boolean) = onNetworkStateChanged(visible, -1, true)

    fun showMessageRes(@StringRes message: Int) {
        getActivity()?.let { ProgressDialogFragment.show(it, message) }
    }

    fun hideMessage() {
        getActivity()?.let { ProgressDialogFragment.dismissAll(it) }
    }

    fun dismiss() = hideMessage()

    fun showMessageDialog(message: Message, callbackId: Int, @StringRes buttonText: Int, @StringRes buttonNeutralText: Int?) {
        getActivity()?.let {
            AlertDialogFragment.show(it, null, message, this as? Fragment, callbackId, buttonText, buttonNeutralText)
        }
    }

    fun showErrorDialog(message: Message, titleRes: Int, @StringRes buttonTextRes: Int) {
        getActivity()?.let {
            val title = if (titleRes != -1) Message.Id(titleRes) else null
            AlertDialogFragment.show(it, title, message, this as? Fragment, buttonText = buttonTextRes)
        }
    }

    fun showErrorWithRepeat(errorMessage: Message?, buttonTextRes: Int) {
        RepeatDialogFragment.show(getActivity(), errorMessage ?: Message.Id(R.string.internal_error_with_repeat), this as? Fragment)
    }

    fun showInternalError(buttonTextRes: Int) =
        showErrorDialog(Message.Id(R.string.internal_error), -1, if (buttonTextRes != -1) buttonTextRes else R.string.confirm)

    fun showGenericDialog() = showInternalError(-1)

    fun clearDialogs() {
        getActivity()?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach { it.dismissAllowingStateLoss() }
    }

    fun navigateBack() {
        getActivity()?.onBackPressedDispatcher?.onBackPressed()
    }

    fun hideKeyboard() {
        getActivity()?.hideKeyboard()
    }

    /** The app was unlocked: the screen that asked for the unlock closes. */
    fun unlockComplete() {
        getActivity()?.finish()
    }
}
