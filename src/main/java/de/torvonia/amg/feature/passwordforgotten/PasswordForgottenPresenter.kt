/*
 * Base presenter that defines the view contract and holds an injected navigator for leaving the
 * flow.
 */
package de.torvonia.amg.feature.passwordforgotten

import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import javax.inject.Inject

abstract class PasswordForgottenPresenter<V : PasswordForgottenPresenter.PasswordForgottenView> : BaseNetworkPresenter<V>() {

    interface PasswordForgottenView : MvpViewContract {
        fun closeScreen()
        fun setSubmitEnabled(enabled: Boolean)
    }

    @Inject
    lateinit var navigator: PasswordForgottenNavigator

    /**
     * Navigates back to main first, then closes the view only if one is attached.
     */
    fun finishScreen() {
        navigator.returnToMain()
        view?.closeScreen()
    }
}
