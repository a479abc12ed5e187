/*
 * Shows the maintenance check screen as a Compose fragment. Its view model comes lazily from the
 * fragment's Koin scope and is bound, initialized and watched for fragment events before the
 * Compose content first reads it. The activity's close callback is passed on to that same view
 * model.
 */
package de.torvonia.amg.onboardingflow.steps.checkmaintenance

import androidx.compose.runtime.Composable
import org.koin.core.annotation.KoinInternalApi
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class CheckMaintenanceFragment : ComposeFragment() {
    // Resolved through Koin on first access and then handed to the fragment
    @OptIn(KoinInternalApi::class)
    private val viewModel: CheckMaintenanceViewModel by lazy {
        val scope = getKoinScope()
        val viewModel = resolveViewModel(
            CheckMaintenanceViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null,
        )
        // Bind, initialize, then observe: lazy caches the result, so these three steps run once,
        // on the first read of viewModel.
        bindViewModel(viewModel)
        viewModel.initialize()
        // This fragment is passed as both the lifecycle owner and the observer of the events.
        viewModel.fragmentEvents.observe(this, this)
        viewModel
    }

    /** The activity tells this screen that the maintenance notice was closed. */
    fun onMaintenanceClosed() = viewModel.onMaintenanceClosed()

    /**
     * Delegates to getScreen, so both return an equal ComposeFragmentScreen built with false.
     */
    override fun getUiState(): FragmentView =
        getScreen()

    override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(false)

    @Composable
    override fun SetComposeContent() = CheckMaintenanceScreen.Content(viewModel)
}
