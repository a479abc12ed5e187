/*
 * A dialog fragment that, once its view exists, checks the Gallero SDK license and either
 * dismisses itself or starts the SDK's barcode scanner activity, set up for QR codes only in
 * portrait mode. The scanner's outcome is checked against an optional expected length read from
 * the fragment arguments. The text or a ScanError is then posted as a fragment result under
 * FRAGMENT_KEY, and the dialog dismisses itself. The companion's launch() creates and shows the
 * fragment, then turns that result bundle back into a call to onResult, or into a logged error
 * followed by onError.
 */
package de.torvonia.qrcode

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import barcode.config2.BarcodeFormat
import orientation.CameraOrientationMode
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.getInteger
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogScreen
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.ui.view.barcode.BarcodeScannerActivity
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerJsonConfiguration

internal class QrCodeScannerFragment : BaseDialogFragment() {

    override fun getDialogConfig() = DialogScreen(R.layout.qr_code_scanner_dialog, true)

    /**
     * Read once on first use; null when launch() got no length, and then any code length is
     * accepted.
     */
    private val codeLengthProvider = lazy { arguments?.getInteger(LENGTH_KEY) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With an invalid license the scanner is never started, so no fragment result is posted
        // and neither callback passed to launch() is invoked by this code.
        if (!GalleroSDK(requireActivity()).licenseInfo.isValid) {
            dismiss()
            AppLogger.i("GalleroSDK license invalid.")
        } else {
            // Registration and launch happen together here; the scanner's outcome comes back
            // through handleBarcodeResult, which posts the result and closes the dialog.
            registerForActivityResult(
                BarcodeScannerActivity.ResultFactory(),
                ::handleBarcodeResult
            ).launch(createScannerConfiguration(requireContext()))
        }
    }

    /**
     * Colors are resolved through the passed context, while the button and hint texts come from
     * this fragment's own string resources.
     */
    private fun createScannerConfiguration(context: Context): BarcodeScannerJsonConfiguration {
        val backgroundColor = ContextCompat.getColor(context, R.color.background_color_white_background)
        val accentBlue = ContextCompat.getColor(context, R.color.primary_deep_green)
        val transparentColor = ContextCompat.getColor(context, R.color.transparent_color_black)
        return BarcodeScannerJsonConfiguration().apply {
            // Disable Flash Button
            setFlashEnabled(false)

            // Change Cancel button
            setCancelButtonTitle(getString(R.string.cancel))

            // QR Codes format only
            setBarcodeFormatsFilter(arrayListOf(BarcodeFormat.QR_CODE))
            setSuccessBeepEnabled(false)

            // Change TopBar
            setTopBarBackgroundColor(accentBlue)
            setTopBarButtonsColor(backgroundColor)

            // Change Finder
            setFinderLineColor(accentBlue)
            setFinderTextHintColor(backgroundColor)
            setFinderTextHint(getString(R.string.finder_text))
            setEnableCameraButtonTitle(getString(R.string.enable_camera_permission_button_title))
            setEnableCameraExplanationText(getString(R.string.enable_camera_permission_explanation))

            // Portrait Mode
            setOrientationLockMode(CameraOrientationMode.PORTRAIT)

            // Optional: Change color of overlay
            setCameraOverlayColor(transparentColor)

            // Optional: Change width of finder line
            setFinderLineWidth(10)
        }
    }

    private fun getCodeLength() = codeLengthProvider.value

    /**
     * Only the first scanned item's text is used. A non-OK result code, such as a cancelled scan,
     * posts nothing, but the dialog is dismissed on every path.
     */
    private fun handleBarcodeResult(result: BarcodeScannerActivity.Result) {
        if (result.resultCode == Activity.RESULT_OK) {
            val code = result.result?.barcodeItems?.firstOrNull()?.text
            val codeLength = getCodeLength()
            if (code == null) {
                setFragmentResult(FRAGMENT_KEY, bundleOf(ERROR_KEY to ScanError.IsNull))
            } else if (codeLength != null && code.length < codeLength) {
                setFragmentResult(FRAGMENT_KEY, bundleOf(ERROR_KEY to ScanError.TooShort))
            } else if (codeLength != null && code.length > codeLength) {
                setFragmentResult(FRAGMENT_KEY, bundleOf(ERROR_KEY to ScanError.TooLong))
            } else {
                setFragmentResult(FRAGMENT_KEY, bundleOf(RESULT_KEY to code))
            }
        }
        dismiss()
    }

    /**
     * Stored in the result bundle as an enum constant; launch() logs logMessage when it reads it
     * back.
     */
    enum class ScanError(val logMessage: String) {
        IsNull("QR Code is null"),
        TooShort("QR Code is too short"),
        TooLong("QR Code is too long"),
    }

    companion object {
        private const val RESULT_KEY = "QR_CODE_RESULT"
        private const val ERROR_KEY = "QR_CODE_ERROR"
        private const val FRAGMENT_KEY = "QR_CODE_FRAGMENT_KEY"
        private const val LENGTH_KEY = "QR_CODE_LENGTH"

        /**
         * When codeLength is null the length checks are skipped. The result callback checks
         * RESULT_KEY and ERROR_KEY separately, though handleBarcodeResult puts only one of them in
         * each bundle.
         */
        fun launch(
            activity: FragmentActivity,
            @IntRange(from = 0) codeLength: Int? = null,
            onError: (() -> Unit)? = null,
            onResult: (String) -> Unit
        ) {
            QrCodeScannerFragment().apply {
                arguments = bundleOf(LENGTH_KEY to codeLength)
            }.showDialogForResult(activity, requestKey = FRAGMENT_KEY) { bundle ->
                bundle.getString(RESULT_KEY)?.let(onResult)
                (bundle.get(ERROR_KEY) as? ScanError)?.let { error ->
                    AppLogger.i(error.logMessage)
                    // onError gets no details; the specific ScanError reaches only the log.
                    onError?.invoke()
                }
            }
        }
    }
}
