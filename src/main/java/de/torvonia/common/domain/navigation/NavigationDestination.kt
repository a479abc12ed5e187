/*
 * Base for deep-link destinations, holding the project, target class and the string resource ids
 * that make up the link.
 */
package de.torvonia.common.domain.navigation

import androidx.annotation.StringRes
import de.torvonia.common.core.ProjectCode
import kotlin.reflect.KClass

sealed class NavigationDestination(
    private val project: ProjectCode,
    private val destination: KClass<out Destination>,
    @StringRes private val scheme: Int,
    @StringRes private val domain: Int,
    @StringRes private val prefix: Int?,
    @StringRes private val actions: List<Int>,
) {
    fun getActions(): List<Int> = actions

    fun getDestination() = destination

    fun getDomain() = domain

    fun getPrefix() = prefix

    fun getProject() = project

    fun getScheme() = scheme

    companion object {
        /**
         * The list is written out by hand, so a new destination object is missing here until it is
         * added.
         */
        fun getAllDestinations(): List<NavigationDestination> {
            return listOf(
                AmgNavigationDestination.MailboxDestination,
                AmgNavigationDestination.CategoryDestination,
                AmgNavigationDestination.PersonalDataDestination,
                AmgNavigationDestination.RegistrationConfirmationDestination
            )
        }
    }

}
