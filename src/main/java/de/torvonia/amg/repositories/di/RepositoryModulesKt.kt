/*
 * Gathers every Koin module the repositories need into one array, so they can be loaded together.
 */
package de.torvonia.amg.repositories.di

import de.torvonia.amg.odata.di.getModules
import de.torvonia.amg.odata.di.managementModules
import de.torvonia.amg.odata.di.odataModules
import de.torvonia.amg.odata.di.selfServiceModules
import org.koin.core.module.Module as KoinModule

fun repositoryModules(): Array<KoinModule> {
    // Spreading flattens each helper's array into one list, so get() calls in RepositoriesModule
    // can resolve against the other modules' definitions.
    return arrayOf(
        *odataModules(),
        *managementModules(),
        *getModules(),
        *selfServiceModules(),
        RepositoriesModule
    )
}
