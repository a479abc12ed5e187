/*
 * Shows the bottom navigation bar as a Voyager screen backed by a BottomNavigationViewModel that
 * Koin resolves from the hosting activity's ViewModel store. The view model's selected item and
 * unread count drive the bar, and its handlers receive the bar's and the overlay's clicks. A
 * remembered flag is set when the expand button is tapped and is passed to the overlay, which is
 * left out in inspection mode.
 */
package de.torvonia.amg.feature.bottomnavigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import cafe.adriel.voyager.androidx.AndroidScreen
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.amg.feature.bottomnavigation.overlay.OverlayButtonFactory
import de.torvonia.amg.feature.bottomnavigation.overlay.OverlayComponent
import de.torvonia.amg.feature.bottomnavigation.viewmodel.BottomNavigationViewModel
import de.torvonia.common.core.android.ext.requireActivity
import de.torvonia.common.ui.compose.theme.AppTheme
import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.viewmodel.ext.android.toExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Screen wrapper for [BottomNavigationComponent] that uses the existing
 * [BottomNavigationViewModel] via Koin.
 */
class BottomNavigationScreen(
    private val initialItem: BottomMenu.NavigationItem = BottomMenu.NavigationItem.DASHBOARD
) : AndroidScreen() {
    @OptIn(KoinInternalApi::class)
    @Composable
    override fun Content() {
        // Resolve the ViewModel via Koin from the activity's ViewModelStore.
        val owner: ViewModelStoreOwner = LocalContext.current.requireActivity()
        val extras = defaultExtras(owner)
        val scope = GlobalContext.get().scopeRegistry.rootScope
        // When the owner is not a NavBackStackEntry, args is null and the default extras are used
        // unchanged.
        val backStackEntry = owner as? NavBackStackEntry
        val args = backStackEntry?.arguments
        val resolvedExtras = args?.let {
            it.toExtras(owner)
        } ?: extras
        // Because the activity's store holds the instance, the view model is shared with other
        // callers in that activity, and parametersOf(initialItem) only matters when the store has
        // no instance yet; initialize() runs on every recomposition of Content.
        val viewModel = resolveViewModel(
            BottomNavigationViewModel::class,
            owner.viewModelStore,
            null,
            resolvedExtras,
            null,
            scope
        ) { parametersOf(initialItem) }.also { it.initialize() }

        // Until the LiveData emits, the bar shows initialItem and a badge of 0.
        val selectedItem = viewModel.selectedItem.observeAsState(initialItem).value
        val badgeCount = viewModel.unreadCount.observeAsState(0).value

        // 1. Single source of truth for the overlay
        val isOverlayVisible = remember { mutableStateOf(false) }

        // The remembered flag survives recomposition but starts as false again whenever Content
        // leaves the composition and returns.
        AppTheme {
            // 2. The Bottom Bar
            BottomNavigationComponent.BottomNavigationBar(
                selectedItem,
                badgeCount,
                onDashboardClick = viewModel::onDashboardButtonClicked,
                onMailboxClick = viewModel::onMailboxButtonClicked,
                onMyDataClick = viewModel::onMyDataButtonClicked,
                onMoreClick = viewModel::onMoreButtonClicked,
                onExpandClick = { isOverlayVisible.value = true } // 3. Click triggers overlay
            )

            // 4. The Overlay: not composed in inspection mode
            if (!LocalInspectionMode.current) {
                // The overlay gets the same view model and flag, and its factory routes the
                // overlay's button clicks to the view model.
                OverlayComponent(
                    viewModel,
                    OverlayButtonFactory(
                        LocalContext.current,
                        viewModel::onUrlClick,
                        viewModel::onComposeMessageClick,
                        viewModel::onSelbeTroClick,
                        viewModel::onPregnancyCompanionClick
                    ),
                    isOverlayVisible
                )
            }
        }
    }
}
