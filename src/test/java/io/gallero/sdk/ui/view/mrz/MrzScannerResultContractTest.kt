package io.gallero.sdk.ui.view.mrz

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import io.gallero.sdk.ScannerScreens
import io.gallero.sdk.ui.view.mrz.configuration.MrzScannerConfiguration
import io.gallero.mrzscanner.model.MRZRecognitionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * How the MRZ scanner's answer reaches the caller: a recognized result on RESULT_OK, and the
 * licence refusal (501), with which the screen, opened with the camera permission granted, ends at its first
 * frame: unsuccessful and with no payload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrzScannerResultContractTest {

    private val contract = MRZScannerActivity.ResultContract()

    @Test
    fun aRecognizedResultIsSuccessful() {
        val scanned = MRZRecognitionResult(emptyList(), 0, 0, 1, true, emptyList(), emptyList())
        val answer = contract.parseResult(Activity.RESULT_OK, Intent().putExtra("rtuResult", scanned))

        assertTrue(answer.isSuccessful)
        assertEquals(scanned, answer.result)
    }

    @Test
    fun theScreenClosesWithTheLicenceRefusalAtItsFirstFrame() {
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), MrzScannerConfiguration())

        // Opened as a caller opens it, with the camera permission granted: the first frame meets the refused licence.
        val finished = ScannerScreens.open(intent)!!
        val refused = contract.parseResult(finished.resultCode, finished.data)
        assertTrue(refused.isLicenseInvalid)
        assertFalse(refused.sdkIsNotInitialized)
        assertFalse(refused.isSuccessful)
        assertNull(refused.result)
    }
}
