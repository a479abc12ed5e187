package de.torvonia.amg.mydata

import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.amg.base.mvp.MvpViewContract

/**
 * Base presenter for screens whose view can show a close confirmation.
 */
abstract class CloseConfirmPresenter<V : CloseConfirmPresenter.CloseConfirmView> : MyDataBasePresenter<V>() {

    interface CloseConfirmView : MvpViewContract, FragmentEventListener {
        fun showCloseConfirmation(confirmed: Boolean)
        fun setConfirmEnabled(enabled: Boolean)
    }

    /**
     * Passes [confirmed] on to the view's close confirmation.
     */
    fun onCloseConfirmedAction(confirmed: Boolean = true) {
        // Does nothing while no view is attached; confirmed is true unless a caller passes false.
        view?.showCloseConfirmation(confirmed)
    }

    /** Hook for subclasses; does nothing by default. */
    open fun onBeforeClose() {}
}
