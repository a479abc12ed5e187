package de.torvonia.amg.odata.di

import de.torvonia.amg.feature.environment.di.environmentModule
import org.koin.dsl.module

/** Funktionsmodul für das ODATA-Feature. */
private fun createOdataModule() = module {
    // Every self-service binding goes into this one module. ODataModuleDefinitions shows how the
    // bindings depend on each other.
    ODataModuleDefinitions.configure(this)
}

/**
 * Liefert alle Module, die für das ODATA-Feature benötigt werden.
 */
fun getModules() =
    arrayOf(odataModule(), environmentModule(), createOdataModule())
