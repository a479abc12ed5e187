/*
 * Hosts a Compose screen without a toolbar and backs it with a view model that Koin resolves from
 * the activity's view model store. The view model is created lazily, bound to the fragment and
 * initialized on its first read. That read happens in onViewReady, which subscribes the fragment
 * to message events. Closing finishes the whole activity.
 */
package de.torvonia.amg.mydata.mainlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.mydata.mainlist.screen.MyDataMainListScreen
import de.torvonia.amg.mydata.mainlist.viewmodel.MyDataMainListViewModel
import de.torvonia.amg.mydata.mainlist.viewmodel.Releasable
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel

@AndroidEntryPoint
class MyDataMainListFragment(

    ) : MainListHiltFragment(), Releasable {

    companion object {
        fun newInstance(): MyDataMainListFragment = MyDataMainListFragment()
    }

    // Resolved from the activity's view model store and bound to this fragment on first access
    @OptIn(KoinInternalApi::class)
    private val viewModel: MyDataMainListViewModel by lazy {
        val scope = getKoinScope()
        val viewModelStore = requireActivity().viewModelStore
        val extras = this.defaultViewModelCreationExtras
        val resolved = resolveViewModel(
            MyDataMainListViewModel::class,
            viewModelStore,
            null,
            extras,
            null,
            scope,
            null,
        )
        // Because the store belongs to the activity, a new fragment instance receives the same
        // view model and binds and initializes it again.
        bindViewModel(resolved)
        resolved.initialize()
        resolved
    }

    override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(showToolbar = false)

    @Composable
    @UiComposable
    override fun SetComposeContent() {
        MyDataMainListScreen().Content()
    }

    override fun onViewReady() {
        // Reading viewModel here triggers the lazy resolution, binding and initialization.
        viewModel.messageEvents.observe(this, this)
    }

    // Close activity via releasable interface
    override fun close() {
        // Does nothing when the fragment is detached, since activity is then null.
        activity?.finish()
    }
}
