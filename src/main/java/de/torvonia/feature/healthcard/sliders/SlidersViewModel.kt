package de.torvonia.feature.healthcard.sliders

import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.feature.healthcard.HealthCardViewModelState

/**
 * View model of the photo tips shown as slides before the photo step. It shares the request's
 * state, where the tips are marked as seen.
 */
internal class SlidersViewModel(
    private val viewModelState: HealthCardViewModelState,
) : BaseViewModel()
