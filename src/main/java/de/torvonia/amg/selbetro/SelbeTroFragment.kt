/*
 * Shows a refreshable list of entries with an empty state, an info text and a contextual action
 * mode for selected entries. The view model's state is observed in onViewReady, and renderState
 * turns each state into view visibility, adapter data and action-mode changes. While action mode
 * is open, its visible share and delete menu items are mirrored as custom accessibility actions on
 * the list. onPrepareActionMode builds actionItems, and updateMenu adds or removes the actions,
 * keeping their IDs in actionIds. Ending action mode clears the selection in the view model.
 */
package de.torvonia.amg.selbetro

import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.base.core.dialogs.RepeatDialogFragment
import de.torvonia.amg.base.core.extensions.hide
import de.torvonia.amg.base.core.extensions.items
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.selbetro.databinding.FragmentSelbeTroBinding
import de.torvonia.amg.selbetro.viewmodel.SelbeTroData
import de.torvonia.amg.selbetro.viewmodel.SelbeTroViewModel
import de.torvonia.common.core.android.Message
import decoration.ListDividerDecoration

@AndroidEntryPoint
internal class SelbeTroFragment : SelbeTroBaseFragment(), RepeatDialogFragment.Listener {

    /**
     * Non-null exactly while action mode is open, so isActionModeActive is based on this field
     * alone.
     */
    private var actionMode: ActionMode? = null

    private val binding by viewBinding(FragmentSelbeTroBinding::bind)

