/*
 * Shows the details of one EPQ entry, picked by its index, from the EPQ view model shared at
 * activity scope.
 */
package de.torvonia.amg.epq.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.Stable
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.androidx.AndroidScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import de.torvonia.amg.base.compose.ComposeActivity
import de.torvonia.amg.epq.viewmodel.EpqViewModel
import de.torvonia.common.core.android.ext.requireActivity
import org.koin.androidx.compose.koinViewModel

@Stable
class EpqDetailScreen(private val selectedEpqIndex: Int) : AndroidScreen() {

    @Composable
    override fun Content() {
        // Scoping the view model to the activity lets this screen share one instance with the
        // other screens of the same activity.
        val viewModelStoreOwner = LocalContext.current.requireActivity()
        val viewModel = koinViewModel<EpqViewModel>(viewModelStoreOwner = viewModelStoreOwner)
        // hand the view model to the hosting activity, if it is a compose activity
        (LocalContext.current as? ComposeActivity)?.observeViewModel(viewModel)
        // Called on every composition of Content.
        viewModel.initialize()
        val navigator = LocalNavigator.currentOrThrow
        val state = viewModel.uiState.observeAsState()
        // The back action pops this screen and returns to the previous one.
        showDetailScreen(state.value, selectedEpqIndex, { navigator.pop() })
    }
}
