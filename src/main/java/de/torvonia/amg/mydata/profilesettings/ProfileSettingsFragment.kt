/*
 * Hosts the Compose profile settings screen backed by a Koin-resolved view model. The fragment
 * also carries out callbacks from the view model: asking for the notification permission and
 * opening the app settings. Permission results go back to the view model, which also refreshes the
 * permission status on every start.
 */
package de.torvonia.amg.mydata.profilesettings

import android.Manifest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.extensions.openAppSettings
import de.torvonia.amg.mydata.profilesettings.screen.ProfileSettingsScreen
import de.torvonia.amg.mydata.profilesettings.viewmodel.ProfileSettingsCallbacks
import de.torvonia.amg.mydata.profilesettings.viewmodel.ProfileSettingsViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

class ProfileSettingsFragment : ComposeFragment(), ProfileSettingsCallbacks {

    // Resolves the view model through Koin and attaches it to this view on first access
    @OptIn(KoinInternalApi::class)
    private val viewModel: ProfileSettingsViewModel by lazy {
        // Because of lazy, binding and initialize run once, on whichever first access comes first:
        // the permission callback, onViewReady, onStart or the Compose content.
        val scope = getKoinScope()
        val viewModel = resolveViewModel(
            ProfileSettingsViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null,
        )
        bindViewModel(viewModel)
        viewModel.initialize()
        viewModel
    }

    /**
     * The launcher is registered in a property initializer because registerForActivityResult must
     * be called before the fragment is started; registering later throws IllegalStateException.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        viewModel.onPermissionResult(it)
    }

    override fun getScreen(): ComposeFragmentScreen =
        ComposeFragmentScreen(false)

    override fun getUiState(): FragmentView = getScreen()

    companion object {
        fun newInstance() = ProfileSettingsFragment()
    }

    override fun onViewReady() {
        // The fragment acts as both lifecycle owner and callback receiver, so callbacks stop when
        // it is no longer active.
        viewModel.callbacks.observe(this, this)
    }

    override fun onStart() {
        super.onStart()
        // Refreshing on each start picks up permission changes made while the fragment was
        // stopped, such as in the app settings opened by onSettingsChanged.
        viewModel.refreshPermissionStatus()
    }

    @Composable
    override fun SetComposeContent() {
        ProfileSettingsScreen.Content(viewModel)
    }

    /**
     * POST_NOTIFICATIONS exists only from API 33, so callers must check the SDK level before
     * invoking this.
     */
    @RequiresApi(33)
    override fun requestNotificationPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onSettingsChanged() {
        openAppSettings()
    }
}
