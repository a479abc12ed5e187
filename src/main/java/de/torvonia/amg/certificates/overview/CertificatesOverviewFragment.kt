/*
 * Hosts the certificates overview Compose screen inside a fragment and implements closing by
 * finishing the hosting activity. The view model is resolved lazily on first access, then bound to
 * this fragment and initialized before being returned. onViewReady subscribes to its navigation
 * events. The hardware back press is diverted to the view model's close handler instead of default
 * back handling.
 */
package de.torvonia.amg.certificates.overview

import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class CertificatesOverviewFragment : ComposeFragment(), CertificatesOverviewCloser {

    // Scoped to the hosting activity's view model store
    @OptIn(KoinInternalApi::class)
    private val viewModel: CertificatesOverviewViewModel by lazy {
        val scope = getKoinScope()
        val viewModelStore = requireActivity().viewModelStore
        val extras = defaultViewModelCreationExtras
        // The fragment's own Koin scope supplies the definition, while the activity's store
        // decides which instance is returned.
        val resolved = resolveViewModel(
            CertificatesOverviewViewModel::class, viewModelStore, null, extras, null, scope, null
        )
        bindViewModel(resolved)
        // Binding happens before initialize, so the view model is already attached when its setup
        // runs.
        resolved.initialize()
        resolved
    }

    @Composable
    override fun SetComposeContent() {
        CertificatesOverviewScreen().Content()
    }

    override fun getUiState(): FragmentView = getScreen()
    override fun onViewReady() {
        // This is normally the first access to viewModel, which triggers the lazy resolution
        // above.
        viewModel.navigationEvents.observe(this, this)
    }

    override fun getScreen() = ComposeFragmentScreen(
        false,
        onHardwareBackPressed = HardwareBackAction.CustomBackAction { viewModel.onCloseClicked(); true }
    )

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    override fun close() { activity?.finish() }

    companion object {
        fun create(): CertificatesOverviewFragment = CertificatesOverviewFragment()
    }
}
