/*
 * Picks a phone number from the insurance config's fallback entry, or a built-in default, and
 * hands it to a view. presentContactNumber sends two actions in order through the actions
 * broadcaster, and ContactNotEnabledView receivers handle them.
 */
package de.torvonia.amg.contact.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.common.core.android.mvvm.ViewBroadcaster
import javax.inject.Inject

@HiltViewModel
class ContactNotEnabledViewModel @Inject constructor(
    private val bundleManager: InsuranceBundleManager
) : BaseViewModel() {

    companion object {
        /**
         * Used when getInsuranceConfig returns null, or when its fallback number is null or blank.
         */
        const val DEFAULT_PHONE_NUMBER = "0800 5550123"
    }

    /* ********************************
     Public state members
     ******************************** */

    val actions = ViewBroadcaster<ContactNotEnabledView>()

    /* ********************************
     Public methods
     ******************************** */

    fun presentContactNumber() {
        // A missing or blank configured number falls back to the default one
        val phoneNumber = bundleManager.getInsuranceConfig()?.contactFallbackNumber
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_PHONE_NUMBER
        actions.dispatch { showPhoneNumber(phoneNumber) }
        // Dispatched after showPhoneNumber, so a view that handles actions in order gets the
        // number before it is told to close.
        actions.dispatch { close() }
    }

    /* ********************************
     Navigation
     ******************************** */

    interface ContactNotEnabledView {
        fun showPhoneNumber(phoneNumber: String)
        fun close()
    }
}
