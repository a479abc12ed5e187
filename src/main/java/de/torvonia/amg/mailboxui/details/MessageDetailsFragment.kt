/*
 * Shows a single mailbox message on a Compose screen and wires its toolbar actions for save,
 * share, archive, restore and delete. The message comes in through the argument delegate and is
 * handed to a lazily resolved view model, which drives the content. The fragment observes that
 * view model's events itself, and uses its message state to toggle menu item visibility and to
 * show a lasting no-reply notice. Attachment links go through a document-creation launcher
 * registered in onCreate, and the chosen uri is handed back to the view model to save.
 */
package de.torvonia.amg.mailboxui.details

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import com.google.android.material.snackbar.Snackbar
import app2.CreateDocumentContract
import app2.CreateDocumentContract.CreateInfo
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.extensions.makeNoticeSnackbar
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.fragment.AdditionalMenu
import de.torvonia.amg.base.core.fragment.AdditionalMenuItem
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.filepreview.FilePreviewActivity
import de.torvonia.amg.mailboxui.MailboxListener
import de.torvonia.amg.mailboxui.R
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.common.core.android.Message
import javax.inject.Inject
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.parametersOf

@AndroidEntryPoint
@OptIn(KoinInternalApi::class)
class MessageDetailsFragment : MessageDetailsFragmentBase(),
                               MessageDetailsCallbacks {

    companion object {
        /**
         * The message is set right after construction, before anything can touch the lazy view
         * model that reads it.
         */
        fun newInstance(message: MailboxMessage) = MessageDetailsFragment().apply { this.message = message }
    }

    private val messageState = FragmentArgumentDelegate<MailboxMessage>()
    /**
     * This is read when the view model is first resolved, so it must already hold a message by
     * then.
     */
    private var message by messageState

    @Inject
    lateinit var mailboxNavigator : MailboxListener

    // Resolved through Koin under a random key, then bound to this fragment once created.
    private val viewModel : MessageDetailsViewModel by lazy {
        val scope = getKoinScope()
        val store = viewModelStore
        val key = RandomIdProvider()
        val extras = defaultViewModelCreationExtras
        resolveViewModel(MessageDetailsViewModel::class, store, key, extras, null, scope) {
            // The current message becomes the view model's creation parameter.
            parametersOf(message)
        }.also { viewModel ->
            bindViewModel(viewModel)
            viewModel.initialize()
        }
    }

    /**
     * This is kept so onStop can dismiss an indefinite snackbar that would otherwise stay on
     * screen.
     */
    private var noReplySnackbar : Snackbar? = null

    /**
     * It stays null until onCreate registers it, so a link click before then launches nothing.
     */
    private var createDocumentLauncher : ActivityResultLauncher<CreateInfo>? = null

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // Registration happens in onCreate, as activity result launchers must be registered before
        // the fragment is started. The callback passes the possibly null context and the returned
        // uri to the view model.
        createDocumentLauncher = registerForActivityResult(CreateDocumentContract()) { uri ->
            viewModel.saveAttachment(context, uri)
        }
    }

    override fun onLinkClicked(filename : String, type : String) {
        createDocumentLauncher?.launch(CreateInfo(filename, type))
    }

    @Composable
    override fun SetComposeContent() {
        MessageDetailsScreen.Content(viewModel)
    }

    /**
     * A new screen description is built on each call, and its menu actions come from
     * buildMenuActions.
     */
    override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(
            backButton = ToolbarState.ToolbarSimple(),
            additionalMenu = AdditionalMenu(
                menuId = R.menu.menu_mailbox_message_detail,
                items = buildMenuActions()
            )
        )

    override fun getUiState(): FragmentView = getScreen()

    // region DetailsCallbacks

    override fun onAttachmentClicked(attachment: Attachment) {
        // Opens the attachment's bytes in the preview activity with saving offered.
        FilePreviewActivity.open(requireContext(), attachment.fileName, attachment.binContent, attachment.mimeType, showSave = true)
    }

    override fun onBackPressed() {
        // Nothing happens unless the print adapter, the current message state and its saveMessage
        // action are all present.
        MessageDetailsScreen.savePrintAdapter?.let { action ->
            viewModel.messageState.value?.let { viewModel ->
                viewModel.saveMessage?.invoke(action)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the field after dismissing keeps a stale snackbar from being dismissed again
        // later.
        noReplySnackbar?.dismiss()
        noReplySnackbar = null
    }

    override fun onDismissed() {
        popBackStack()
    }

    override fun onMessageSelected(message : MailboxMessage) {
        mailboxNavigator.onMessageDeleted(message)
    }

    override fun onViewReady() {
        // The fragment itself is the event observer, and every message state emission refreshes
        // the menu.
        viewModel.events.observe(this, this)
        viewModel.messageState.observe(this, ::updateMenuState)
    }

    // endregion

    // region private interface

    private fun printDocument() {
        // This follows the back-press path but uses the share adapter and shareMessage, and does
        // nothing if any of them is missing.
        MessageDetailsScreen.sharePrintAdapter?.let { action ->
            viewModel.messageState.value?.let { viewModel ->
                viewModel.shareMessage?.invoke(action)
            }
        }
    }

    private fun handleAction(action : Int) {

        // Any id other than these three is ignored.
        when (action) {
            R.id.action_archive -> {
                // When storeDays is set, it takes priority over the plain archive
                // dialog; resources are passed for that dialog's text.
                val storeDays = viewModel.messageState.value?.storeDays
                // For example, storeDays of 30 opens the store-days dialog, while null falls back
                // to the plain archive dialog.
                if (storeDays != null) {
                    viewModel.showArchiveStoreDaysDialog(resources, storeDays)
                } else {
                    viewModel.showArchiveDialog()
                }
            }
            R.id.action_delete -> viewModel.showDeleteDialog()
            R.id.action_restore -> viewModel.showRestoreDialog()
        }
    }

    private fun updateMenuState(state : MessageActions?) {
        // Each item is visible only when its matching action exists, so a null state hides all
        // four. Save is never toggled here.
        toolbar?.menu?.let { menu ->
            menu.findItem(R.id.action_share)?.isVisible = state?.shareMessage != null
            menu.findItem(R.id.action_archive)?.isVisible = state?.archiveMessage != null
            menu.findItem(R.id.action_delete)?.isVisible = state?.deleteMessage != null
            menu.findItem(R.id.action_restore)?.isVisible = state?.restoreMessage != null
        }

        // The snackbar appears only when a state exists but offers no reply action. It is
        // indefinite, so it stays until onStop dismisses it.
        if (state != null && state.replyMessage == null) {
            // If view is null, no snackbar is shown and the field becomes null.
            noReplySnackbar = view?.makeNoticeSnackbar(
                Message.Id(R.string.mail_no_reply_possible_text),
                Snackbar.LENGTH_INDEFINITE
            )?.apply { show() }
        }
    }

    /**
     * All five items share one tint. Save and share call their handlers directly, while archive,
     * restore and delete go through handleAction.
     */
    private fun buildMenuActions() : List<AdditionalMenuItem> =
        R.color.element_color_interactive_elements.let { iconTint ->
            listOf(
                AdditionalMenuItem(
                    id = R.id.action_save,
                    action = { viewModel.showSaveDialog() },
                    tint = iconTint
                ),
                AdditionalMenuItem(
                    id = R.id.action_share,
                    action = { printDocument() },
                    tint = iconTint
                ),
                AdditionalMenuItem(
                    id = R.id.action_archive,
                    action = { handleAction(R.id.action_archive) },
                    tint = iconTint
                ),
                AdditionalMenuItem(
                    id = R.id.action_restore,
                    action = { handleAction(R.id.action_restore) },
                    tint = iconTint
                ),
                AdditionalMenuItem(
                    id = R.id.action_delete,
                    action = { handleAction(R.id.action_delete) },
                    tint = iconTint
                ),
            )
        }

    // endregion
}
