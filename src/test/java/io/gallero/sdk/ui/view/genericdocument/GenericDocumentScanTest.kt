package io.gallero.sdk.ui.view.genericdocument

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import genericdocument.handler.GenericDocumentRecognizerFrameHandler
import io.gallero.genericdocument.entity.RootDocumentType
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import io.gallero.sdk.ui.view.genericdocument.configuration.GenericDocumentConfiguration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The generic document (ID card) screen behind the SDK licence: the activity builds its Dagger
 * component and views from the started SDK; with the licence refused, the first camera frame of an
 * accepted document type is not read, and the screen closes as "licence invalid" without results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenericDocumentScanTest {

    @Test
    fun aFrameUnderTheRefusedLicenceClosesTheScreenAsLicenceInvalid() {
        val application: Application = ApplicationProvider.getApplicationContext()
        GalleroSDKInitializer().initialize(application)
        val configuration = GenericDocumentConfiguration().apply {
            setAcceptedDocumentTypes(arrayListOf(RootDocumentType.DeIdCardFront))
        }
        @Suppress("DEPRECATION")
        val intent = GenericDocumentRecognizerActivity.createIntent(application, configuration)
        val activity = Robolectric.buildActivity(GenericDocumentRecognizerActivity::class.java, intent)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        val camera = activity.findViewById<GalleroCameraContainerView>(res.R.id.gallero_camera_view)
        val frameHandler = camera.findFrameProcessor(GenericDocumentRecognizerFrameHandler::class.java)!!
        frameHandler.process(FrameProcessor.Frame(ByteArray(6 * 4 * 3 / 2), 6, 4, 0, null, null, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val result = GenericDocumentRecognizerActivity.create(
            shadowOf(activity).resultCode, shadowOf(activity).resultIntent
        )
        assertTrue(result.isLicenseInvalid)
        assertFalse(result.sdkIsNotInitialized)
        assertNull(result.result)
    }
}
