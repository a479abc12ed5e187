/*
 * Hilt entry point on the application-wide singleton component. It lets code outside Hilt
 * injection pull core services such as schedulers, dispatchers, navigation, the scanner repository
 * and bundle managers. Hilt resolves each property by its declared type alone.
 */
package de.torvonia.amg.di.koin

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.PushNotificationDialogHandler
import de.torvonia.amg.domain.BundleUpdateCoordinator
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.amg.feature.environment.EndpointProvider
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.domain.navigation.NavigationHandler
import app.consent.ConsentPreferences

@InstallIn(dagger.hilt.components.SingletonComponent::class)
@EntryPoint
interface CoreEntryPoint {
    val rxSchedulers: SchedulerProvider
    val coroutineDispatchers: DispatcherProvider
    val androidLifecycle: ResourceProvider
    val scannerRepository: ScannerRepository
    val mailboxDomain: BundleUpdateCoordinator
    val appDomain: PushNotificationDialogHandler
    val navigationController: NavigationHandler
    val environmentRepository: EndpointProvider
    /**
     * Returns the ConsentPreferences binding; the property name has no effect on which object Hilt
     * supplies.
     */
    val analyticsTracker: ConsentPreferences

    val domainPreferences: Navigator

    val bundleCustomizer: InsuranceBundleManager
}
