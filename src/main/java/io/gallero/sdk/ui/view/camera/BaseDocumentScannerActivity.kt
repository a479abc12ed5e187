/*
 * Hosts a document-scanning camera screen, leaving it to subclasses to decide what happens when
 * snapping closes. On creation it copies recognized configuration keys from the intent into a
 * configurator, inflates the layout and wires both view models into the camera view. Only then
 * does it apply the configuration. Events from both view models go to one handler, which maps them
 * to cancelling, license handling, permission steps or the abstract close handler.
 */
package io.gallero.sdk.ui.view.camera

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import databinding.CameraActivityBinding
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import io.gallero.sdk.ui.view.camera.configuration.CameraConfigurationApplier
import io.gallero.sdk.ui.view.camera.configuration.ConfigurationKey
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Base document scanner activity implementation that scans documents using the camera hardware.
 */
abstract class BaseDocumentScannerActivity : BaseCameraActivity() {

    // region ViewModels
    val cameraViewModel by viewModels<DocumentScannerCameraViewModel> { factory }
    val sharedViewModel by viewModels<PermissionViewModel> { factory }

    /**
     * Both view models are created lazily through this factory, so neither may be read before
     * injection sets it, or an UninitializedPropertyAccessException is thrown.
     */
    @javax.inject.Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var binding: CameraActivityBinding
    // endregion

    // region Configuration
    private val configurator = CameraConfigurationApplier()
    // endregion


    /**
     * Applies the custom configuration from the intent, inflates the layout and connects
     * the view models with the camera view.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        // Only ConfigurationKey entries whose key is in the bundle are kept, and other bundle keys
        // are ignored. For example, a bundle with one known and one unknown key yields a one-entry
        // map. A known key holding null throws at the !! check.
        intent.getBundleExtra("CUSTOM_CONFIGURATION")?.let { configurationBundle ->
            configurator.values = ConfigurationKey.values()
                .filter { configurationBundle.containsKey(it.key) }
                .associateTo(HashMap<String, Serializable>()) { it.key to configurationBundle.getSerializable(it.key)!! }
        }
        binding = CameraActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        binding.cameraView.setCameraUiSettings(cameraUiSettings)

        // Each loading-state value is written straight into the shutter-enabled flow. This
        // collector and the two below run in lifecycleScope and stop when the activity is
        // destroyed.
        sharedViewModel.loadingState
            .onEach { cameraViewModel.observeShutterEnabled().value = it }
            .launchIn(lifecycleScope)

        sharedViewModel.events
            .onEach { handleUiEvent(it) }
            .launchIn(lifecycleScope)

        cameraViewModel.events
            .onEach { handleUiEvent(it) }
            .launchIn(lifecycleScope)

        binding.cameraView.attachView(sharedViewModel)
        binding.cameraView.setController(cameraViewModel)

        // Runs after the intent values are set. With no extra, the configurator keeps its own
        // values. The sensitivity goes to the auto snapper that setController's detector made.
        configurator.applyConfiguration(this, binding, cameraViewModel)
    }


    override fun onForceClose() {
        cameraViewModel.startPreview()
    }

    /**
     * Handles the UI events emitted by [PermissionViewModel] and [DocumentScannerCameraViewModel].
     */
    private fun handleUiEvent(event: Event) {
        // Events that match no branch are ignored. Confirmed is treated as a license error, Idle
        // only checks the camera permission, and Done asks for it.
        when (event) {
            SealedEvent.Dismissed -> cancel()
            is CameraAction.CloseSnapping -> handleCloseSnapping(event)
            SealedEvent.Confirmed -> onLicenseError()
            UiState.Idle -> ensureCameraPermission()
            UiState.Done -> requestCameraPermission()
        }
    }


    // region Event Handling
    abstract fun handleCloseSnapping(event: CameraAction.CloseSnapping)



    /**
     * Back presses go only to the camera view model, and super is not called, so the default back
     * handling does not run here.
     */
    override fun onBackPressed() {
        cameraViewModel.handleBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (cameraViewModel.onKeyEvent(keyCode)) true else super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 2726 reaches the shared view model, and it dismisses whatever the
        // grant results are.
        when (requestCode) {
            2726 -> sharedViewModel.dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        sharedViewModel.retry()
    }

    override fun onStop() {
        super.onStop()
        cameraViewModel.resetFlash()
    }
    // endregion
}
