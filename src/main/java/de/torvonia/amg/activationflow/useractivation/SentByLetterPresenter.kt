/*
 * Presenter for the letter screen: continueToNextStep passes control to the navigator's user
 * activation route, and resendCode sets the session loading flag.
 */
package de.torvonia.amg.activationflow.useractivation

import de.torvonia.amg.activationflow.ActivationFlowNavigator
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import javax.inject.Inject

class SentByLetterPresenter
    /**
     * Extends the network base directly, so the navigator arrives through the constructor, not
     * through the activation base's injected field.
     */
    @Inject
    constructor(
        private val activationFlowNavigator: ActivationFlowNavigator,
    ) : BaseNetworkPresenter<SentByLetterPresenter.SentByLetterView>() {
        // Only sets the session loading flag; nothing else happens here.
        fun resendCode() {
            sessionRepository.setLoading(true)
        }

        fun continueToNextStep() {
            activationFlowNavigator.navigateToUserActivation()
        }

        interface SentByLetterView : MvpViewContract
    }
