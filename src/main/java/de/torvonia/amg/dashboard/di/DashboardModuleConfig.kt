/*
 * Registers the dashboard's use cases, a notification channel manager and two view models in a
 * Koin module. Koin resolves each get() by the constructor parameter's type only when an instance
 * is first requested, so declaration order here does not matter. Every parameter type must still
 * be declared in some loaded module, or creation fails at runtime. Singles are shared by all
 * consumers.
 */
package de.torvonia.amg.dashboard.di

import de.torvonia.amg.dashboard.usecases.CheckForNewFeatures
import de.torvonia.amg.dashboard.usecases.NewFeaturesGate
import de.torvonia.amg.dashboard.usecases.SaveLastLaunchedVersion
import de.torvonia.amg.dashboard.usecases.SetNewFeaturesShownForVersionUseCase
import de.torvonia.amg.dashboard.viewmodel.DashboardViewModel
import de.torvonia.amg.dashboard.viewmodel.WelcomeDialogViewModel
import de.torvonia.amg.notification.NotificationChannelManager
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object DashboardModuleConfig {
    fun configure(module: Module) {
        module.single { NewFeaturesGate(get(), get()) }
        module.single {
            CheckForNewFeatures(
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
        module.single {
            SetNewFeaturesShownForVersionUseCase(get(), get())
        }
        module.single { SaveLastLaunchedVersion(get()) }

        module.single { NotificationChannelManager(get(), get()) }

        // viewModel ties each instance to the requesting ViewModelStoreOwner, so each screen gets
        // its own view model while the singles above are shared.
        module.viewModel {
            DashboardViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
        module.viewModel {
            WelcomeDialogViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
}
