/*
 * Registers the feedback view models with Koin as factories, so each injection builds a new
 * instance; FeedbackViewModel's four constructor arguments are resolved from the graph by type.
 */
package de.torvonia.amg.feedback.di

import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.repositories.shared.FeedbackRepository
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.amg.feedback.FeedbackViewModel
import de.torvonia.amg.feedback.dialog.FeedbackDialogViewModel
import org.koin.dsl.module

fun feedbackModule() = module {
    factory { FeedbackViewModel(get<FeedbackRepository>(), get<LoadingNavigator>(), get<Boolean>(), get<ModuleDescriptor>()) }
    factory { FeedbackDialogViewModel() }
}
