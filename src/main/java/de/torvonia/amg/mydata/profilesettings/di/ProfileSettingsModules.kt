/*
 * Assembles the Koin modules for the profile settings feature into one array, ready to load into a
 * single container. The inline module registers the feature's use cases, its navigator and its
 * view model; the other entries are core, notification, repository, user-auth, second-factor and
 * library modules, with the array-returning ones spread in flat. Each get() is resolved by type
 * when an instance is first created, so every repository, dispatcher and navigator it asks for
 * must be defined in some module loaded alongside these.
 */
package de.torvonia.amg.mydata.profilesettings.di

import de.torvonia.amg.base.core.di.createCoreModule
import de.torvonia.amg.libraries.jalsaria.di.modules as jalsaRiaModules
import de.torvonia.amg.library.userauth.di.userAuthModule
import de.torvonia.amg.mydata.MyDataNavigator
import de.torvonia.amg.mydata.profilesettings.usecase.ChangeShippingTypeUseCase
import de.torvonia.amg.mydata.profilesettings.usecase.LoadProfileSettingsUseCase
import de.torvonia.amg.mydata.profilesettings.usecase.PushPermissionCheckUseCase
import de.torvonia.amg.mydata.profilesettings.usecase.UpdateNotificationsUseCase
import de.torvonia.amg.mydata.profilesettings.viewmodel.ProfileSettingsViewModel
import de.torvonia.amg.notification.di.notificationModules
import de.torvonia.amg.repositories.di.repositoryModules
import de.torvonia.amg.secondfactor.createSecondFactorAuthModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * DI modules for the profile settings feature.
 *
 * Returns the required Koin modules.
 */
fun modules(): Array<Module> = arrayOf(
    module {
        // A single is created lazily on first request and then shared for the container's
        // lifetime, so this use case must hold no per-screen state.
        single<LoadProfileSettingsUseCase> {
            LoadProfileSettingsUseCase(
                notificationRepository = get(),
                countryRepository = get(),
                shippingTypeRepository = get(),
                shippingTypeCustomizingRepository = get(),
                webLinkRepository = get(),
                dispatchers = get(),
            )
        }

        single<UpdateNotificationsUseCase> {
            UpdateNotificationsUseCase(
                notificationChangeRepository = get(),
                dispatchers = get(),
            )
        }

        single<ChangeShippingTypeUseCase> {
            ChangeShippingTypeUseCase(
                shippingTypeChangeRepository = get(),
                dispatchers = get(),
            )
        }

        single<PushPermissionCheckUseCase> {
            // These get() calls are positional, so each is resolved from the type of the
            // constructor parameter in that slot.
            PushPermissionCheckUseCase(get(), get())
        }

        // A viewModel definition yields one instance per ViewModel owner rather than a shared
        // singleton, so screen state does not leak between owners.
        viewModel<ProfileSettingsViewModel> {
            ProfileSettingsViewModel(
                sectionNavigator = get(),
                loadProfileSettingsUseCase = get(),
                updateNotifications = get(),
                changeShippingTypeUseCase = get(),
                getRuntimePushPermissionStateUseCase = get(),
                setPushPermissionRejectedUseCase = get(),
            )
        }

        single<MyDataNavigator> {
            MyDataNavigator(
                mainNavigator = get(),
                activeFeaturesRepository = get(),
            )
        }
    },
    createCoreModule(),
    *notificationModules(),
    *repositoryModules(),
    userAuthModule(),
    createSecondFactorAuthModule(),
    *jalsaRiaModules(),
)
