package io.gallero.sdk.ui.view.workflow

import android.app.Application
import app.camera.config.CameraConfig
import io.gallero.sdk.ScannerScreens
import io.gallero.sdk.ui.entity.workflow.ScanBarCodeWorkflowStep
import io.gallero.sdk.ui.entity.workflow.Workflow
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The workflow scanner (a barcode step) behind the SDK licence: opened as a caller opens it, with the camera permission granted, its first camera
 * frame meets the refused licence, and the screen closes on its own with the licence error that the caller reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkflowScanTest {

    @Test
    fun theFirstFrameMeetsTheRefusedLicence() =
        ScannerScreens.assertEndsWithTheLicenceRefusal(WorkflowScannerActivity.WorkflowContract(), WorkflowScannerActivity.InputParams(CameraConfig(), Workflow(listOf(ScanBarCodeWorkflowStep(title = "Code")), "activation")))
}
