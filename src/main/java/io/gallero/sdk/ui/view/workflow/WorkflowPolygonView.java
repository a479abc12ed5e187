/*
 * Draws the detection outline for the workflow camera from incoming frame results. The public
 * resultListener passes only successful CameraResults to handleResult, which posts a Runnable that
 * calls setDetectionResult with the frame's status, orientation and polygon.
 */
package io.gallero.sdk.ui.view.workflow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import io.gallero.sdk.LicenseException;
import io.gallero.sdk.camera.CameraResult;
import io.gallero.sdk.ui.PolygonView;
import io.gallero.sdk.ui.view.workflow.camera.WorkflowFrameHandler;

public class WorkflowPolygonView extends PolygonView {

  public WorkflowPolygonView(Context context) {
    super(context);
  }

  public WorkflowPolygonView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Created with each view, so it is ready after either constructor; failures and other result
   * types are dropped and return false.
   */
  public WorkflowFrameHandler.ResultListener resultListener =
      new WorkflowFrameHandler.ResultListener() {
        @Override
        public boolean handle(
            @NonNull CameraResult<? extends WorkflowFrameHandler.DetectedFrameData, ? extends
                    LicenseException>
                result) {
          if (result instanceof CameraResult.CameraResultSuccess) {
            return handleResult((CameraResult.CameraResultSuccess) result);
          }
          return false;
        }
      };

  private boolean handleResult(@NonNull CameraResult.CameraResultSuccess successResult) {
    // Throws ClassCastException if the payload is not a DetectedFrameData.
    final WorkflowFrameHandler.DetectedFrameData frameData =
        (WorkflowFrameHandler.DetectedFrameData) successResult.getValue();

    // Updates the drawn polygon on the UI thread.
    post(
        new Runnable() {
          @Override
          public void run() {
            setDetectionResult(
                frameData.getDetectionStatus(),
                frameData.getFrameOrientation(),
                frameData.getPolygon());
          }
        });
    // Returns false as soon as the Runnable is queued, before the polygon is redrawn; both paths
    // of the listener therefore report false.
    return false;
  }
}
