package de.torvonia.amg.mailboxui.di

import de.torvonia.amg.mailbox.mailboxModules
import de.torvonia.amg.mailboxui.details.MessageDetailsViewModel
import de.torvonia.amg.mailboxui.main.viewmodel.MailboxViewModel
import de.torvonia.amg.repositories.selfservice.ExternalFormCustomizingRepository
import de.torvonia.amg.repositories.selfservice.ExternalFormRepository
import de.torvonia.amg.repositories.selfservice.MessageCategoryRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.core.qualifier.named

/**
 * Dependency injection module for the mailbox UI topic.
 *
 * This module provides the [MailboxViewModel] and [MessageDetailsViewModel].
 */
fun mailboxUiModules(): Array<Module> {
    // The UI module comes first and the data modules from mailboxModules are spread in after it,
    // so callers receive one flat array to load.
    return arrayOf(
        module {
            viewModel {
                MailboxViewModel(
                    environment = get(),
                    postboxRepository = get(),
                    notificationHandler = get(),
                    resourceProvider = get(),
                    mailboxService = get(),
                    bundleManager = get(),
                    attachmentsStore = get(),
                    externalFormCustomizingRepository = get(),
                )
            }
            // Koin resolves every get() only when the ViewModel is created; "filesDir" must match
            // a named qualifier registered elsewhere, and message must be resolvable then,
            // or creation throws.
            viewModel {
                MessageDetailsViewModel(
                    messageStore = get(),
                    externalFormRepository = get(),
                    postboxRepository = get(),
                    resourceProvider = get(),
                    filesDir = get(qualifier = named("filesDir")),
                    mailboxService = get(),
                    bundleManager = get(),
                    attachmentsStore = get(),
                    externalFormCustomizingRepository = get(),
                    message = get(),
                )
            }
            // single: both ViewModels receive the same repository instances.
            single { MessageCategoryRepository() }
            single { ExternalFormCustomizingRepository() }
            single { ExternalFormRepository() }
        },
        *mailboxModules(),
    )
}
