package de.torvonia.feature.healthcard.di

import de.torvonia.feature.healthcard.HealthCardNavigator
import de.torvonia.feature.healthcard.HealthCardViewModel
import de.torvonia.feature.healthcard.HealthCardViewModelState
import de.torvonia.feature.healthcard.sliders.SlidersViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun healthCardModule() = module {
    viewModelOf(::HealthCardViewModel)

    viewModelOf(::SlidersViewModel)

    // A single instance outlives cleared view models, so entered data persists until the app
    // process ends. It starts empty: its constructor takes only defaults, which Koin's singleOf
    // would look up in the graph.
    single { HealthCardViewModelState() }

    singleOf(::HealthCardNavigator)
}
