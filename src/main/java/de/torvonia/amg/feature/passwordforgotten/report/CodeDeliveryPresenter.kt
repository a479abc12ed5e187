package de.torvonia.amg.feature.passwordforgotten.report

import de.torvonia.amg.feature.passwordforgotten.PasswordForgottenPresenter
import javax.inject.Inject

class CodeDeliveryPresenter @Inject constructor() : PasswordForgottenPresenter<PasswordForgottenPresenter.PasswordForgottenView>() {

    /**
     * The view is closed only if one is attached. The flow returns to the main screen either way.
     */
    fun submit() {
        view?.closeScreen()

        navigator.returnToMain()
    }
}
