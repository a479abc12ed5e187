/*
 * Declares the dashboard's Koin bindings: four singletons for tracking new features and launched
 * versions, and two view models created through the Android ViewModel owner. Singletons are built
 * lazily on first lookup, so CheckForNewFeatures can depend on
 * SetNewFeaturesShownForVersionUseCase even though that is declared after it.
 */
package de.torvonia.amg.dashboard.di

import app.config3.AppConfig
import de.torvonia.amg.dashboard.usecases.CheckForNewFeatures
import de.torvonia.amg.dashboard.usecases.NewFeaturesGate
import de.torvonia.amg.dashboard.usecases.SaveLastLaunchedVersion
import de.torvonia.amg.dashboard.usecases.SetNewFeaturesShownForVersionUseCase
import de.torvonia.amg.dashboard.viewmodel.DashboardViewModel
import de.torvonia.amg.dashboard.viewmodel.WelcomeDialogViewModel
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import app.preferences.AppPreferences

object DashboardModuleDefinitions {
    /**
     * The module is kept as a lambda with a Module receiver, so callers build it with
     * module(moduleDeclaration = ...), as koinModules does.
     */
    val defineModule: Module.() -> Unit = {
        single { NewFeaturesGate(get<AppPreferences>(), get<AppConfig>()) }

        single { CheckForNewFeatures(get<InsuranceBundleManager>(), get(), get(), get<AppPreferences>(), get<SetNewFeaturesShownForVersionUseCase>()) }

        single { SetNewFeaturesShownForVersionUseCase(get(), get<AppPreferences>()) }

        single { SaveLastLaunchedVersion(get<AppPreferences>()) }

        viewModel {
            // A bare get() takes its type from the constructor parameter; the explicit type
            // arguments only make that type visible.
            DashboardViewModel(get<InsuranceBundleManager>(), get<WelreniaRepository>(), get(), get(), get(), get())
        }

        viewModel {
            WelcomeDialogViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
    }
}
