/*
 * Defines the three mailbox tabs, each tied to the string resource used as its title.
 */
package de.torvonia.amg.mailboxui.main

import androidx.annotation.StringRes
import de.torvonia.amg.mailboxui.R

enum class MailboxTab(@StringRes val title: Int) {
    INBOX(R.string.mailbox_tab_inbox),
    SENT(R.string.mailbox_tab_sent),
    ARCHIVED(R.string.mailbox_tab_archived);
}
