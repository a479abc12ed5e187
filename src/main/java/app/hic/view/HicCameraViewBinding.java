/*
 * Binds the camera screen layout, finding each required child view by id under a ConstraintLayout
 * root and wrapping the camera permission child in its own nested binding. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up the children in a fixed order and either
 * builds the binding or stops at the first missing id, which it reports by resource name. The root
 * also serves as the container field, so both fields refer to the same object.
 */
package app.hic.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import io.gallero.sdk.ui.camera.AdaptiveFinderOverlayView;
import io.gallero.sdk.ui.camera.GalleroCameraContainerView;
import io.gallero.sdk.ui.utils.CheckableFrameLayout;
import io.gallero.sdk.ui.utils.CheckableImageButton;
import io.gallero.sdk.ui.view.widget.CancelView;

import gallero.ui.views.CameraPermissionBinding;

public final class HicCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CameraPermissionBinding cameraPermissionView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar cameraTopToolbar;

  @NonNull
  public final CancelView cancelView;

  @NonNull
  public final ConstraintLayout finderBottomPlaceholder;

  @NonNull
  public final AdaptiveFinderOverlayView finderOverlay;

  @NonNull
  public final CheckableFrameLayout flashButton;

  @NonNull
  public final CheckableImageButton flashIcon;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final GalleroCameraContainerView galleroCameraView;

  private HicCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraPermissionBinding cameraPermissionView, @NonNull ConstraintLayout container,
      @NonNull Toolbar cameraTopToolbar, @NonNull CancelView cancelView,
      @NonNull ConstraintLayout finderBottomPlaceholder,
      @NonNull AdaptiveFinderOverlayView finderOverlay, @NonNull CheckableFrameLayout flashButton,
      @NonNull CheckableImageButton flashIcon, @NonNull ConstraintLayout relativeLayout,
      @NonNull GalleroCameraContainerView galleroCameraView) {
    this.root = rootView;
    this.cameraPermissionView = cameraPermissionView;
    this.container = container;
    this.cameraTopToolbar = cameraTopToolbar;
    this.cancelView = cancelView;
    this.finderBottomPlaceholder = finderBottomPlaceholder;
    this.finderOverlay = finderOverlay;
    this.flashButton = flashButton;
    this.flashIcon = flashIcon;
    this.relativeLayout = relativeLayout;
    this.galleroCameraView = galleroCameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HicCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving layout params unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HicCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gallero_sdk_hic_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HicCameraViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor, so control
    // reaches the exception below with id holding the last id tried. Example: if flash_icon is
    // absent, every earlier lookup succeeded and the message names flash_icon.
    missingId: {
      id = R.id.camera_permission_view;
      View camera_permission_view = ViewBindings.findChildViewById(rootView, id);
      if (camera_permission_view == null) {
        break missingId;
      }
      // The permission view gets its own nested binding, and that bind call can itself throw if
      // its own children are missing.
      CameraPermissionBinding cameraPermissionView = CameraPermissionBinding.bind(camera_permission_view);

      // The root itself is the container, so this step needs no lookup and cannot hit the
      // missing-id path; a root of another type would throw ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cameraTopToolbar;
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the declared type on assignment, so a view of the wrong type under this id throws
      // ClassCastException rather than reaching the missing-id path.
      Toolbar cameraTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cameraTopToolbar == null) {
        break missingId;
      }

      id = R.id.cancelView;
      CancelView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.finder_bottom_placeholder;
      ConstraintLayout finderBottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (finderBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.finder_overlay;
      AdaptiveFinderOverlayView finderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (finderOverlay == null) {
        break missingId;
      }

      id = R.id.flashBtn;
      CheckableFrameLayout flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flash_icon;
      CheckableImageButton flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.gallero_camera_view;
      GalleroCameraContainerView galleroCameraView = ViewBindings.findChildViewById(rootView, id);
      if (galleroCameraView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private root
      // field, matching the container reference.
      return new HicCameraViewBinding((ConstraintLayout) rootView, cameraPermissionView, container,
          cameraTopToolbar, cancelView, finderBottomPlaceholder, finderOverlay, flashButton, flashIcon,
          relativeLayout, galleroCameraView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
