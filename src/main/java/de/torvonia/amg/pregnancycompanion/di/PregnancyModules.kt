/*
 * Collects every Koin module the app needs into one array. Shared core, library, repository,
 * user-auth and second-factor modules come first. A local module then binds the view model,
 * timeline reader, navigation handler, repository and use cases.
 */
package de.torvonia.amg.pregnancycompanion.di

import de.torvonia.amg.base.core.di.createCoreModule
import de.torvonia.amg.libraries.jalsaria.di.modules
import de.torvonia.amg.library.userauth.di.userAuthModule
import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import de.torvonia.amg.pregnancycompanion.usecases.BuildTimelineUseCase
import de.torvonia.amg.pregnancycompanion.usecases.GetContactNumberUseCase
import de.torvonia.amg.pregnancycompanion.usecases.GetCurrentWeekNumberUseCase
import de.torvonia.amg.pregnancycompanion.usecases.GetProtectionRangeUseCase
import de.torvonia.amg.pregnancycompanion.usecases.GetTimelineScannerDocumentCategoriesUseCase
import de.torvonia.amg.repositories.di.repositoryModules
import de.torvonia.amg.secondfactor.createSecondFactorAuthModule
import de.torvonia.common.ui.compose.navigation.NavigationHandler
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import timeline.TimelineRepository
import app.timeline.TimelineReader

fun getModules(): Array<Module> {
    return arrayOf(
        createCoreModule(),
        *modules(),
        *repositoryModules(),
        userAuthModule(),
        createSecondFactorAuthModule(),
        module {
            viewModelOf(::PregnancyCompanionViewModel)

            // The reader takes the definition qualified "common" plus the Android context, so Koin
            // must have been started with androidContext.
            single { TimelineReader(get(named("common")), androidContext()) }
            // As a factory, each injection gets a new NavigationHandler, unlike the shared
            // singletons below.
            factoryOf(::NavigationHandler)
            // singleOf fills constructor parameters from the graph and creates one shared instance
            // when first requested.
            singleOf(::TimelineRepository)
            singleOf(::GetContactNumberUseCase)
            singleOf(::BuildTimelineUseCase)
            singleOf(::GetProtectionRangeUseCase)
            singleOf(::GetCurrentWeekNumberUseCase)
            singleOf(::GetTimelineScannerDocumentCategoriesUseCase)
        }
    )
}
