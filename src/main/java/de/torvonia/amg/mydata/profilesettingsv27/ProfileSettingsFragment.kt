/*
 * Hosts the profile settings Compose screen in a fragment and handles the actions that screen
 * raises. The view model is resolved through Koin, then bound and initialized on first access, and
 * the same instance is reused after that. Notification permission results, resume events and the
 * view model's event flow are all routed back through that view model. The fragment observes the
 * flow as the receiver of its actions.
 */
package de.torvonia.amg.mydata.profilesettingsv27

import org.koin.core.annotation.KoinInternalApi
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.extensions.popBackStack
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.mvvm.base.BaseViewModel
import de.torvonia.amg.mydata.profilesettingsv27.screen.ProfileSettingsScreenV27
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ProfileSettingsActions
import de.torvonia.amg.mydata.profilesettingsv27.viewmodel.ProfileSettingsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class ProfileSettingsFragment :
    ComposeFragment(),
    ProfileSettingsActions {
    // Resolved through Koin in this fragment's store, then bound to the fragment and initialized
    @OptIn(KoinInternalApi::class)
    private val viewModel: BaseViewModel by lazy {
        // The Koin scope tied to this fragment is passed to resolveViewModel so the view model's
        // dependencies are looked up there.
        val scope = getKoinScope()
        val createdViewModel =
            resolveViewModel(
                ProfileSettingsViewModel::class,
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                null,
                scope,
                null,
            ) as BaseViewModel
        // Binding and initialize run inside the lazy block, so they happen once, on the first read
        // of viewModel.
        bindViewModel(createdViewModel)
        createdViewModel.initialize()
        createdViewModel
    }
    /**
     * Registered while the property is initialized, because activity-result launchers must be
     * registered before the fragment reaches STARTED; the granted boolean goes to the view model.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { getViewModel().onPermissionResult(it) }

    override fun getUiState(): FragmentView = getScreen()
    /**
     * This cast holds because the lazy block always resolves ProfileSettingsViewModel.
     */
    private fun getViewModel() = viewModel as ProfileSettingsViewModel

    @Composable
    override fun SetComposeContent() {
        ProfileSettingsScreenV27.Content(viewModel = getViewModel())
    }

    override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(
            showToolbar = false,
        )

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (API 33), so callers must
     * check the version first.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun requestPushPermission() {
        permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onResume() {
        super.onResume()
        // Rechecks permission state each time the screen becomes visible again, for example after
        // returning from system settings.
        getViewModel().onPermissionRefresh()
    }

    override fun onViewReady() {
        // The fragment is both the lifecycle owner and the receiver of the events.
        getViewModel().eventFlow.observe(this, this)
    }

    override fun openSettings() {
        popBackStack()
    }

    companion object {
        fun newInstance() = ProfileSettingsFragment()
    }
}
