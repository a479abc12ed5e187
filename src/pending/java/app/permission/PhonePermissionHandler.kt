package app.permission

import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.phonepermission.PhonePermissionHandler as PhonePermissionCallback

/**
 * On success the activation flow continues with initSelrira. Any permission error is passed on as
 * fatal.
 */
internal class PhonePermissionHandler(private val activationFlowManager: ActivationFlowManager) :
    PhonePermissionCallback {

    override fun onDone() {
        activationFlowManager.initSelrira()
    }

    override fun onError(throwable: Throwable) {
        activationFlowManager.onFatalError(throwable)
    }
}
