/*
 * Exercises the barcode scanner's ResultFactory contract in both directions. parseResult turns a
 * result code and an optional intent into a result object, and createIntent packs a JSON
 * configuration into a launch intent. The result intents are built by hand with the extra keys the
 * scanner uses, so no scanner screen has to run.
 */
package io.gallero.sdk.ui.view.barcode

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerConfigurationKey
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerJsonConfiguration
import barcode.config2.BarcodeFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How the barcode scanner's result comes back to its caller: the scanned codes and image paths on
 * RESULT_OK, the licence and initialisation failures by their codes, and the timeout told apart
 * from a plain cancel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BarcodeScanResultTest {

    /**
     * One contract instance serves all three tests.
     */
    private val contract = BarcodeScannerActivity.ResultFactory()

    /**
     * Raw bytes and bit count come from the text: "ACT-123456" has 10 ASCII characters, so 10
     * bytes and numBits 80.
     */
    private fun qrCode(text: String) = BarcodeItem(
        text = text, rawBytes = text.toByteArray(), numBits = text.length * 8,
        barcodeFormat = BarcodeFormat.QR_CODE, formattedResult = null, metadata = emptyMap()
    )

    @Test
    fun okResult_carriesTheScannedCodesAndImagePath() {
        val scanned = BarcodeScanningResult(listOf(qrCode("ACT-123456")))
        // The scanning result goes under "rtuResult", the image path under the scanner activity's
        // own key.
        val data = Intent()
            .putExtra("rtuResult", scanned)
            .putExtra(InternalBarcodeScannerActivity.SCANNED_BARCODE_IMAGE_PATH_KEY, "/tmp/code.jpg")

        val result = contract.parseResult(Activity.RESULT_OK, data)

        assertTrue(result.isSuccessful)
        assertEquals("ACT-123456", result.result!!.barcodeItems.single().text)
        assertEquals("/tmp/code.jpg", result.barcodeImagePath)
        // Only the image path was put in, so the preview frame path stays null.
        assertNull(result.barcodePreviewFramePath)
    }

    @Test
    fun failureCodes_andTimeout_areToldApart() {
        // A 501 with no data reads as a licence failure: not successful, with no result.
        val licence = contract.parseResult(501, null)
        assertTrue(licence.isLicenseInvalid)
        assertFalse(licence.isSuccessful)
        assertNull(licence.result)

        // A 502 with no data reads as an SDK that is not initialised.
        assertTrue(contract.parseResult(502, null).sdkIsNotInitialized)

        val timeout = Intent().putExtra("CANCELLATION_REASON_TIMEOUT", true)
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, timeout).isAutoCancelledByTimeout)
        // The timeout is told only by the extra; a cancel with no intent is a plain cancel.
        assertFalse(contract.parseResult(Activity.RESULT_CANCELED, null).isAutoCancelledByTimeout)
    }

    @Test
    fun launchIntent_carriesTheCallersSettings() {
        // Flash off and a hint text, two settings whose keys the launch intent must carry.
        val configuration = BarcodeScannerJsonConfiguration().apply {
            setFlashEnabled(false)
            setFinderTextHint("QR-Code scannen")
        }

        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), configuration)

        assertEquals(BarcodeScannerActivity::class.java.name, intent.component!!.className)
        // The settings travel as one bundle under "CUSTOM_CONFIGURATION", each under its
        // configuration key's key string, and read back as the same Boolean and String.
        val settings = intent.getBundleExtra("CUSTOM_CONFIGURATION")!!
        assertEquals(false, settings.getSerializable(BarcodeScannerConfigurationKey.FLASH_ENABLED.key))
        assertEquals("QR-Code scannen", settings.getSerializable(BarcodeScannerConfigurationKey.FINDER_TEXT_HINT.key))
    }
}
