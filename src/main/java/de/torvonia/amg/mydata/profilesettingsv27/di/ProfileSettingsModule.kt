/*
 * Builds the list of Koin modules the profile settings screen needs. A local module declares the
 * view model and navigator, and the shared core, notification, repository, user-auth and
 * second-factor modules follow it. Each get() is resolved by type from this combined set.
 */
package de.torvonia.amg.mydata.profilesettingsv27.di

import de.torvonia.amg.base.core.di.createCoreModule
import de.torvonia.amg.library.userauth.di.userAuthModule
import de.torvonia.amg.libraries.jalsaria.di.modules
import de.torvonia.amg.mydata.MyDataNavigator
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ProfileSettingsViewModel
import de.torvonia.amg.notification.di.notificationModules
import de.torvonia.amg.repositories.di.repositoryModules
import de.torvonia.amg.secondfactor.createSecondFactorAuthModule
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun getModules(): Array<Module> =
    arrayOf(
        module {
            // A new view model is built per request, and each of its six constructor arguments is
            // resolved by type.
            viewModel {
                ProfileSettingsViewModel(
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                    get(),
                )
            }
            // Single, so one MyDataNavigator is shared by everything in this Koin context.
            single {
                MyDataNavigator(
                    get(),
                    get(),
                )
            }
        },
        createCoreModule(),
        // Notifications
        *notificationModules(),
        // Repositories
        *repositoryModules(),
        // User Auth
        userAuthModule(),
        // Second Factor Auth
        createSecondFactorAuthModule(),
        *modules(),
    )
