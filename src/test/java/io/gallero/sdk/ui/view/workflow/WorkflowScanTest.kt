package io.gallero.sdk.ui.view.workflow

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.camera.config.CameraConfig
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.ui.entity.workflow.ScanBarCodeWorkflowStep
import io.gallero.sdk.ui.entity.workflow.Workflow
import io.gallero.sdk.ui.view.workflow.camera.WorkflowFrameHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The workflow scanner behind the SDK licence: with the SDK started and its licence refused, the
 * first preview frame of a barcode step is not scanned, and the screen ends with the licence
 * error, which the result contract reads as an invalid licence.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkflowScanTest {

    @Test
    fun aPreviewFrameUnderTheRefusedLicenceEndsTheWorkflowWithTheLicenceError() {
        val application: Application = ApplicationProvider.getApplicationContext()
        // The legacy camera: CameraX has no camera implementation under Robolectric.
        assertFalse(GalleroSDKInitializer().setCameraEnabled(false).initialize(application).isValid)
        val workflow = Workflow(listOf(ScanBarCodeWorkflowStep(title = "Code")), "activation")
        val intent = WorkflowScannerActivity.WorkflowContract().createIntent(
            application, WorkflowScannerActivity.InputParams(CameraConfig(), workflow)
        )

        val activity = Robolectric.buildActivity(WorkflowScannerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(WorkflowCameraFragment.cameraFragmentTag) as WorkflowCameraFragment
        val cameraView = fragment.requireView()
            .findViewById<WorkflowCameraView>(io.gallero.sdk.R.id.workflowCameraView).binding.galleroCameraView
        val frameHandler = cameraView.findFrameProcessor(WorkflowFrameHandler::class.java)!!
        assertTrue(frameHandler.enabled)

        // The camera hands its preview frame to the workflow's frame handler.
        val frame = FrameProcessor.Frame(ByteArray(16 * 16 * 3 / 2), 16, 16, 0, null, null, 0, 0)
        assertFalse(frameHandler.process(frame))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val shadow = shadowOf(activity)
        assertEquals(501, shadow.resultCode)
        val result = WorkflowScannerActivity.WorkflowContract().parseResult(shadow.resultCode, shadow.resultIntent)
        assertTrue(result.isLicenseInvalid)
        assertEquals(null, result.result)
    }
}
