/*
 * Hosts the phone-permission onboarding step as a Compose fragment. It renders
 * CheckPermissionScreen from a view model resolved through Koin and relays the view model's
 * navigation events back to itself. Starting a check asks the host activity for the phone
 * permission and hands the returned subscription to the view model. The step ends by emitting an
 * OutputCheckPermission, both on grant and on error.
 */
package de.torvonia.amg.onboardingflow.steps.checkpermission

import android.os.Bundle
import org.koin.core.annotation.KoinInternalApi
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.UiComposable
import de.torvonia.amg.base.compose.ComposeFragment
import de.torvonia.amg.base.compose.ComposeFragmentScreen
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.setOutputValue
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.phonepermission.PhonePermissionViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

class CheckPermissionFragment : ComposeFragment(), CheckPermissionListener,
    PhonePermissionViewModel.Events {

    // Resolved lazily through Koin, then bound to this fragment and initialized
    @OptIn(KoinInternalApi::class)
    private val viewModel: CheckPermissionViewModel by lazy {
        // Binding and initialize run only on the first access of viewModel, whichever of
        // composition or onViewCreated touches it first, so they run once per fragment instance.
        val scope = getKoinScope()
        val model = resolveViewModel(
            CheckPermissionViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null,
        )
        bindViewModel(model)
        model.initialize()
        model
    }

    override fun getUiState(): FragmentView = getScreen()

    @Composable
    @UiComposable
    override fun SetComposeContent() {
        CheckPermissionScreen.renderScreen(viewModel)
    }

    override fun getScreen(): ComposeFragmentScreen = ComposeFragmentScreen(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The requested flag is refreshed before the observers attach, and each non-null value of
        // permissionRequested is passed unchanged as the denied state.
        viewModel.refreshPermissionRequested()
        viewModel.navigationEvents.observe(this, this)

        viewModel.permissionRequested.observeNonNull(this) { permissionDenied ->
            viewModel.setPermissionDeniedState(permissionDenied)
        }
    }

    override fun onPermissionGranted() {
        setOutputValue(
            OutputCheckPermission(
                state = PermissionResult.PERMISSION_GRANTED,
            ),
        )
    }

    override fun startPermissionCheck() {
        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        val subscription = (activity as BaseActivity).requestPhonePermissionIfNeeded(0L)
        viewModel.subscribeToPermissionRequest(subscription)
    }

    /**
     * The throwable is not inspected, so every failure maps to the same PERMISSION_ERROR result.
     */
    override fun onPermissionError(throwable: Throwable) {
        // we continue the process by giving output
        setOutputValue(
            OutputCheckPermission(
                state = PermissionResult.PERMISSION_ERROR,
            ),
        )
    }
}
