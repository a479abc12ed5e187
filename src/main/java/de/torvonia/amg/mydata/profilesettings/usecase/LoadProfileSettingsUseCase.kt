/*
 * Assembles the profile settings screen data from five repositories: web links, countries,
 * notifications, shipping type customizings and the current shipping type. invoke starts all five
 * loads concurrently on the IO dispatcher and waits for every result before buildProfileSettings
 * combines them. If any load fails, the exception cancels the other loads and propagates to the
 * caller.
 */
package de.torvonia.amg.mydata.profilesettings.usecase

import de.torvonia.amg.odatamodel.model.Country
import de.torvonia.amg.odatamodel.model.Notification
import de.torvonia.amg.odatamodel.model.communication.CommunicationType
import de.torvonia.amg.odatamodel.model.weblink.WebLinkCustomizing
import de.torvonia.amg.mydata.profilesettings.viewmodel.ProfileSettingsData
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.NotificationRepository
import de.torvonia.amg.repositories.selfservice.shippingtype.ShippingTypeCustomizingRepository
import de.torvonia.amg.repositories.selfservice.shippingtype.ShippingTypeRepository
import de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import shipping.ShippingType
import shipping.ShippingTypeCustomizing
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class LoadProfileSettingsUseCase(
    private val notificationRepository: NotificationRepository,
    private val countryRepository: CountryRepository,
    private val shippingTypeRepository: ShippingTypeRepository,
    private val shippingTypeCustomizingRepository: ShippingTypeCustomizingRepository,
    private val webLinkRepository: WebLinkRepository,
    private val dispatchers: DispatcherProvider,
) {
    suspend operator fun invoke(): ProfileSettingsData {
        return withContext(dispatchers.io) {
            val links = async { webLinkRepository.loadWebLinks().await() }
            // An empty country result becomes an empty list instead of an error, which only means
            // no phone prefix is found later.
            val countries = async { countryRepository.getCountries().toSingle(emptyList()).await() }
            val notifications = async { notificationRepository.fetchNotifications().await() }
            val customizing = async { shippingTypeCustomizingRepository.fetchShippingTypeCustomizings().await() }
            val shippingType = async { shippingTypeRepository.fetchShippingTypes().await() }

            // Awaiting here, after all five loads have started, lets them run in parallel rather
            // than one after another.
            buildProfileSettings(
                countries.await(),
                notifications.await(),
                links.await(),
                customizing.await(),
                shippingType.await()
            )
        }
    }

    private fun buildProfileSettings(
        countries: List<Country>,
        notifications: List<Notification>,
        links: List<WebLinkCustomizing>,
        shippingTypeCus: List<ShippingTypeCustomizing>,
        shippingType: ShippingType
    ): ProfileSettingsData {
        val emails = notifications.filter { it.communicationType is CommunicationType.Email }
        val mobiles = notifications.filter { it.communicationType is CommunicationType.Mobile }

        // A selected email wins; otherwise the first email is used; with no email notifications
        // the value is null. Example: emails [A unselected, B selected] gives B.
        val email = emails.firstOrNull { it.isSelected } ?: emails.firstOrNull()
        val phoneNumber = mobiles.firstOrNull { it.isSelected } ?: mobiles.firstOrNull()
        val push = notifications.find { it.communicationType is CommunicationType.Push }
        // With no mobile notification the area code compared here is null, so a match depends on a
        // country whose calling code is also null.
        val country = countries.find { it.countryCallingCode == phoneNumber?.countryAreaCode }
        val phoneNumberPrefix = country?.getCallingLabel()
        // Position of the current shipping type within the customizing list, or -1 when absent.
        // Example: customizing types [A, B] with current type B gives 1.
        val shippingTypeId = shippingTypeCus.indexOfFirst { it.type == shippingType.type }

        return ProfileSettingsData(
            email,
            phoneNumber,
            push,
            phoneNumberPrefix,
            links,
            shippingTypeCus,
            shippingTypeId
        )
    }
}
