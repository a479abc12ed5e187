/*
 * Builds a VIEW intent whose data is a deep-link URI assembled from a NavigationDestination's
 * string resources. createIntent resolves the scheme, domain, optional prefix and first action,
 * fills the domain's wildcard with the subdomain via applySubdomain (which logs any mismatch
 * first), then appends the query parameters; createDefaultIntent passes an empty subdomain.
 */
package de.torvonia.common.domain.navigation

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import timber.log.Timber

class ResourceIntentFactory(
    private val resources: Resources
) : DeepLinkIntentFactory {

    override fun createIntent(
        deepLink: NavigationDestination,
        subdomain: String,
        params: Map<String, String>
    ) = Intent().apply {
        val url = Uri.Builder()
            .scheme(resolveResourceString(deepLink.getScheme()))
            .authority(
                applySubdomain(
                    subdomain = subdomain,
                    domain = resolveResourceString(deepLink.getDomain()),
                )
            )
            .apply {
                // The prefix path comes first when present, then the action path is appended after
                // it.
                deepLink.getPrefix()?.let { appendEncodedPath(resolveResourceString(it)) }
                // Only the first action is used, and if the destination has no actions, no action
                // segment is added.
                deepLink.getActions().firstOrNull()?.let { appendEncodedPath(resolveResourceString(it)) }
                // Query values are encoded by the builder and keep the map's iteration order.
                params.entries.forEach { (key, value) -> appendQueryParameter(key, value) }
            }
            .build()
        this.data = url
        this.action = "android.intent.action.VIEW"
    }

    override fun createDefaultIntent(
        deepLink: NavigationDestination,
        params: Map<String, String>
    ) = createIntent(deepLink, DEFAULT_SUBDOMAIN, params)

    private fun warnOnSubdomainMismatch(subdomain: String, domain: String) {
        val domainWildcard = "*" in domain
        val subdomained = subdomain.isNotBlank()

        // This only logs; the no-wildcard, no-subdomain case stays silent.
        when {
            domainWildcard && subdomained -> Timber.tag(TAG).i(SUBDOMAIN_INSERTED_MESSAGE, subdomain, domain)
            domainWildcard && !subdomained -> Timber.tag(TAG).w(SUBDOMAIN_UNSPECIFIED_MESSAGE, domain)
            !domainWildcard && subdomained -> Timber.tag(TAG).w(SUBDOMAIN_UNEXPECTED_MESSAGE, subdomain, domain)
        }
    }

    private fun applySubdomain(subdomain: String, domain: String): String {
        warnOnSubdomainMismatch(subdomain, domain)
        val subdomainValue = when {
            subdomain.isNotBlank() -> "$subdomain."
            else -> ""
        }
        // Only a literal "*." is replaced, so "*.host.de" with subdomain "shop" gives
        // "shop.host.de", and a blank subdomain gives "host.de".
        return domain.replace("*.", subdomainValue)
    }

    /**
     * Strips leading '/' and '.', so "/mail/write" becomes "mail/write" before it is used as a
     * path or host.
     */
    private fun resolveResourceString(@StringRes value: Int): String =
        resources.getString(value).trimStart('/', '.')

    @VisibleForTesting
    companion object {

        const val TAG = "ResolveDeepLink"

        const val DEFAULT_SUBDOMAIN = ""

        const val SUBDOMAIN_INSERTED_MESSAGE = "Inserting subdomain %s into %s!"

        const val SUBDOMAIN_UNSPECIFIED_MESSAGE = "Unspecified subdomain for %s! Trimming wildcard..."
        const val SUBDOMAIN_UNEXPECTED_MESSAGE = "Subdomain specified (%s) but not expected (%s)!"
    }
}
