/*
 * Routes MailboxListener callbacks for one MailboxActivity: refresh and delete start
 * ComposeMessageActivity, for a new message or a reply to the given message. Opening a message
 * swaps a details fragment into the activity's fragment container and records the swap on the back
 * stack.
 */
package de.torvonia.amg.navigator

import de.torvonia.amg.R
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.composemessage.ComposeMessageActivity
import de.torvonia.amg.mailboxui.MailboxActivity
import de.torvonia.amg.mailboxui.MailboxListener
import de.torvonia.amg.mailboxui.details.MessageDetailsFragment
import de.torvonia.amg.odatamodel.model.MailboxMessage

class MailboxNavigator(private val mailboxActivity: MailboxActivity) : MailboxListener {
    override fun onRefreshRequested() {
        // Starts a new compose screen with both flags false.
        ComposeMessageActivity.launch(mailboxActivity, false, false)
    }

    override fun onMessageOpened(message: MailboxMessage) {
        val fragmentManager = mailboxActivity.supportFragmentManager
        // allowStateLoss lets the commit go through after state is saved, at the cost of losing
        // the transaction if the activity is restored.
        fragmentManager.commitTransaction(allowStateLoss = true) {
            withSlideAnimation()
            add(R.id.fragment_container, MessageDetailsFragment.newInstance(message))
            addToBackStack(null)
            // Looked up before commit, so this finds the fragment currently shown, not the new
            // details; the removal is on the back stack, so back brings it back.
            fragmentManager.findFragmentById(R.id.fragment_container)?.let(::remove)
        }
    }

    override fun onMessageDeleted(message: MailboxMessage) {
        // Opens a reply to the given message rather than deleting anything here.
        ComposeMessageActivity.launchReply(mailboxActivity, message)
    }
}
