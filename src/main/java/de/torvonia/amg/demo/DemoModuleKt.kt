/*
 * Koin module registering one singleton TouchInterceptor, an anonymous object that overrides none
 * of the interface's members.
 */
package de.torvonia.amg.demo

import de.torvonia.amg.base.core.domain.TouchInterceptor
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

fun demoModule(): Module {
    return module {
        single { object : TouchInterceptor {} } bind TouchInterceptor::class
    }
}
