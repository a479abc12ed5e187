package de.torvonia.amg.base.mvp

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.fragment.app.DialogFragment
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.dialogs.AlertDialogFragment
import de.torvonia.amg.base.core.dialogs.ProgressDialogFragment
import de.torvonia.amg.R
import de.torvonia.common.core.android.Message

/**
 * An Activity that supports MVP architecture: the presenter of its screen is attached while the
 * activity lives.
 */
abstract class MvpActivity : BaseActivity(), MvpViewContract, AlertDialogFragment.Listener {

    /**
     * The screen with the presenter; by default the menu configuration, which the subclasses give
     * as an [MvpActivityScreen].
     */
    open fun getScreenHolder(): ActivityScreenHolder = getMenuConfig() as ActivityScreenHolder

    protected val currentPresenter: Presenter<MvpViewContract>
        get() = getScreenHolder().presenterProvider.value

    /**
     * Only the raw Presenter type is checked at runtime because the type argument is erased.
     */
    @Suppress("UNCHECKED_CAST")
    fun castPresenter(any: Any): Presenter<MvpViewContract> =
        (any as? Presenter<MvpViewContract>) ?: error("Wrong cast.")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentPresenter.attach(this)
    }

    override fun onDestroy() {
        currentPresenter.detach()
        super.onDestroy()
    }

    override fun showMessage(message: Message, callbackId: Int) = showMessage(message, callbackId, R.string.confirm)

    override fun showMessage(message: Message, callbackId: Int, buttonText: Int) {
        AlertDialogFragment.show(this, message = message, callbackId = callbackId,
            buttonText = if (buttonText != -1) buttonText else R.string.confirm)
    }

    override fun showProgress(message: Int) = ProgressDialogFragment.show(this, message)

    override fun hideProgress(isOffline: Boolean, animated: Boolean) = ProgressDialogFragment.dismissAll(this)

    override fun dismissAlerts() =
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }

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
