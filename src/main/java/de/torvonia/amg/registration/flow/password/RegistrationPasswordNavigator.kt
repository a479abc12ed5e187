package de.torvonia.amg.registration.flow.password

import de.torvonia.amg.registration.model.RegistrationPasswordData

/**
 * Navigation out of the password step. Both targets receive the same collected registration data.
 */
interface RegistrationPasswordNavigator {

    /**
     * Navigates to the registration method screen.
     *
     * @param data the registration data
     */
    fun navigateToMethod(data: RegistrationPasswordData)

    /**
     * Navigates to the phone number input.
     *
     * @param data the registration data
     */
    fun navigateToPhone(data: RegistrationPasswordData)

}
