package de.torvonia.amg.onboardingflow.steps.checkmaintenance

import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class CheckMaintenanceFragment : ComposeFragment() {
    // Resolved through Koin on first access and then handed to the fragment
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
        // The lazy delegate caches the instance, so these two hooks run once per fragment, in this
        // order, on the first read from SetComposeContent.
        onViewModelCreated(viewModel)
        viewModel.onCreated()
        viewModel
    }

    /**
     * Both getters build a new ComposeFragmentScreen on every read, so no instance is ever shared.
     */
    override val syncUiState: FragmentView
        get() = screen

    override val screen: ComposeFragmentScreen
        get() = ComposeFragmentScreen(false)

    @Composable
    override fun SetComposeContent() = CheckMaintenanceScreen.Content(viewModel)
}
