/*
 * Turns the user's choice of registration method into navigation. Each select call copies the
 * injected registration data with a delivery type set, leaving the original unchanged, and
 * dispatches the copy to the listener.
 */
package de.torvonia.amg.registration.flow.method

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.odatamodel.model.MailDeliveryType
import de.torvonia.amg.registration.model.RegistrationPasswordData
import de.torvonia.common.core.android.mvvm.ViewBroadcaster

/**
 * The data is passed in through the assisted factory rather than from the Hilt graph, so each view
 * model works on the data given by its screen.
 */
class RegistrationMethodViewModel @AssistedInject constructor(
    @Assisted private val data: RegistrationPasswordData
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(data: RegistrationPasswordData): RegistrationMethodViewModel
    }

    interface RegistrationMethodListener {
        fun onDataSelected(data: RegistrationPasswordData)
    }

    val events = ViewBroadcaster<RegistrationMethodListener>()

    /**
     * Made public so the fragment's back confirmation dialog can end the session by logging out.
     */
    public override fun navigateBack() {
        domainService.logout()
        hideLoading()
    }

    fun selectWebIdMethod() {
        events.dispatch {
            onDataSelected(data.copy(registrationMethod = MailDeliveryType.WEBID))
        }
    }

    fun selectBriefMethod() {
        events.dispatch {
            onDataSelected(data.copy(registrationMethod = MailDeliveryType.BRIEF))
        }
    }
}
