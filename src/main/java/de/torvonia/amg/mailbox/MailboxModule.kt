/*
 * Builds the mailbox feature's Koin module, in which each component is a lazily created singleton
 * and every get() is resolved by its parameter type from the container.
 */
package de.torvonia.amg.mailbox

import de.torvonia.amg.base.core.domain.UnreadCountProvider
import de.torvonia.amg.repositories.selfservice.PostboxRepository
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

fun mailboxModules(): Array<Module> = arrayOf(
    module {
        // The bind call also registers this instance as MessageRepository.AttachmentStore, so
        // lookups by either type return the same object.
        single {
            MessageAttachmentRepository(get(), get())
        }.bind(MessageRepository.AttachmentStore::class)

        single {
            MailboxRepository(get(), get())
        }.bind(MessageRepository.MessageStore::class)

        // If any of these eight dependencies is not registered, the lookup fails when this
        // singleton is first created.
        single {
            MailboxService(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }.bind(UnreadCountProvider::class)

        single {
            MessageRepository(get(), get())
        }

        single {
            PostboxRepository()
        }

        single {
            MessageDraftStore(get(), get())
        }

        // UnreadCountProvider lookups receive the existing MailboxService singleton, not a new
        // service.
        single<UnreadCountProvider> {
            get<MailboxService>()
        }
    }
)
