package de.torvonia.amg.libraries.jalsaria.di

import de.torvonia.amg.base.core.di.createCoreModule
import de.torvonia.amg.feature.environment.di.environmentModule
import org.koin.core.module.Module
import org.koin.dsl.module

fun modules(): Array<Module> =
    arrayOf(
        module {
            // defineModule is a member extension, so it can only be called inside the
            // JalsaRiaModule scope.
            with(JalsaRiaModule) {
                defineModule()
            }
        },
        createCoreModule(),
        environmentModule(),
    )
