/*
 * Base barcode scanner activity that sets up its layout, sound and view models, and closes the
 * screen with a result code. On each resume it hands the shared and scanner view models to the
 * camera view. Until the next pause it forwards every loading state into the scanner's camera
 * active state. On pause that collection is cancelled and the dismiss state is cleared.
 */
package io.gallero.sdk.ui.view.barcode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeCameraSettings
import io.gallero.sdk.util.snap.SoundController
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope

abstract class BaseBarcodeScannerActivity : BaseCameraActivity() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * It is not assigned here; a subclass must set it before onResume, where reading it unset
     * throws.
     */
    lateinit var barcodeCameraView: BarcodeCameraView

    protected val scannerConfig: BarcodeCameraSettings = BarcodeCameraSettings()
    protected val soundController = SoundController(this)
    abstract val layoutId: Int

    internal val scannerViewModel: BarcodeScannerViewModel by viewModels { factory }
    protected val sharedViewModel: PermissionViewModel by viewModels { factory }
    private var loadingStateJob: Job? = null

    open override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(this.layoutId)
        lifecycle.addObserver(soundController)
    }

    override fun onResume() {
        super.onResume()
        barcodeCameraView.setViewState(sharedViewModel)
        barcodeCameraView.setPresenter(scannerViewModel)

        // Sound is only turned on here, never off.
        if (scannerConfig.enabled) soundController.setSoundEnabled(true)

        // A new collector starts on every resume, and onPause cancels it, so two never run at
        // once.
        loadingStateJob = sharedViewModel.loadingState.onEach { scannerViewModel.cameraActiveState().value = it }.launchIn(lifecycleScope);
        sharedViewModel.retry()
    }

    override fun cancel() {
        this.setResult(Activity.RESULT_CANCELED)
        this.finish()
    }

    fun finishWithErrorCode() {
        // custom error result code
        this.setResult(501)
        this.finish()
    }

    fun finishWithTimeout() {
        val intent = Intent()
        intent.putExtra("CANCELLATION_REASON_TIMEOUT", true)
        this.setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    override fun onPause() {
        loadingStateJob?.cancel()
        loadingStateJob = null
        scannerViewModel.clearDismissState()
        super.onPause()
    }

    interface CancelCheck {
        val isAutoCancelledByTimeout: Boolean
    }
}
