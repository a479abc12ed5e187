package de.torvonia.amg.base.mvp

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import app.dialogs.BaseDialogFragment
import de.torvonia.amg.R
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.dialogs.ProgressDialogFragment
import de.torvonia.common.core.android.Message

/**
 * A dialog fragment that supports MVP architecture: the presenter of its [MvpDialogScreen] is
 * attached while the dialog has its view.
 */
abstract class MvpDialogFragment : BaseDialogFragment(), MvpViewContract, AlertDialogFragment.Listener {

    abstract fun getDialogHolder(): MvpDialogScreen

    protected val currentPresenter: Presenter<MvpViewContract>
        get() = getDialogHolder().presenterProvider.value

    /**
     * Only the raw Presenter type is checked at runtime because the type argument is erased.
     */
    @Suppress("UNCHECKED_CAST")
    fun castPresenter(any: Any): Presenter<MvpViewContract> =
        (any as? Presenter<MvpViewContract>) ?: error("Wrong cast.")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentPresenter.attach(this)
    }

    override fun onDestroyView() {
        currentPresenter.detach()
        super.onDestroyView()
    }

    override fun showMessage(message: Message) = showMessage(message, -1)

    override fun showMessage(message: Message, callbackId: Int) = showMessage(message, callbackId, R.string.confirm)

    override fun showMessage(message: Message, callbackId: Int, buttonText: Int) {
        AlertDialogFragment.show(requireActivity(), message = message, targetFragment = this, callbackId = callbackId,
            buttonText = if (buttonText != -1) buttonText else R.string.confirm)
    }

    override fun showProgress(message: Int) = ProgressDialogFragment.show(requireActivity(), message)

    override fun hideProgress(isOffline: Boolean, animated: Boolean) {
        activity?.let { ProgressDialogFragment.dismissAll(it) }
    }

    open fun onUnhandledItem(requestCode: Int) {
        // Called for a positive dialog action the presenter did not handle.
    }

    @CallSuper
    override fun onPositive(callbackId: Int) {
        if (!currentPresenter.handleCallback(callbackId)) {
            onUnhandledItem(callbackId)
        }
    }
}
