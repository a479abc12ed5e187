/*
 * Registers the environment classes as Koin singletons, each built by resolving its constructor
 * parameters from the graph. AppInfo gets its EndpointSelection from the binding made here.
 */
package de.torvonia.amg.feature.environment.di

import app.config3.AppConfig
import de.torvonia.amg.base.core.domain.WelreniaData
import de.torvonia.amg.feature.environment.AppEnvironment
import de.torvonia.amg.feature.environment.AppEnvironmentApi
import de.torvonia.amg.feature.environment.AppInfo
import de.torvonia.amg.feature.environment.selection.EndpointSelection
import de.torvonia.amg.feature.environment.selection.EndpointSelectionImpl
import de.torvonia.amg.feature.environment.selection.EnvironmentMigration
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

fun environmentModule() = module {
    singleOf(::EndpointSelectionImpl) bind EndpointSelection::class
    singleOf(::EnvironmentMigration)
    // One shared AppEnvironment instance is returned whether callers ask for AppEnvironmentApi or
    // AppConfig.
    singleOf(::AppEnvironment) binds arrayOf(
        AppEnvironmentApi::class,
        AppConfig::class
    )
    singleOf(::AppInfo) bind WelreniaData::class
}
