/*
 * Declares the deep-link destinations for ProjectCodeOne, each object binding an
 * AppNavigationTarget class to string resource ids for scheme, domain, optional prefix and one or
 * more actions. Scheme and domain fall back to the constructor defaults unless overridden.
 * MailboxDestination keeps the default domain and adds a prefix, while the other three share the
 * amg_and_ogs domain without a prefix.
 */
package de.torvonia.common.domain.navigation

import androidx.annotation.StringRes
import de.torvonia.common.core.ProjectCode
import kotlin.reflect.KClass

sealed class AmgNavigationDestination(
    amgDestination: KClass<out AppNavigationTarget>,
    @StringRes scheme: Int = NavigationLinks.DeepLinkResourceIds.acl_nav_deep_link_scheme,
    @StringRes domain: Int = NavigationLinks.DeepLinkResourceIds.acl_nav_amg_deep_link_domain,
    @StringRes prefix: Int? = null,
    @StringRes actions: List<Int>
) : NavigationDestination(
    project = ProjectCode.ProjectCodeOne,
    destination = amgDestination,
    scheme = scheme,
    domain = domain,
    prefix = prefix,
    actions = actions
) {
    object MailboxDestination : AmgNavigationDestination(
        amgDestination = AppNavigationTarget.Start::class,
        prefix = NavigationLinks.DeepLinkResourceIds.acl_nav_amg_deep_link_prefix,
        actions = listOf(
            NavigationLinks.DeepLinkResourceIds.acl_nav_amg_deep_link_mailbox,
        )
    )

    object CategoryDestination : AmgNavigationDestination(
        amgDestination = AppNavigationTarget.MailboxWriteMail::class,
        domain = NavigationLinks.DeepLinkResourceIds.acl_nav_amg_and_ogs_deep_link_domain,
        actions = listOf(
            NavigationLinks.DeepLinkResourceIds.acl_nav_amg_and_ogs_deep_link_mailbox_write_mail
        )
    ) {
        /**
         * Parameter name kept with this destination; its target MailboxWriteMail needs a
         * categoryId.
         */
        const val categoryParam = "category"
    }

    object PersonalDataDestination : AmgNavigationDestination(
        amgDestination = AppNavigationTarget.PersonalData::class,
        domain = NavigationLinks.DeepLinkResourceIds.acl_nav_amg_and_ogs_deep_link_domain,
        actions = listOf(
            NavigationLinks.DeepLinkResourceIds.acl_nav_amg_and_ogs_deep_link_personal_data
        )
    )

    /**
     * Three action resources lead to the same target, so any of them opens registration
     * confirmation.
     */
    object RegistrationConfirmationDestination : AmgNavigationDestination(
        amgDestination = AppNavigationTarget.RegistrationConfirmation::class,
        domain = NavigationLinks.DeepLinkResourceIds.acl_nav_amg_and_ogs_deep_link_domain,
        actions = listOf(
            NavigationLinks.DeepLinkResourceIds.acl_nav_amg_and_ogs_deep_link_registration_confirmation_1,
            NavigationLinks.DeepLinkResourceIds.acl_nav_amg_and_ogs_deep_link_registration_confirmation_2,
            NavigationLinks.DeepLinkResourceIds.acl_nav_amg_and_ogs_deep_link_registration_confirmation_3
        )
    ) {
        /**
         * Parameter name kept with this destination; RegistrationConfirmation needs a code.
         */
        const val codeParam = "code"
    }

}
