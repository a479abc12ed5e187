package activationpermission

import de.torvonia.amg.activationflow.ActivationFlowManager
import de.torvonia.amg.phonepermission.PhonePermissionHandler
import timber.log.Timber

/**
 * The phone permission screen inside the activation flow: once the screen is done the flow moves
 * on past its permission step; a failure is logged and the flow moves on as well, since the
 * activation itself does not need the permission.
 */
class ActivationFlowPhonePermissionHandler(
    private val activationFlowManager: ActivationFlowManager,
) : PhonePermissionHandler {

    override fun onDone() {
        activationFlowManager.advanceStep()
    }

    override fun onError(throwable: Throwable) {
        Timber.e(throwable, "Phone permission request failed")
        activationFlowManager.advanceStep()
    }
}
