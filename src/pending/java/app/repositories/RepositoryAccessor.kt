package app.repositories

import de.torvonia.amg.repositories.di.repositoryModules
import vk.c_2

/**
 * The spread builds a new array, so changes to it never reach the array from repositoryModules().
 */
fun getRepositories(): Array<c_2> {
    return arrayOf(*repositoryModules())
}
