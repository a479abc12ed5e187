/*
 * Registers a Koin view model factory for AuthenticationErrorViewModel that takes the mode from
 * caller-supplied parameters and resolves the bundle manager from the container.
 */
package de.torvonia.amg.login.di

import de.torvonia.amg.login.authenticationerror.AuthenticationErrorViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

fun loginModule() = module {
    viewModel { parameters ->
        AuthenticationErrorViewModel(
            mode = parameters.get(),
            bundleManager = get()
        )
    }
}
