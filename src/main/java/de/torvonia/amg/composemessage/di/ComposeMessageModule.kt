/*
 * Registers the compose-message use cases as shared singletons and the view model for Koin,
 * building each one by resolving its constructor parameters from the Koin graph.
 */
package de.torvonia.amg.composemessage.di

import de.torvonia.amg.composemessage.usecases.AttachmentUseCase
import de.torvonia.amg.composemessage.usecases.DraftUseCase
import de.torvonia.amg.composemessage.usecases.SendMailUseCase
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/** Koin definitions for the compose-message feature. */
fun composeMessageModule() = module {
    singleOf(::AttachmentUseCase)
    singleOf(::DraftUseCase)
    singleOf(::SendMailUseCase)
    // Unlike the singletons above, viewModelOf ties each instance to its Android ViewModel owner.
    viewModelOf(::ComposeMessageViewModel)
}
