/*
 * Ties the camera activity layout to typed fields: inflate builds the view tree, then bind finds
 * the one required DocumentScannerCameraView child and wraps it with the root in a binding.
 * Callers keep the binding and reach the views through it instead of calling findViewById
 * themselves.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.gallero.sdk.ui.view.camera.DocumentScannerCameraView;
import java.lang.NullPointerException;
import java.lang.String;
import sdkresources.R;

/**
 * View binding of the document scanner activity ({@code layout/camera_activity}).
 */
public final class CameraActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DocumentScannerCameraView cameraView;

  private CameraActivityBinding(@NonNull FrameLayout rootView,
      @NonNull DocumentScannerCameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without attaching; attaching happens
    // just below, and with attachToParent true and a null parent, parent.addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraActivityBinding bind(@NonNull View rootView) {
    int id = R.id.camera_view;
    DocumentScannerCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
    if (cameraView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message names the missing id by its resource name, so a layout edited without the
      // camera_view id fails here at bind time rather than later at first use.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CameraActivityBinding((FrameLayout) rootView, cameraView);
  }
}
