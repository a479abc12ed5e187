/*
 * Shows a screen asking for the phone state permission and reports the outcome to an injected
 * PhonePermissionHandler. A Koin-resolved view model holds the state and emits events; the
 * fragment draws the state in updateState and gets events through the Events interface it
 * implements. Each resume pushes the current grant to the view model, the button asks it for a
 * request, and the host BaseActivity performs the request, whose result goes back to the view
 * model.
 */
package de.torvonia.amg.phonepermission

import dagger.hilt.android.AndroidEntryPoint
import org.koin.core.annotation.KoinInternalApi
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.extensions.hasPhoneStatePermissionFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.phonepermission.databinding.FragmentPhonePermissionBinding
import de.torvonia.common.core.android.Message
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel

/**
 * Allows the user to grant the phone permission.
 */
@AndroidEntryPoint
class PhonePermissionFragment : PhonePermissionFragmentBase(), PhonePermissionViewModel.Events {

    companion object {
        fun create() = PhonePermissionFragment()
    }

    @javax.inject.Inject
    lateinit var handler: PhonePermissionHandler

    // Resolved through Koin in this fragment's own store, then bound to the fragment and initialized
    @OptIn(KoinInternalApi::class)
    private val viewModel: PhonePermissionViewModel by lazy {
        val scope = getKoinScope()
        val model = resolveViewModel(
            PhonePermissionViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            scope,
            null
        )
        // The lazy block runs only on the first access to viewModel, so binding and initialize
        // happen once per fragment instance.
        bindViewModel(model)
        model.initialize()
        model
    }

    private val binding by viewBinding(FragmentPhonePermissionBinding::bind)

    /**
     * Back presses stay enabled, so the user can leave without granting.
     */
    override fun getUiState() = FragmentScreen(
        layoutId = R.layout.fragment_phone_permission,
        title = Message.Id(R.string.phone_permission_title),
        onHardwareBackPressed = HardwareBackAction.BackEnabled,
        transparentStatusBar = true
    )

    override fun onPermissionGranted() {
        handler.onDone()
    }

    override fun onResume() {
        super.onResume()
        // Each onResume call reports whether the phone state permission is held now, so the view model
        // always sees the current grant state.
        viewModel.onPermissionResult(hasPhoneStatePermissionFragment())
    }

    override fun startPermissionCheck() {
        // The host must be a BaseActivity; any other host, or a detached fragment, makes this cast
        // throw.
        viewModel.handlePermissionRequest((activity as BaseActivity).requestPhonePermissionIfNeeded(0L))
    }

    override fun onPermissionError(throwable: Throwable) {
        handler.onError(throwable)
    }

    override fun onViewReady() {
        viewModel.state.observeNonNull(this, ::updateState)

        // The fragment serves as both lifecycle owner and event receiver, so events stop when its
        // lifecycle ends.
        viewModel.events.observe(this, this)

        binding.continueButton.setDebouncedClickListener {
            viewModel.onRequestPermission()
        }
    }

    private fun updateState(state: PhonePermissionViewModel.PhonePermissionState) {
        // Denied with don't-ask-again switches to the denied text and an open-settings label; any
        // other state restores the default text and continue label.
        if (state.permissionDeniedWithDontAskAgain) {
            binding.description.text = getString(R.string.phone_permission_denied_description)
            binding.continueButton.text = getString(R.string.open_settings)
        } else {
            binding.description.text = getString(R.string.phone_permission_description)
            binding.continueButton.text = getString(R.string.do_continue)
        }
    }

}
