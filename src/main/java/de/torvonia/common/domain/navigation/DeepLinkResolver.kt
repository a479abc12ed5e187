package de.torvonia.common.domain.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.VisibleForTesting
import de.torvonia.common.core.ProjectCode
import timber.log.Timber
import kotlin.reflect.KClass

/**
 * Resolves a deep link [Intent] and navigates accordingly.
 *
 * @property context The [Context] used for resolving string resources.
 * @property project The app's given [ProjectCode].
 * @property navigator A [NavigationHandler] that will perform the app navigation.
 */
class DeepLinkResolver(
    private val context: Context,
    private val project: ProjectCode,
    private val navigator: NavigationHandler
) {

    /**
     * Handles the deep link defined in [intent] if it represents a known link.
     *
     * This process involves a few steps:
     * - Attempt to find a corresponding [Destination] class; when null, the link is unhandled.
     * - Attempt to find a corresponding [Destination]; when null, the link is unhandled.
     * - Navigate to the resolved [Destination], if any.
     *
     * When the deep link is unhandled, false is returned. Otherwise, the result of the
     * navigation is returned.
     */
    fun handleDeepLink(intent: Intent): Boolean {

        // An intent without data is unhandled; no destination lookup is attempted.
        val deepLinkUri = intent.data ?: return false
        val deepLinkClass = findDestinationClass(deepLinkUri)
        // Parameters are parsed even when no class matched; a null class falls to the else branch
        // and yields null.
        val deepLinkParams = parseQueryParams(deepLinkUri)
        val destination = resolveDestination(
            destination = deepLinkClass,
            deepLinkParamAndValueMap = deepLinkParams
        )

        // A null destination covers both an unknown path and a missing required parameter such as
        // 'code'.
        return if (destination == null) {
            Timber.w("Deep-link: ${deepLinkUri.path} not in the list: ${NavigationDestination.getAllDestinations()}")
            false
        } else {
            navigator.navigateTo(destination = destination, deepLinkUri = deepLinkUri)
        }
    }

    /**
     * Resolves the given [destination] to a [Destination] object, if possible.
     */
    @VisibleForTesting
    fun resolveDestination(
        destination: KClass<out Destination>?,
        deepLinkParamAndValueMap: Map<String, String>?
    ): Destination? {
        // Matching is by KClass equality, so object destinations return their shared instance
        // instead of a new one.
        return when (destination) {
            // AKA, the class of `AppNavigationTarget.Start`.
            AppNavigationTarget.Start::class -> AppNavigationTarget.Start
            // A missing "category" parameter becomes an empty name rather than leaving the link
            // unhandled.
            AppNavigationTarget.MailboxWriteMail::class -> AppNavigationTarget.MailboxWriteMail(
                categoryId = deepLinkParamAndValueMap?.get("category").orEmpty()
            )

            // AKA, the class of `AppNavigationTarget.PersonalData`.
            AppNavigationTarget.PersonalData::class -> AppNavigationTarget.PersonalData
            // The 'code' parameter is required; without it the result is null and the link counts
            // as unhandled.
            AppNavigationTarget.RegistrationConfirmation::class ->
                if (deepLinkParamAndValueMap != null) {
                    deepLinkParamAndValueMap["code"]?.let { value ->
                        AppNavigationTarget.RegistrationConfirmation(code = value)
                    }
                } else {
                    null
                }.also { resolved ->
                    if (resolved == null) {
                        Timber.w("Deep-link: Param 'code' for AmgDestination.RegistrationConfirm not specified.")
                    }
                }
            else -> null
        }
    }

    /**
     * Resolves the given [uri] into a [Destination] class reference.
     */
    @VisibleForTesting
    fun findDestinationClass(uri: Uri): KClass<out Destination>? =
        NavigationDestination.getAllDestinations()
            .asSequence()
            .filter { this.project == it.getProject() }
            .filter { handle ->
                val prefix = handle.getPrefix()?.let(context::getString).orEmpty()
                // Only the last segment of the action string is used, e.g. "links/confirm" gives
                // "confirm", so the path must start with "<prefix>/confirm". This is a prefix
                // test, and the first match in all() order wins.
                handle.getActions().any { action ->
                    val actionPath = context.getString(action).substringAfterLast("/")
                    // A URI without a path never matches.
                    uri.path?.startsWith("$prefix/$actionPath") ?: false
                }
            }
            .map { it.getDestination() }
            .firstOrNull()

    /**
     * Parses query parameters from the URI.
     */
    @VisibleForTesting
    fun parseQueryParams(uri: Uri): Map<String, String> =
        uri.queryParameterNames?.associateWith { uri.getQueryParameter(it).orEmpty() } ?: emptyMap()
}
