/*
 * Hosts the account deletion screen as a Compose fragment whose content comes from
 * DeleteAccountScreen, bound to a Koin-provided view model. Once the view is ready, the fragment
 * registers itself as the DeleteAccountEvent receiver for the view model's navigation events.
 * onFinished then replaces it with the success fragment. FAQ clicks open help through a
 * MoreNavigator built on the activity's fragment manager.
 */
package de.torvonia.amg.more.settings.deleteaccount

import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.more.MoreNavigator
import de.torvonia.amg.more.R
import de.torvonia.amg.more.settings.deleteaccount.success.DeleteAccountSuccessFragment
import de.torvonia.amg.more.settings.deleteaccount.viewmodel.DeleteAccountEvent
import de.torvonia.amg.more.settings.deleteaccount.viewmodel.DeleteAccountViewModel
import de.torvonia.common.core.android.Message

class DeleteAccountFragment(
    ) : ComposeFragment(), DeleteAccountEvent {

    override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(
            backButton = ToolbarState.ToolbarSimple(),
            progress = Progress(50),
            title = Message.Id(R.string.delete_account_title)
        )

    private val viewModel by provideKoinViewModel<DeleteAccountViewModel>()

    @Composable
    override fun SetComposeContent() {
        DeleteAccountScreen.ContentForViewModel(
            viewModel = viewModel,
            onFaqClicked = {
                dialogManager.openHelpAndFaq()
            }

        )
    }

    /**
     * Lazy because requireActivity throws before the fragment is attached, so the navigator cannot
     * be built at construction.
     */
    private val dialogManager by lazy {
        MoreNavigator(
            fragmentManager = requireActivity().supportFragmentManager
        )
    }

    override fun onViewReady() {
        // Registers the fragment, which implements DeleteAccountEvent, as receiver of navigation
        // events, tied to its own lifecycle.
        viewModel.navigationEvents.observe(
            owner = this,
            view = this
        )
    }

    override fun onFinished() {
        // Replaces this fragment with a new success screen.
        replaceFragment(DeleteAccountSuccessFragment.newInstance())
    }

    companion object {
        fun newInstance(): DeleteAccountFragment = DeleteAccountFragment()
    }
}
