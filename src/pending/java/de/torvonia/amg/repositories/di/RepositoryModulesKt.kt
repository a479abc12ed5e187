package de.torvonia.amg.repositories.di

import de.torvonia.amg.odata.di.ODataModules
import de.torvonia.amg.odata.di.OdataSelfServiceModules
import de.torvonia.amg.odata.di.OdataSelfServiceWorkboxModules
import de.torvonia.amg.odata.di.SelfServiceModules
import org.koin.core.module.Module as KoinModule

fun repositoryModules(): Array<KoinModule> {
    // Spreads every group's modules into one flat array. RepositoriesModule is read again on each
    // call, so each call gets a new instance of it.
    return arrayOf(
        *ODataModules.koinModules,
        *OdataSelfServiceWorkboxModules.koinModules,
        *OdataSelfServiceModules.koinModules,
        *SelfServiceModules.koinModules,
        RepositoriesModule
    )
}
