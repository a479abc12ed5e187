package io.gallero.sdk.ui.view.genericdocument

import android.app.Application
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.ScannerScreens
import io.gallero.sdk.ui.view.genericdocument.configuration.GenericDocumentConfiguration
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
    fun theFirstFrameMeetsTheRefusedLicence() =
        ScannerScreens.assertEndsWithTheLicenceRefusal(GenericDocumentRecognizerActivity.ResultContract(), GenericDocumentConfiguration().apply {
            setAcceptedDocumentTypes(arrayListOf(RootDocumentType.DeIdCardFront))
        })
}
