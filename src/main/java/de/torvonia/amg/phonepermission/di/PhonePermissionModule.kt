/*
 * Registers the view model with Koin, which supplies its LoadingNavigator through get().
 */
package de.torvonia.amg.phonepermission.di

import de.torvonia.amg.phonepermission.PhonePermissionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun createModules() = arrayOf(
    module {
        viewModel { PhonePermissionViewModel(get()) }
    }
)
