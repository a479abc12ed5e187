package io.gallero.sdk.ui.view.nfc

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.nfc.Tag
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RestrictTo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.lorneren.NfcCameraFragmentBinding
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseFragment
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import io.gallero.sdk.ui.view.mrz.MrzScanResultEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import res.R

@Suppress("UndocumentedPublicProperty", "UndocumentedPublicClass")
abstract class BaseNfcPassportFragment : BaseFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    protected var scanController = NfcPassportViewConfigurer()

    private val nfcViewModel by viewModels<NfcPassportViewModel> { factory }
    private val baseViewModel by viewModels<PermissionViewModel> { factory }
    private var binding: NfcCameraFragmentBinding? = null
    /**
     * Throws if called before onCreateView has set the binding.
     */
    private fun requireBinding(): NfcCameraFragmentBinding = this.binding!!
    private var mediaPlayer: MediaPlayer? = null

    /**
     * @property FRAGMENT_TAG tag of the nfc passport fragment view: NfcPassportFragment
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    companion object {
        const val FRAGMENT_TAG = "NfcPassportFragment"
    }

    /**
     * Handles the events emitted by the view models.
     * @param event the event to handle.
     */
    private fun handleUiEvent(event: Event) {
        // The host must be an NfcPassportActivity, or this cast throws ClassCastException.
        val act = requireActivity() as NfcPassportActivity
        when (event) {
            is SealedEvent.Dismissed -> cancel()
            is SealedEvent.Confirmed -> onLicenseError()
            is MrzScanResultEvent.MrzScanned -> Unit

            is ScanState.NfcScanned -> act.finishWithResult(
                event.nfcPassportData
            )
            is ScanState.MrzProcessed -> playSuccessSound()
            is UiState.Idle -> act.ensureCameraPermission()
            is UiState.Done -> act.requestCameraPermission()
        }
    }

    /**
     * Initial function of fragment.
     * @param savedInstanceState previously saved state of the fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mirrors the permission view model's loading state into the NFC view model, so both views
        // show the same indicator.
        baseViewModel.loadingState.onEach {
            nfcViewModel.processing.value = (it)
        }.launchIn(lifecycleScope)
        nfcViewModel.events.onEach { handleUiEvent(it) }.launchIn(lifecycleScope)
        baseViewModel.events.onEach { handleUiEvent(it) }.launchIn(lifecycleScope)
    }

    /**
     * Creates a new view for a fragment
     * @param inflater is responsible for inflating/instantiating a view.
     * @param container is general layout parameters of a view.
     * @param savedInstanceState is a mapping from String keys to various Parcelable values.
     * @return resulted view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = NfcCameraFragmentBinding.inflate(inflater, container, false)
        requireBinding().mrzCameraView.applyCameraUiSettings(cameraUiSettings)

        return requireBinding().root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    fun onTagDiscovered(tag: Tag) {
        nfcViewModel.processNfcTag(tag)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Only this request code is handled. Results for other codes are ignored.
            2726 -> {
                // Pairs each permission with its result by index. Extra entries on the longer side
                // are dropped.
                val permissionResults = permissions.zip(grantResults.toList()).toMap()
                val cameraPermission = permissionResults[Manifest.permission.CAMERA]
                // Dismisses only when the camera permission is present and granted. A denial or a
                // missing entry leaves the current state unchanged.
                if (cameraPermission != null && cameraPermission == PackageManager.PERMISSION_GRANTED) {
                    baseViewModel.dismiss()
                }
            }
        }
    }

    /**
     * Prepares the success sound and calls <code>retry</code> on the permission view model.
     */
    override fun onResume() {
        super.onResume()
        // The player exists only while resumed and only when scanController is enabled. onPause
        // releases it under the same condition.
        if (scanController.enabled) {
            mediaPlayer = MediaPlayer.create(context, R.raw.bleep)
        }
        // Re-runs the permission check on every resume, which covers permissions changed while the
        // fragment was paused.
        baseViewModel.retry()
    }

    /**
     * Releases the success sound and hides the loading indicator.
     */
    override fun onPause() {
        if (scanController.enabled) {
            mediaPlayer?.release()
            mediaPlayer = null
        }
        nfcViewModel.hideLoadingIndicator()
        super.onPause()
    }

    /**
     * Configures the views and binds them to the view models.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            val mrzCameraView = requireBinding().mrzCameraView
            val nfcPassportView = requireBinding().nfcPassportView
            scanController.applyTo(nfcViewModel, mrzCameraView, nfcPassportView, it)
        }

        nfcViewModel.setNotifyOnSuccess(false)
        requireBinding().mrzCameraView.setViewModel(nfcViewModel)
        requireBinding().mrzCameraView.setContainerView(baseViewModel)
        requireBinding().nfcPassportView.bindViewModel(nfcViewModel)

    }

    /**
     * When this returns true, the activity skips its default back handling.
     */
    fun isBackHandled(): Boolean = nfcViewModel.canGoBack()

    private fun playSuccessSound() {
        if (scanController.enabled) {
            // mediaPlayer stays null if creation failed, and then no sound plays.
            mediaPlayer?.start()
        }
    }
}
