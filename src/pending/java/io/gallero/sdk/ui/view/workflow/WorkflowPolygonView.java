package io.gallero.sdk.ui.view.workflow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import io.gallero.sdk.LicenseException;
import io.gallero.sdk.camera.CameraResult;
import io.gallero.sdk.ui.PolygonView;
import io.gallero.sdk.ui.view.workflow.camera.d_2;

public class WorkflowPolygonView extends PolygonView {

  public WorkflowPolygonView(Context context) {
    super(context);
  }

  public WorkflowPolygonView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public d_2.c_2 resultListener =
      new d_2.c_2() {
        // Only success results are handled. Any other result returns false without touching the
        // drawn polygon.
        @Override
        public boolean c(
            @NonNull CameraResult<? extends d_2.b_2, ? extends
                    m_2>
                result) {
          if (result instanceof CameraResult.CameraResultSuccess) {
            return handleResult((CameraResult.CameraResultSuccess) result);
          }
          return false;
        }
      };

  /**
   * Always returns false. Drawing happens later on the UI thread, not inside this callback.
   */
  private boolean handleResult(@NonNull CameraResult.CameraResultSuccess successResult) {
    // Throws ClassCastException if the payload is not a d_2.b_2.
    final d_2.b_2 frameData =
        (d_2.b_2) successResult.a();

    // Updates the drawn polygon on the UI thread.
    post(
        new Runnable() {
          @Override
          public void run() {
            // The three values are read when the runnable runs, not when the result arrived.
            o(
                frameData.o(),
                frameData.s(),
                frameData.u());
          }
        });
    return false;
  }
}
