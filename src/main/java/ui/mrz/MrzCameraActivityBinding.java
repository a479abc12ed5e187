/*
 * Binds a layout whose root view is itself the MRZCameraView, so there are no child lookups and
 * rootView and cameraView hold the same object. inflate creates the tree and forwards it to bind.
 */
package ui.mrz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.gallero.sdk.ui.view.mrz.MRZCameraView;
import io.gallero.sdk.R;

public final class MrzCameraActivityBinding implements ViewBinding {
  @NonNull
  private final MRZCameraView rootView;

  @NonNull
  public final MRZCameraView cameraView;

  private MrzCameraActivityBinding(@NonNull MRZCameraView rootView,
      @NonNull MRZCameraView cameraView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
  }

  @Override
  @NonNull
  public MRZCameraView getRoot() {
    return rootView;
  }

  @NonNull
  public static MrzCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrzCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params only; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.gallero_sdk_activity_mrz_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrzCameraActivityBinding bind(@NonNull View rootView) {
    // Null is rejected here; any other root that is not an MRZCameraView fails the cast with
    // ClassCastException.
    if (rootView == null) {
       throw new NullPointerException("rootView");
    }

    MRZCameraView cameraView = (MRZCameraView) rootView;

    return new MrzCameraActivityBinding((MRZCameraView) rootView, cameraView);
  }
}
