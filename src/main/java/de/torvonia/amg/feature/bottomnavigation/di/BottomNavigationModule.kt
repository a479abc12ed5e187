package de.torvonia.amg.feature.bottomnavigation.di

import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.feature.bottomnavigation.viewmodel.BottomNavigationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Creates Koin module for bottom navigation dependencies.
 *
 * This module provides dependency injection configuration for the bottom navigation
 * feature using the Koin dependency injection framework.
 *
 * @return configured Koin module
 */
fun createModule(): Module =
    module {
        // The start tab is resolved by type, so a BottomMenu.NavigationItem must be resolvable in
        // the Koin scope when the ViewModel is created, or creation fails.
        viewModel {
            BottomNavigationViewModel(
                mailCount = get(),
                bundleManager = get(),
                initialItem = get<BottomMenu.NavigationItem>()
            )
        }
    }
