/*
 * Koin module that registers both maintenance services as singletons and also binds the timer
 * handler as a UserInteractionListener.
 */
package de.torvonia.amg.maintenance

import de.torvonia.amg.base.core.domain.UserInteractionListener
import org.koin.dsl.bind
import org.koin.dsl.module

fun createModule() = module {
    single { MaintenanceWindowService(get(), get(), get()) }
    single { MaintenanceTimerHandler(get(), get(), get(), get()) } bind UserInteractionListener::class
}
