package io.gallero.sdk.ui.camera

import androidx.test.core.app.ApplicationProvider
import io.gallero.sdk.camera.FrameProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The camera container that every scanner screen holds: until a camera type is chosen there is no
 * camera view, and the calls that need one fail instead of being dropped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GalleroCameraContainerViewTest {

    private val container = GalleroCameraContainerView(
        ApplicationProvider.getApplicationContext(),
        Robolectric.buildAttributeSet().build()
    )

    private val processor = object : FrameProcessor {
        override fun process(previewFrame: FrameProcessor.Frame): Boolean = false
    }

    @Test
    fun callsThatNeedTheCameraFailWithoutOne() {
        assertThrows(IllegalStateException::class.java) { container.addFrameProcessor(processor) }
        assertThrows(IllegalStateException::class.java) { container.takePicture() }
        assertThrows(IllegalStateException::class.java) { container.startCustomLifecycle() }
    }

    @Test
    fun lookupsAndTheFocusDelayWithoutACameraGiveNothing() {
        assertNull(container.findFrameProcessor(processor.javaClass))
        container.setDelayAfterFocusCompleteMs(500L)
        assertEquals(0L, container.getDelayAfterFocusCompleteMs())
    }
}
