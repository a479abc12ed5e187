/*
 * Connects the platform's contextual action bar to the mailbox view model. On creation it inflates
 * the action-mode menu. On each prepare it sets which items are visible from the current selection
 * and publishes the visible ones as accessibility actions. A click hands the selection to the view
 * model or the fragment and then finishes the mode, after which onDestroyActionMode clears both
 * the selection and those accessibility actions.
 */
package de.torvonia.amg.mailboxui.main

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.compose.ui.semantics.CustomAccessibilityAction
import de.torvonia.amg.base.core.extensions.items
import de.torvonia.amg.mailboxui.R
import de.torvonia.amg.mailboxui.main.viewmodel.MailboxViewModel

/**
 * Implementation of the action mode callback interface to handle events
 *
 * [fragment] the current mailbox list fragment
 * [viewModel] the current mailbox view model
 */
internal class MailboxActionModeCallback(
    val fragment: MailboxMainFragment,
    val viewModel: MailboxViewModel
) : ActionMode.Callback {

    /**
     * Set when the action mode is created, so it refers to the menu inflated there.
     */
    private var menu: Menu? = null

    private fun noop() {}

    override fun onActionItemClicked(actionMode: ActionMode, item: MenuItem): Boolean {
        // With no selection value the click is not consumed and the mode stays open; otherwise any
        // item, even an unmatched one, finishes the mode below.
        val selected = viewModel.selectedMessages.value ?: return false
        when (item.itemId) {
            R.id.action_reply -> {
                viewModel.showMessageDetail(selected.first())
            }
            // These three actions share one fragment handler, which gets the item id so it can
            // tell them apart.
            R.id.action_archive, R.id.action_delete, R.id.action_restore -> {
                fragment.onActionSelected(selected, item.itemId)
            }
            R.id.action_share -> {
                val context = fragment.context
                // Without an attached context, sharing is skipped silently, but the mode still
                // finishes.
                if (context != null) {
                    val dir = context.filesDir
                    viewModel.shareDocuments(selected, dir)
                }
            }
        }
        actionMode.finish()
        return true
    }

    /**
     * Returning true lets the action mode start with the inflated menu.
     */
    override fun onCreateActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        actionMode.menuInflater.inflate(R.menu.menu_mailbox_action_mode, menu)
        this.menu = menu
        return true
    }

    /**
     * Resetting the actions to an empty list keeps accessibility entries from outliving the menu
     * they came from.
     */
    override fun onDestroyActionMode(actionMode: ActionMode) {
        viewModel.clearSelection()
        viewModel.setActions(emptyList())
    }

    override fun onPrepareActionMode(actionMode: ActionMode, menu: Menu): Boolean {
        // A null selection counts as empty, so every visibility rule below is still evaluated.
        val selected = viewModel.selectedMessages.value ?: emptySet()
        val firstMessage = selected.firstOrNull()
        // Reply and share look only at the first selected message: a non-document message whose
        // sender isSenderAllowed rejects shows reply.
        menu.findItem(R.id.action_reply).isVisible =
            firstMessage != null && !viewModel.isSenderAllowed(firstMessage) && !firstMessage.document
        menu.findItem(R.id.action_share).isVisible =
            firstMessage != null && firstMessage.document && !firstMessage.outbox
        // A mixed selection of archived and unarchived messages hides both archive and restore; an
        // empty selection shows both, because none and all are true on an empty set.
        menu.findItem(R.id.action_archive).isVisible = selected.none { it.archived }
        menu.findItem(R.id.action_restore).isVisible = selected.all { it.archived }
        menu.findItem(R.id.action_delete).isVisible = selected.none { it.document }
        // Each visible item becomes a custom accessibility action that runs the same click path as
        // a tap.
        viewModel.setActions(
            menu.items
                .mapNotNull {
                    val menuItem = it
                    if (menuItem.isVisible) {
                        CustomAccessibilityAction(menuItem.title.toString()) { onActionItemClicked(actionMode, menuItem) }
                    } else {
                        null
                    }
                }
        )
        return true
    }
}
