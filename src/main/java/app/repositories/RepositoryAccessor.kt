/*
 * Copies the repository Koin modules into a new array.
 */
package app.repositories

import de.torvonia.amg.repositories.di.repositoryModules
import org.koin.core.module.Module

fun getRepositories(): Array<Module> {
    return arrayOf(*repositoryModules())
}
