/*
 * Abstract base that adds the activation flow manager and navigator as injected fields on top of
 * the network presenter.
 */
package de.torvonia.amg.activationflow.useractivation

import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.activationflow.ActivationFlowNavigator
import de.torvonia.amg.base.mvp.BaseNetworkPresenter
import de.torvonia.amg.base.mvp.MvpViewContract
import javax.inject.Inject

abstract class BaseUserActivationPresenter<V : MvpViewContract> : BaseNetworkPresenter<V>() {
    /**
     * Field-injected lateinit, so reading either property before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activationFlowManager: ActivationFlowManager

    @Inject
    lateinit var activationFlowNavigator: ActivationFlowNavigator
}
