/*
 * Presenter for the error screen: unlockUser logs out through the navigator and then finishes the
 * flow with the UNLOCK target, and resendCode sets the session loading flag.
 */
package de.torvonia.amg.activationflow.useractivation

import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.base.mvp.MvpViewContract
import javax.inject.Inject

class UserActivationPresenter
    @Inject
    constructor() : BaseUserActivationPresenter<MvpViewContract>() {
        fun resendCode() {
            sessionRepository.setLoading(true)
        }

        fun unlockUser() {
            activationFlowNavigator.logout()
            activationFlowManager.finishFlow(ActivationFlowManager.NavigationTarget.UNLOCK)
        }
    }