    // the view model is created lazily and registered with the base fragment
    private val viewModel: SelbeTroViewModel by lazy {
        // The first access also hands the instance to bindViewModel. That first access happens in
        // onStart when the feedback flag is set, and otherwise in onViewReady.
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
            .get(SelbeTroViewModel::class.java)
            .also { bindViewModel(it) }
    }
    /**
     * The adapter is a fragment property and outlives the view, which is why its data observer is
     * unregistered in onDestroyView.
     */
    val adapter: EntryAdapter = EntryAdapter(
        onItemClicked = { handleItemClicked(it) },
        onItemLongClicked = { handleItemLongClicked(it) }
    )
    /**
     * Slot 0 holds the accessibility action ID for share and slot 1 the ID for delete, as returned
     * by ViewCompat.addAccessibilityAction; both start at 0.
     */
    private val actionIds = arrayListOf(0, 0)
    /**
     * Rebuilt from the visible menu items in onPrepareActionMode and emptied when action mode
     * ends.
     */
    private var actionItems: List<CustomAccessibilityAction> = emptyList()

    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        // Any insertion, whatever its position or count, scrolls the list back to position 0.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            binding.selbeTroList.scrollToPosition(0)
        }
    }

    private val shouldShowFeedbackDialog: Boolean
        get() = arguments?.getBoolean(SHOW_FEEDBACK_DIALOG_EXTRA, false) ?: false

    private fun updateActionMode(visible: Boolean, shareMode: Boolean, selectionCount: Int) {
        // For example, visible=true with no open mode starts one, visible=true with an open mode
        // only retitles it, and visible=false with no open mode falls into the first branch and
        // does nothing.
        when {
            visible == isActionModeActive() -> {
                actionMode?.updateActionModeTitle(shareMode, selectionCount)
                return
            }

            visible -> {
                // startActionMode may return null, in which case actionMode stays null and the
                // next render tries again.
                actionMode = requireActivity().startActionMode(ActionModeCallback())?.apply {
                    updateActionModeTitle(shareMode, selectionCount)
                }
            }

            else -> {
                // Setting the field to null is what makes setMenuItemAction take its removal path,
                // since the menu lookup then yields null.
                actionMode?.finish()
                actionMode = null
                // hide menu items for a11y services
                actionItems = emptyList()
            }
        }

        // when action mode becomes inactive, all displayed menu items must be removed
        // from a11y node delegate
        updateMenu(binding.selbeTroList)
    }

    private fun handleItemClicked(position: Int) = viewModel.onItemClicked(position)

    private fun handleItemLongClicked(position: Int) = viewModel.deleteEntryAt(position)

    private fun isActionModeActive(): Boolean = actionMode != null

    private fun updateMenu(view: View) {
        // The third argument selects the slot in actionIds and actionItems: 1 for delete and 0 for
        // share.
        setMenuItemAction(view, R.id.action_delete, 1)
        setMenuItemAction(view, R.id.action_share, 0)
    }

    private fun setMenuItemAction(view: View, id: Int, actionIndex: Int) {
        val menu = actionMode?.menu
        // A visible item registers a new accessibility action that runs the stored actionItems
        // lambda, and the returned ID is kept for later removal. Otherwise the ID kept in that
        // slot is removed.
        if (menu?.findItem(id)?.isVisible == true) {
            actionIds[actionIndex] = ViewCompat.addAccessibilityAction(
                view,
                actionItems[actionIndex].label
            ) { _, _ -> actionItems[actionIndex].action.invoke() }
        } else {
            ViewCompat.removeAccessibilityAction(view, actionIds[actionIndex])
        }
    }

    private fun onRefreshRequested() = viewModel.reloadEntries()

    private fun updateEmptyState(removeAfterDays: Int?) {
        val text = binding.selbeTroEmpty.emptyText
        // A null retention period gives the plain empty message, and otherwise the day count is
        // formatted into the message.
        when (removeAfterDays) {
            null -> getString(R.string.scan_archive_empty)
            else -> getString(R.string.scan_archive_empty_with_day, removeAfterDays.toString())
        }.also {
            text.text = it
        }
        // The root's content description is copied from the text so accessibility services read
        // the same message.
        binding.selbeTroEmpty.root.contentDescription = text.text
    }

    private fun updateInfoText(removeAfterDays: Int?) = with(binding.selbeTroInfoText) {
        // The info text appears only when a retention period is known.
        if (removeAfterDays != null) {
            text = getString(R.string.info_documentaion_text, removeAfterDays.toString())
            setVisible()
        } else {
            hide()
        }
    }

    private fun renderState(state: SelbeTroData) {
        binding.swipeRefresh.isRefreshing = state.showProgress
        if (state.showProgress) {
            AccessibilityUtils.announceResource(requireContext(), R.string.loading_data)
        }
        // The empty check and the non-empty list check are independent, so a state that matches
        // neither leaves the list and empty views as they were.
        if (state.isEmpty) {
            binding.selbeTroList.hide()
            binding.selbeTroEmpty.root.setVisible()
            updateEmptyState(state.removeAfterDays)
            binding.selbeTroInfoText.hide()
        }
        if (state.dataList.isNotEmpty()) {
            binding.selbeTroList.setVisible()
            binding.selbeTroEmpty.root.hide()
            updateInfoText(state.removeAfterDays)
        }
        adapter.submitList(state.dataList)
        adapter.setEntryMap(state.selectedEntries)
        // The share title only applies to a single selection, while the title count always comes
        // from the selection map size.
        updateActionMode(state.hasSelectedEntries, state.isSingleSelection, state.selectedEntries.size)
        if (state.showProgressDialog) {
            showMessageRes(R.string.loading_data)
        } else {
            hideMessage()
        }
        setSnackbarVisible(state.showWaitingForNetwork)
    }

    private fun ActionMode.updateActionModeTitle(shareMode: Boolean, selectionCount: Int) {
        // The count picks the plural form, so 3 selected entries give the "many" form of the
        // documents string.
        val documents = resources.getQuantityString(
            R.plurals.scan_archive_documents,
            selectionCount,
            selectionCount
        )
        val accessibilityDescription = "$documents " +
            when (selectionCount) {
                1 -> "${getString(R.string.drop_down_selected)}. " +
                    getString(R.string.scan_archive_share_and_delete_actions_description)

                else -> "${getString(R.string.drop_down_selected)}. " +
                    getString(R.string.scan_archive_delete_action_description)
            }
        (customView as TextView).text = documents
        AccessibilityUtils.announceText((customView as TextView).context, accessibilityDescription)
        // Share visibility is changed here first, so the following updateMenu sees the new
        // visibility when it adds or removes the share action.
        menu.findItem(R.id.action_share)?.isVisible = shareMode
        updateMenu(binding.selbeTroList)
    }

    override fun onStart() {
        super.onStart()
        // With the feedback flag set, the entries are refreshed on every start, not just the first
        // one.
        if (shouldShowFeedbackDialog) viewModel.refresh()
    }

    override fun getUiState(): FragmentView = FragmentScreen(
        layoutId = R.layout.fragment_scan_archive,
        toolbarState = when (shouldShowFeedbackDialog) {
            true -> ToolbarState.ToolbarWithClick(
                onClick = { viewModel.onBackClicked() }
            )

            else -> ToolbarState.ToolbarBasic()
        },
        title = Message.Id(R.string.scan_archive_title)
    )

    override fun onRepeat(requestCode: Int) {
        viewModel.reloadEntries()
    }

    override fun onViewReady() {
        setStatusBarColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.background_color_white_background
            )
        )
        // The state is observed with the view lifecycle owner, so updates stop when the view is
        // destroyed.
        viewModel.state.observeNonNull(viewLifecycleOwner) { renderState(it) }
        binding.apply {
            swipeRefresh.apply {
                setColorSchemeResources(R.color.primary_green)
                setOnRefreshListener { onRefreshRequested() }
            }
            infoButton.setDebouncedClickListener {
                InformationDialogFragment.show(
                    requireActivity(),
                    text = getString(R.string.scan_archive_info_text)
                )
            }

            // This registration is paired with the unregistration in onDestroyView; without that
            // pair, a recreated view would add a second observer.
            this@SelbeTroFragment.adapter.registerAdapterDataObserver(scrollToTopObserver)

            selbeTroList.apply {
                setHasFixedSize(true)
                setAdapter(this@SelbeTroFragment.adapter)
                addItemDecoration(
                    ListDividerDecoration(
                        context
                    )
                )
                setLayoutManager(
                    LinearLayoutManager(
                        context,
                        RecyclerView.VERTICAL,
                        false
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        // Unregistered before super so the observer cannot reach the binding of a view that is
        // going away.
        adapter.unregisterAdapterDataObserver(scrollToTopObserver)
        super.onDestroyView()
    }

    private inner class ActionModeCallback : ActionMode.Callback {
        override fun onActionItemClicked(
            mode: ActionMode,
            item: MenuItem
        ): Boolean {
            // Returning true marks share and delete as handled, and any other item is left to the
            // system.
            return when (item.itemId) {
                R.id.action_share -> {
                    viewModel.shareEntry()
                    true
                }

                R.id.action_delete -> {
                    viewModel.onDeleteClicked(resources)
                    true
                }

                else -> false
            }
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.menu_scan_archive, menu)
            mode.customView = createTitleView()
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Closing the mode from the system UI clears the selection, and the next state then
            // carries no selected entries.
            viewModel.clearAllSelection()
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            val selectedEntries = viewModel.state.value?.selectedEntries ?: emptyMap()

            // Share requires exactly one selected entry, while delete requires at least one.
            menu.findItem(R.id.action_share).isVisible = selectedEntries.size == 1
            menu.findItem(R.id.action_delete).isVisible = selectedEntries.isNotEmpty()

            // Each visible item becomes a custom accessibility action whose lambda calls
            // onActionItemClicked, so accessibility actions behave the same as menu taps.
            actionItems = menu.items
                .mapNotNull {
                    if (it.isVisible) {
                        CustomAccessibilityAction(
                            label = it.title.toString(),
                            action = { onActionItemClicked(mode, it) }
                        )
                    } else {
                        null
                    }
                }
            return true
        }

        private fun createTitleView(): TextView {
            // The title starts as the singular "1 document" text and announces both actions,
            // because the mode is created before updateActionModeTitle sets the real count.
            return TextView(requireContext()).apply {
                typeface = this@SelbeTroFragment.resources.getFont(R.font.aok_semi_bold)
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    this@SelbeTroFragment.resources.getDimension(R.dimen.subtitle_1_text_size)
                )
                setTextColor(this@SelbeTroFragment.resources.getColor(R.color.material_grey_100, null))

                val documents = this@SelbeTroFragment.resources.getQuantityString(
                    R.plurals.scan_archive_documents,
                    1,
                    1
                )
                text = documents
                AccessibilityUtils.announceText(
                    context,
                    "$documents ${getString(R.string.drop_down_selected)}. " +
                        getString(R.string.scan_archive_share_and_delete_actions_description)
                )
            }
        }
    }

    companion object {
        const val SHOW_FEEDBACK_DIALOG_EXTRA = "EXTRA_SHOW_FEEDBACK_DIALOG"
        /**
         * The flag is stored in the fragment arguments, so it is still available when
         * shouldShowFeedbackDialog reads it after the fragment is recreated.
         */
        fun newInstance(showFeedbackDialogOnStart: Boolean = false) = SelbeTroFragment().apply {
            arguments = bundleOf(SHOW_FEEDBACK_DIALOG_EXTRA to showFeedbackDialogOnStart)
        }
    }
}
