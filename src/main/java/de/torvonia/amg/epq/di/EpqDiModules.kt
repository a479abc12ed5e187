/*
 * Builds this feature's Koin module list: every repository module spread in first, followed by a
 * module that registers EpqViewModel.
 */
package de.torvonia.amg.epq.di

import de.torvonia.amg.epq.viewmodel.EpqViewModel
import de.torvonia.amg.repositories.di.repositoryModules
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

fun epqModules() = arrayOf(
    // amg
    *repositoryModules(),
    // epq
    module { viewModelOf(::EpqViewModel) }
)
