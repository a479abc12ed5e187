/*
 * Copies the modules from repositoryModules into a new array by spreading them.
 */
package app.di2

import de.torvonia.amg.repositories.di.repositoryModules

internal fun getRepositories() = arrayOf(*repositoryModules())
