package io.gallero.sdk.ui.view.camera.configuration

import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.view.View
import androidx.core.view.isVisible
import databinding.CameraActivityBinding
import databinding.CameraControlsHolder
import io.gallero.sdk.camera.CameraPreviewMode
import io.gallero.sdk.persistence.PageStorageProcessor
import io.gallero.sdk.ui.view.camera.DocumentScannerCameraViewModel
import orientation.CameraOrientationMode

/**
 * Collects configuration values by key and pushes each one to its target through an apply method.
 * Keys never set leave their target untouched.
 */
internal class CameraConfigurationApplier {

    /**
     * Keyed by the key's string, so two keys with the same string share one slot. Values can never
     * be null, so a missing entry is the only unset state.
     */
    private val values = hashMapOf<String, Any>()

    /**
     * The value's type is not checked here. Each apply method casts to one exact type and throws
     * ClassCastException on a mismatch. Setting a key again replaces the earlier value.
     */
    operator fun set(key: ConfigurationKey, value: Any) {
        values[key.key] = value
    }

    // Runs the block only when a value has been stored for the key
    private fun checkIfValuePresented(key: ConfigurationKey, block: Any.() -> Unit) {
        // The block's receiver is the stored value, and the apply methods read the map again to
        // get the same value.
        values[key.key]?.block()
    }

    fun applyMultiPageEnabled(viewModel: DocumentScannerCameraViewModel, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            viewModel.setMultiPageEnabled(values[key.key] as Boolean)
        }
    }

    fun applyAcceptedAngleScore(viewModel: DocumentScannerCameraViewModel, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            // Needs a Double, unlike the Float scale factors.
            viewModel.setAcceptedAngleScore(values[key.key] as Double)
        }
    }

    fun applySoundEffectsEnabled(viewModel: DocumentScannerCameraViewModel, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            viewModel.setSoundEffectsEnabled(values[key.key] as Boolean)
        }
    }

    fun applyAcceptedSizeScore(viewModel: DocumentScannerCameraViewModel, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            viewModel.setAcceptedSizeScore(values[key.key] as Double)
        }
    }

    fun applyPageLimit(viewModel: DocumentScannerCameraViewModel, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            viewModel.setPageLimit(values[key.key] as Int)
        }
    }

    fun applyScaleFactorValue(viewModel: DocumentScannerCameraViewModel, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            viewModel.setScaleFactorValue(values[key.key] as Float)
        }
    }

    fun applyScaleFactor(viewModel: DocumentScannerCameraViewModel, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            // Needs a Float. 1.5f works, while 1.5 is a Double and fails the cast.
            viewModel.setScaleFactor(values[key.key] as Float)
        }
    }

    fun applyPageStorageSize(viewModel: DocumentScannerCameraViewModel, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            viewModel.setPageStorageSize(values[key.key] as PageStorageProcessor.Configuration.Size)
        }
    }

    // A stored true hides the view
    fun applyGuidanceVisibility(holder: CameraControlsHolder, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            holder.guidanceView.visibility = if (values[key.key] as Boolean) View.GONE else View.VISIBLE
        }
    }

    // A stored true hides the view
    fun applyControlsVisibility(holder: CameraControlsHolder, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            holder.controlsView.visibility = if (values[key.key] as Boolean) View.GONE else View.VISIBLE
        }
    }

    // The flash button is only shown when not disabled and the device has a flash
    fun applyFlashButtonVisibility(holder: CameraControlsHolder, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            holder.flashBtn.isVisible = !(values[key.key] as Boolean) &&
                    holder.flashBtn.context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        }
    }

    fun applyPolygonStrokeWidth(holder: CameraControlsHolder, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            val polygonConfiguration = holder.scannerView.polygonConfiguration
            polygonConfiguration.setPolygonStrokeWidth(values[key.key] as Int)
        }
    }

    fun applyDelayAfterFocusComplete(holder: CameraControlsHolder, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            val cameraConfiguration = holder.scannerView.cameraConfiguration
            // Must be stored as a Long. 500L works, while 500 is boxed as an Integer and fails the
            // cast.
            cameraConfiguration.setDelayAfterFocusCompleteMs(values[key.key] as Long)
        }
    }

    // Tints the progress indicator and the polygon with the same color
    fun applyAccentColor(holder: CameraControlsHolder, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            // SRC_IN draws the color only where the drawable is opaque, so the indicator keeps its
            // shape and alpha.
            holder.progressBar.indeterminateDrawable.setColorFilter(values[key.key] as Int, PorterDuff.Mode.SRC_IN)
            val polygonConfiguration = holder.scannerView.polygonConfiguration
            polygonConfiguration.setPolygonColor(values[key.key] as Int)
        }
    }

    fun applyHintText(holder: CameraControlsHolder, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            holder.hintText.text = values[key.key] as String
        }
    }

    fun applyPolygonFillColor(holder: CameraControlsHolder, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            val polygonConfiguration = holder.scannerView.polygonConfiguration
            polygonConfiguration.setPolygonFillColor(values[key.key] as Int)
        }
    }

    fun applyCameraPreviewMode(binding: CameraActivityBinding, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            binding.cameraView.setCameraPreviewMode(values[key.key] as CameraPreviewMode)
        }
    }

    fun applyCameraOrientationMode(binding: CameraActivityBinding, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            binding.cameraView.setCameraOrientationMode(values[key.key] as CameraOrientationMode)
        }
    }

    fun applyPageText(binding: CameraActivityBinding, key: ConfigurationKey) {
        checkIfValuePresented(key) {
            binding.cameraView.setPageText(values[key.key] as String)
        }
    }
}
