package de.torvonia.common.domain.navigation

import android.content.Intent
import android.content.res.Resources

/**
 * Builds VIEW intents from NavigationDestination resource IDs. They are the reverse of
 * DeepLinkResolver, which matches the same prefix and action strings.
 */
interface DeepLinkIntentFactory {

    /**
     * Creates an [Intent] for the given [deepLink].
     *
     * @param deepLink An [NavigationDestination] object defining the deep link to be used.
     * @param subdomain A String that represents the subdomain.
     * @param params A Map of query parameters for the Uri's query string.
     * @return An [Intent] object configured with the full deep link Uri.
     */
    fun createIntent(
        deepLink: NavigationDestination,
        subdomain: String,
        params: Map<String, String> = emptyMap()
    ): Intent

    /**
     * Creates an [Intent] for the given [deepLink], using no subdomain.
     *
     * @param deepLink An [NavigationDestination] object defining the deep link to be used.
     * @param params A Map of query parameters for the Uri's query string.
     * @return An [Intent] object configured with the full deep link Uri.
     */
    fun createDefaultIntent(
        deepLink: NavigationDestination,
        params: Map<String, String> = emptyMap()
    ): Intent

    /**
     * The Resources object resolves the string resource IDs for scheme, domain, prefix and actions
     * when the intent is built.
     */
    companion object {

        /**
         * Creates a [DeepLinkIntentFactory] based on an Android [Resources] object.
         */
        fun createFactory(resources: Resources): DeepLinkIntentFactory =
            ResourceIntentFactory(resources = resources)
    }
}
