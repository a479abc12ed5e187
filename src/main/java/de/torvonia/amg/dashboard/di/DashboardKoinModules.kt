/*
 * Gathers the Koin modules the dashboard starts with into one array: its own definitions plus
 * modules from the auth, notification, repository, core, environment, OData and second-factor
 * packages.
 */
package de.torvonia.amg.dashboard.di

import de.torvonia.amg.base.core.di.createCoreModule
import de.torvonia.amg.feature.environment.di.environmentModule
import de.torvonia.amg.library.userauth.di.userAuthModule
import de.torvonia.amg.notification.di.notificationModules
import de.torvonia.amg.odata.di.odataModule
import de.torvonia.amg.repositories.di.repositoryModules
import de.torvonia.amg.secondfactor.createSecondFactorAuthModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Functions that return arrays are spread with * so that the result is one flat array of modules,
 * not nested arrays.
 */
fun koinModules(): Array<Module> = arrayOf(
    module(moduleDeclaration = DashboardModuleDefinitions.defineModule),
    userAuthModule(),
    *notificationModules(),
    *repositoryModules(),
    createCoreModule(),
    *de.torvonia.amg.libraries.jalsaria.di.modules(),
    environmentModule(),
    odataModule(),
    createSecondFactorAuthModule(),
)
