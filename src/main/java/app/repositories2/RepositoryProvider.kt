/*
 * Returns a shallow copy of the Koin module array from repositoryModules, as a new array.
 */
package app.repositories2

import de.torvonia.amg.repositories.di.repositoryModules
import org.koin.core.module.Module as KoinModule

fun copyRepositories(): Array<KoinModule> {
    val encryptedRepoModules = repositoryModules()
    return encryptedRepoModules.copyOf()
}
