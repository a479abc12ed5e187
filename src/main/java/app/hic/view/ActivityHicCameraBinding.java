/*
 * Binds a layout whose root view is itself the health insurance card camera view, so the binding
 * exposes that one view both as its root and as the camera field. Both inflate overloads build the
 * view tree and pass it to bind, which only casts the root.
 */
package app.hic.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import resources.R;

import io.gallero.sdk.ui.view.hic.HealthInsuranceCardCameraView;

public final class ActivityHicCameraBinding implements ViewBinding {
  @NonNull
  private final HealthInsuranceCardCameraView root;

  @NonNull
  public final HealthInsuranceCardCameraView camera;

  private ActivityHicCameraBinding(@NonNull HealthInsuranceCardCameraView rootView,
      @NonNull HealthInsuranceCardCameraView camera) {
    this.root = rootView;
    this.camera = camera;
  }

  @Override
  @NonNull
  public HealthInsuranceCardCameraView getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHicCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHicCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gallero_sdk_activity_hic_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHicCameraBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, and the cast throws ClassCastException if the layout root is not
    // this camera view type.
    HealthInsuranceCardCameraView camera = (HealthInsuranceCardCameraView) rootView;

    return new ActivityHicCameraBinding((HealthInsuranceCardCameraView) rootView, camera);
  }
}
