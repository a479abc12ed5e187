/*
 * Hosts the mailbox Compose screen and connects it to a Koin-resolved MailboxViewModel. In
 * onViewReady it observes the view model's deletion info, message selection and action events. A
 * non-empty selection drives a platform ActionMode and screen-reader announcements. Callbacks from
 * the view model either go to the injected MailboxListener or start preview and share activities.
 * onStart opens the mailbox on every start, and onStop resets the selection state.
 */
package de.torvonia.amg.mailboxui.main

import android.content.Intent
import android.view.ActionMode
import androidx.compose.runtime.Composable
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.extensions.canResolveActivity
import de.torvonia.amg.base.core.fragment.AdditionalMenu
import de.torvonia.amg.base.core.fragment.AdditionalMenuItem
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.filepreview.FilePreviewActivity
import de.torvonia.amg.mailboxui.MailboxListener
import de.torvonia.amg.mailboxui.R
import de.torvonia.amg.mailboxui.main.viewmodel.MailBoxMainData
import de.torvonia.amg.mailboxui.main.viewmodel.MailboxMainListener
import de.torvonia.amg.mailboxui.main.viewmodel.MailboxViewModel
import de.torvonia.amg.odatamodel.model.Attachment
import de.torvonia.amg.odatamodel.model.MailboxMessage
import de.torvonia.common.core.android.Message
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.annotation.KoinInternalApi
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

@AndroidEntryPoint
@OptIn(KoinInternalApi::class)
internal class MailboxMainFragment : MailboxMainFragmentBase(), MailboxMainListener {

    companion object {

        fun newInstance(): MailboxMainFragment {
            return MailboxMainFragment()
        }
    }

    @Inject
    lateinit var mailboxNavigator: MailboxListener

    /**
     * The view model is resolved from this fragment's viewModelStore and Koin scope. Binding and
     * initialize() run once, on whichever first access happens, whether from onViewReady,
     * getScreen or SetComposeContent.
     */
    private val viewModel: MailboxViewModel by lazy {
        val resolvedViewModel = resolveViewModel(
            MailboxViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null,
        )
        bindViewModel(resolvedViewModel)
        resolvedViewModel.initialize()
        resolvedViewModel
    }

    private var actionMode: ActionMode? = null

    private var selectedCount = 0

    override fun onViewReady() {
        super.onViewReady()
        viewModel.deletionInfo.observeNonNull(this) { data ->
            updateDeletionMenuItem(data)
        }
        viewModel.selectedMessages.observeNonNull(this) {
            updateActionMode(it)
        }
        // The fragment itself is passed as the observer, so events are delivered to its
        // MailboxMainListener overrides below.
        viewModel.actionEvents.observe(this, this)
    }

    override fun onStart() {
        super.onStart()
        // openMailbox runs on every start, not only the first, and screen-reader focus is set up
        // each time as well.
        viewModel.openMailbox()
        setupAccessibility()
    }

    override fun onStop() {
        super.onStop()
        viewModel.clearSelectionState()
    }

    override fun onRefresh() {
        mailboxNavigator.onRefreshRequested()
    }

    override fun onMessageOpened(message: MailboxMessage) {
        mailboxNavigator.onMessageOpened(message)
    }

    override fun onMessageDeleted(message: MailboxMessage) {
        mailboxNavigator.onMessageDeleted(message)
    }

    override fun onAttachmentOpened(attachment: Attachment) {
        FilePreviewActivity.open(
            requireContext(), attachment.fileName, attachment.binContent,
            attachment.mimeType, showSave = true
        )
    }

    /**
     * Shares the saved file through a FileProvider content URI whose authority is applicationId.
     * The MIME type comes from the content resolver, and read permission is granted to the
     * receiving app. If no activity can handle ACTION_SEND, a message is shown instead of opening
     * the chooser.
     */
    override fun onAttachmentSaved(contentFile: File, shareDialogTitleId: Int, applicationId: String) {
        val intent = Intent(Intent.ACTION_SEND)
        val uri = FileProvider.getUriForFile(requireContext(), applicationId, contentFile)
        intent.setDataAndType(uri, requireActivity().contentResolver.getType(uri))
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        if (intent.canResolveActivity(requireContext())) {
            startActivity(Intent.createChooser(intent, getString(shareDialogTitleId)))
        } else {
            showNoAppAvailableMessage()
        }
    }

