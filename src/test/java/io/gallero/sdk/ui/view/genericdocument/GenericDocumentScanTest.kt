package io.gallero.sdk.ui.view.genericdocument

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.ScannerScreens
import io.gallero.sdk.ui.view.genericdocument.configuration.GenericDocumentConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The generic document scanner behind the SDK licence: opened as a caller opens it, with the camera permission granted, its first camera
 * frame meets the refused licence, and the screen closes on its own with the licence error that the caller reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericDocumentScanTest {

    @Test
    fun theFirstFrameMeetsTheRefusedLicence() {
        val contract = GenericDocumentRecognizerActivity.ResultContract()
        val intent = contract.createIntent(ApplicationProvider.getApplicationContext(), GenericDocumentConfiguration().apply {
            setAcceptedDocumentTypes(arrayListOf(RootDocumentType.DeIdCardFront))
        })

        val finished = ScannerScreens.open(intent)!!

        val result = contract.parseResult(finished.resultCode, finished.data)
        assertEquals(501, result.resultCode)
        assertTrue(result.isLicenseInvalid)
        assertNull(result.result)
    }
}
