/*
 * Shows the offline screen of the update bundles step in a Compose fragment without a toolbar and
 * turns view model events into fragment output. The view model is built lazily on first access,
 * then bound and initialized. After the view is created, the fragment observes the view model's
 * events as its own listener. Each callback wraps the received state in an output event.
 */
package de.torvonia.amg.onboardingflow.steps.updatebundles

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.setOutputValue
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class UpdateBundlesOfflineFragment : ComposeFragment(), UpdateBundleListener {

    // Resolves the view model from Koin, registers it with this fragment and notifies it.
    @OptIn(KoinInternalApi::class)
    private val viewModel: UpdateBundlesViewModel by lazy {
        // The view model comes from the fragment's Koin scope and is stored in this fragment's
        // viewModelStore.
        val scope = getKoinScope()
        val updateBundlesViewModel = resolveViewModel(
            UpdateBundlesViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null
        )
        // Binding and initializing run once, on whichever first access happens first: content
        // composition or onViewCreated.
        bindViewModel(updateBundlesViewModel)
        updateBundlesViewModel.initialize()
        updateBundlesViewModel
    }

    /**
     * The UI state is the same toolbar-less screen configuration.
     */
    override fun getUiState(): FragmentView =
        getScreen()

    override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(
            showToolbar = false
        )

    @Composable
    override fun SetComposeContent() {
        UpdateBundlesScreen.Content(viewModel = viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment serves as both lifecycle owner and listener, so events are received through
        // onIsOnline and onCancelNetworkRetry.
        viewModel.events.observe(this, this)
    }

    /**
     * Sets the [updateBundleState] value.
     */
    override fun onIsOnline(updateBundleState: UpdateBundleState) {
        // Both callbacks emit the same output type, so only the enum value tells a consumer which
        // event happened.
        setOutputValue(OutputUpdateBundleViewEvent(updateBundleState))
    }

    /**
     * Sets the [updateBundleState] value.
     */
    override fun onCancelNetworkRetry(updateBundleState: UpdateBundleState) {
        setOutputValue(OutputUpdateBundleViewEvent(updateBundleState))
    }
}