    /**
     * Declares the title and one extra toolbar menu item, whose action asks the view model to show
     * deletion info. Its visibility is toggled later by updateDeletionMenuItem.
     */
    override fun getScreen(): ComposeFragmentScreen {
            return ComposeFragmentScreen(
                title = Message.Id(R.string.mailbox_screen_title),
                additionalMenu = AdditionalMenu(
                    menuId = R.menu.menu_mailbox_main,
                    items = listOf(
                        AdditionalMenuItem(
                            id = R.id.mailbox_deletion_info,
                            action = { viewModel.showDeletionInfoFromState() },
                            tint = R.color.element_color_interactive_elements,
                        )
                    )
                )

            )
        }

    @Composable
    override fun SetComposeContent() {
        MailboxMainScreen.Content(viewModel)
    }

    /**
     * The selection size is 0, 1 or more and drives three cases. An empty set finishes and drops
     * the mode. An existing mode gets the new count as its title and is invalidated so its menu is
     * rebuilt. Otherwise a new mode is started, which stays null if the fragment has no activity.
     * Example: going from 0 to 1 starts a mode titled "1", 1 to 3 retitles it "3", and 3 to 0
     * finishes it.
     */
    private fun updateActionMode(selectedMessages: Set<MailboxMessage>) {
        when {
            selectedMessages.isEmpty() -> {
                actionMode?.finish()
                actionMode = null
            }
            actionMode != null -> {
                actionMode?.let {
                    it.title = selectedMessages.size.toString()
                    it.invalidate()
                }
            }
            else -> {
                actionMode = activity?.startActionMode(
                    MailboxActionModeCallback(
                        this,
                        viewModel
                    )
                )?.also { mode ->
                    mode.title = selectedMessages.size.toString()
                }
            }
        }

        if (selectedMessages.isNotEmpty()) {
            showSelectionMessage(selectedMessages)
        }
        // Stores the size after announcing, so the next call can compare against the previous
        // count.
        selectedCount = selectedMessages.size
    }

    private fun showSelectionMessage(selectedMessages: Set<MailboxMessage>) {
        val context = context ?: return

        if (selectedMessages.isNotEmpty()) {
            val messageId = if (selectedMessages.size == 1) {
                R.string.mailbox_action_message_selected
            } else {
                R.string.mailbox_action_message_selected_pl
            }
            var message = context.getString(messageId, selectedMessages.size)

            // The extra actions text is added only when the selection grew. With selectedCount 2,
            // a new size of 3 adds it, while shrinking from 3 to 2 announces just the count.
            if (selectedMessages.size > selectedCount) {
                message += context.getString(R.string.actions_available)
            }

            AccessibilityUtils.announceText(context, message)
        }
    }

    /**
     * For archive, the store-days dialog is used only when deletion info exists and has storeDays.
     * Because also returns that non-null value, the plain archive dialog runs only when either is
     * null. Unrecognised action ids do nothing.
     */
    fun onActionSelected(messages: Set<MailboxMessage>, actionId: Int) {
        when (actionId) {
            R.id.action_archive -> {
                viewModel.deletionInfo.value?.storeDays?.also {
                    viewModel.showArchiveStoreDaysDialog(resources, it, messages)
                } ?: viewModel.showArchiveDialog(messages)
            }
            R.id.action_restore -> {
                viewModel.showRestoreDialog(messages)
            }
            R.id.action_delete -> {
                viewModel.showDeleteDialog(messages)
            }
        }
    }

    /**
     * Moves the screen reader focus to the toolbar after a short delay.
     */
    private fun setupAccessibility() {
        val context = requireContext()
        // Nothing happens unless a screen reader is active. After the 100 ms delay, the refocus is
        // skipped if toolbar is null.
        if (AccessibilityUtils.isScreenReaderActive(context)) {
            lifecycleScope.launch {
                delay(100L)
                toolbar?.let { toolbar ->
                    with(AccessibilityUtils) { toolbar.refocus() }
                }
            }
        }
    }

    private fun updateDeletionMenuItem(data: MailBoxMainData) {
        // If the toolbar, its menu or the item is missing, the visibility update is silently
        // skipped.
        toolbar?.menu?.findItem(R.id.mailbox_deletion_info)?.apply {
            isVisible = data.showInfoButton
        }
    }
}
