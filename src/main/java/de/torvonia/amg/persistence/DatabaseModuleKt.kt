/*
 * Koin module that registers one shared DatabaseProvider. Because it is a getter, each read builds
 * a new module array.
 */
package de.torvonia.amg.persistence

import org.koin.dsl.module

val databaseModules
    get() = arrayOf(module {
        single { DatabaseProvider() }
    })
