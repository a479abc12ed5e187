/*
 * Binds the camera permission placeholder layout to typed view fields. inflate builds the view
 * tree and passes it to bind. bind finds the description text, icon and enable button by id, in
 * that order, and throws a NullPointerException naming the first one that is absent. The root
 * LinearLayout is held both as root and as container.
 */
package gallero.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.gallero.sdk.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CameraPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button enableCameraButton;

  /**
   * Private, so every instance comes from bind after each required view was found.
   */
  private CameraPermissionBinding(@NonNull LinearLayout root,
      @NonNull TextView explanationText, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull Button enableCameraButton) {
    this.root = root;
    this.explanationText = explanationText;
    this.icon = icon;
    this.container = container;
    this.enableCameraButton = enableCameraButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root gets no parent-specific layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params that match parent,
    // while attaching happens separately below.
    View root = inflater.inflate(R.layout.gallero_sdk_camera_view_permission_placeholder, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPermissionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the absent view's id.
      id = R.id.camera_permission_description;
      TextView explanationText = ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      id = R.id.camera_permission_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root layout doubles as the container view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.enable_camera_btn;
      Button enableCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (enableCameraButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new CameraPermissionBinding((LinearLayout) rootView, explanationText,
          icon, container, enableCameraButton);
    }
    // Turns the int id into package:type/entry form, e.g. a missing icon gives a message ending in
    // id/camera_permission_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
