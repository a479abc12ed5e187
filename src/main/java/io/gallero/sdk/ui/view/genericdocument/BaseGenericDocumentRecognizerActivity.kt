/*
 * Runs the generic document scanning screen and returns the scanned documents to the caller. It
 * builds a camera view and a field-list bottom sheet from an inflated layout and wires them to
 * three view models made by the injected factory. In onCreateContent, optional custom values from
 * the launching intent are stored first. Then flows are collected in lifecycleScope, configuration
 * is applied and the views are bound. Events from all three view models go to handleUiEvent, which
 * finishes with results, cancels, reports a license error or handles camera permission.
 */
package io.gallero.sdk.ui.view.genericdocument

import javax.inject.Inject
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import genericDocument.GenericDocumentCameraActivityBinding
import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.sdk.ui.camera.CameraViewUtils
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.base.BaseCameraActivity
import io.gallero.sdk.ui.view.base.PermissionViewModel
import io.gallero.sdk.ui.view.base.UiState
import io.gallero.sdk.ui.view.genericdocument.configuration.GenericDocumentConfigKey
import io.gallero.sdk.ui.view.genericdocument.configuration.GenericDocumentConfigurationApplier
import io.gallero.sdk.ui.view.genericdocument.list.GenericDocumentFieldListView
import io.gallero.sdk.ui.view.genericdocument.list.GenericDocumentFieldListViewModel
import io.gallero.sdk.ui.view.genericdocument.list.GenericDocumentViewConfiguration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseGenericDocumentRecognizerActivity : BaseCameraActivity() {

    /**
     * The factory must be injected before any viewModels delegate below is first read, because
     * each delegate asks it for its instance lazily.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned from the binding in onCreateContent; reading either view earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraView: GenericDocumentCameraView
    lateinit var fieldListView: GenericDocumentFieldListView

    /**
     * One shared applier: values stored by setValues during onCreateContent are kept here until
     * applyConfiguration runs for each key.
     */
    private val configuration = GenericDocumentConfigurationApplier()

    internal val documentViewModel by viewModels<GenericDocumentCameraViewModel> { viewModelFactory }
    val fieldListViewModel by viewModels<GenericDocumentFieldListViewModel> { viewModelFactory }
    val baseViewModel by viewModels<PermissionViewModel> { viewModelFactory }

    /**
     * Copying into an ArrayList picks the Serializable putExtra overload; an empty list still
     * produces an intent carrying an empty "rtuResult" extra.
     */
    private fun createResultIntent(resultDocumentIds: List<ResultWrapper<GenericDocument>>): Intent {
        val resultIntent = Intent()
        resultIntent.putExtra("rtuResult", ArrayList(resultDocumentIds))
        return resultIntent
    }

    /**
     * The caller receives RESULT_OK and reads the documents from the "rtuResult" extra.
     */
    fun finishWithResults(resultDocumentIds: List<ResultWrapper<GenericDocument>>) {
        val resultIntent = createResultIntent(resultDocumentIds)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Events of a type not matched below fall through the when and are ignored.
     */
    private fun handleUiEvent(event: Event) {
        when (event) {
            is GenericDocumentScanState.DocumentScanningFinished -> finishWithResults(event.resultDocumentIds)
            is SealedEvent -> when (event) {
                SealedEvent.Dismissed -> cancel()
                SealedEvent.Confirmed -> onLicenseError()
            }
            is UiState -> when (event) {
                // Idle only checks the camera permission, while Done asks the user for it.
                UiState.Idle -> ensureCameraPermission()
                UiState.Done -> requestCameraPermission()
            }
        }
    }

    /**
     * Keys are applied in the declaration order of GenericDocumentConfigKey, and both views then
     * share the same view configuration object.
     */
    private fun applyConfiguration() {
        val viewConfiguration = GenericDocumentViewConfiguration.fromContext(this)
        for (key in GenericDocumentConfigKey.values()) {
            configuration.applyConfiguration(
                key,
                documentViewModel,
                cameraView,
                fieldListView,
                viewConfiguration,
                this
            )
        }
        fieldListView.configuration = viewConfiguration
        cameraView.appearanceConfiguration = viewConfiguration
    }

    private fun applyCustomConfiguration(map: Map<String, Any>) {
        configuration.setValues(map)
    }

    /**
     * Custom values must be stored before applyConfiguration at the end reads them, and the views
     * must be assigned before the flows and configuration touch them.
     */
    override fun onCreateContent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customConfiguration = intent.getBundleExtra("CUSTOM_CONFIGURATION")
        if (customConfiguration != null) {
            // Only declared keys that are present in the bundle with a non-null serializable value
            // are copied. For example, a bundle with one declared key and one unknown key yields a
            // one-entry map.
            val valuesToApply = HashMap<String, Any>()
            GenericDocumentConfigKey.values()
                .filter { customConfiguration.containsKey(it.key) }
                .forEach { key ->
                    customConfiguration.getSerializable(key.key)?.let {
                        valuesToApply[key.key] = it
                    }
                }
            applyCustomConfiguration(valuesToApply)
        }

        val binding = GenericDocumentCameraActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        cameraView = binding.cameraView
        fieldListView = binding.fieldListView

        cameraView.setCameraUiSettings(cameraUiSettings)
        CameraViewUtils.attachBottomSheet(cameraView.binding.finderOverlay, fieldListView.binding.bottomSheet)

        // The same flag drives both auto capture and detection
        baseViewModel.loadingState.onEach {
            documentViewModel.autoCaptureEnabled.value = it
            documentViewModel.observeDetectionEnabled().value = it
        }.launchIn(lifecycleScope)
        // All three event flows feed the same handler, and each collection ends with the
        // lifecycleScope.
        baseViewModel.events.onEach { handleUiEvent(it) }.launchIn(lifecycleScope)
        documentViewModel.events.onEach { handleUiEvent(it) }.launchIn(lifecycleScope)
        fieldListViewModel.events.onEach { handleUiEvent(it) }.launchIn(lifecycleScope)

        applyConfiguration()
        cameraView.bindView(baseViewModel)
        cameraView.setController(documentViewModel)
        fieldListView.bindViewModel(fieldListViewModel)
    }

    /**
     * Back first tries to collapse the bottom sheet; the default back handling runs only when
     * collapseBottomSheet returns false.
     */
    override fun onBackPressed() {
        if (!fieldListView.collapseBottomSheet())
            super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only this request code is handled, and the grant results themselves are not inspected.
        if (requestCode == 2726)
            baseViewModel.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Every time the activity becomes visible again, retry is called on the permission view
        // model.
        baseViewModel.retry()
    }

    override fun onStop() {
        super.onStop()
        // Document processing is reset whenever the activity stops.
        documentViewModel.resetProcessing()
    }
}
