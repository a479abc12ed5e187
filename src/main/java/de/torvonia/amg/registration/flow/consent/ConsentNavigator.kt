package de.torvonia.amg.registration.flow.consent

/**
 * Consent navigation. Currently just allows opening the URL.
 */
interface ConsentNavigator {

    /**
     * Open the URL.
     */
    fun openUrl(url: String)
}
