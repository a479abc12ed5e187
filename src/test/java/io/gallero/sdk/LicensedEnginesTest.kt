/*
 * Initializes the SDK before each test with a bare Application and creates a new SDK object from
 * it. It then calls three engines that object hands out: orientation detection on a blank bitmap,
 * parsing a sample barcode text, and writing a TIFF. Each test expects the engine's
 * not-recognized, null or false answer, and the TIFF test also expects no file left behind.
 */
package io.gallero.sdk

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import io.gallero.textorientation.model.TextOrientation
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tiff.TiffCompression
import tiff.TiffOptions

/**
 * The SDK's engines that the app calls directly, as GalleroSDK hands them out once the SDK is
 * started: under the refused licence each gives its "no result" answer instead of failing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LicensedEnginesTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private lateinit var sdk: GalleroSDK

    @Before
    fun startSdk() {
        // The initializer runs before the SDK object is constructed, and each test gets a fresh
        // object.
        GalleroSDKInitializer().initialize(application)
        sdk = GalleroSDK(application)
    }

    @Test
    fun textOrientation_isNotRecognized() {
        // A new 40 x 60 ARGB bitmap whose pixels are all transparent.
        val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        assertEquals(
            TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED,
            sdk.createOrientationDetector().recognizeBitmap(bitmap, 0.5f)
        )
    }

    @Test
    fun barcodeDocument_isNotParsed() {
        assertNull(sdk.createVelnoLor().parse("@\n\u001e\rANSI 636000090002DL00410278ZV03190008DLDAQT64235789"))
    }

    @Test
    fun tiff_isNotWritten() {
        // The target sits in the app's files directory, so its absence afterwards shows the writer
        // did not create even an empty file.
        val target = File(application.filesDir, "pages.tiff")
        val options = TiffOptions(dpi = 200, compression = TiffCompression.COMPRESSION_NONE, userDefinedFields = emptyList())

        val written = sdk.createTiffWriter()
            .saveTiffFromImages(arrayOf(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)), target, options)

        assertFalse(written)
        assertFalse(target.exists())
    }
}
