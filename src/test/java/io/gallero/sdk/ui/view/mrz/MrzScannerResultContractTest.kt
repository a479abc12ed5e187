package io.gallero.sdk.ui.view.mrz

import android.app.Activity
import android.app.Application
import android.content.Intent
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
 * licence refusal (501) and the missing SDK initialization (502) as flags that make the result
 * unsuccessful and carry no payload.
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
    fun licenceRefusalAndMissingInitializationAreNotSuccessful() {
        val refused = contract.parseResult(501, Intent())
        assertTrue(refused.isLicenseInvalid)
        assertFalse(refused.sdkIsNotInitialized)
        assertFalse(refused.isSuccessful)
        assertNull(refused.result)

        val notInitialized = MRZScannerActivity.create(502, null)
        assertTrue(notInitialized.sdkIsNotInitialized)
        assertFalse(notInitialized.isLicenseInvalid)
        assertFalse(notInitialized.isSuccessful)
    }
}
