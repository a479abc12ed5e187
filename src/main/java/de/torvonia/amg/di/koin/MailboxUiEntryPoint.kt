/*
 * Activity-scoped Hilt entry point that exposes the MailboxListener binding to code retrieving it
 * through an activity.
 */
package de.torvonia.amg.di.koin

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import de.torvonia.amg.mailboxui.MailboxListener

@InstallIn(dagger.hilt.android.components.ActivityComponent::class)
@EntryPoint
interface MailboxUiEntryPoint {
    val mailboxUi: MailboxListener
}
