/*
 * Binds a camera screen laid out in a ConstraintLayout: a camera container view, a finder overlay
 * with a bottom placeholder, a toolbar, cancel and flash controls, and an included
 * camera-permission layout that gets its own nested binding. inflate builds the tree and hands it
 * to bind, which looks up each child in a fixed order and constructs the binding only when all are
 * present. The root is exposed twice, through getRoot and through the container field.
 */
package ui.mrz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.gallero.sdk.ui.camera.FinderOverlayView;
import io.gallero.sdk.ui.camera.GalleroCameraContainerView;
import io.gallero.sdk.ui.utils.CheckableFrameLayout;
import io.gallero.sdk.ui.utils.CheckableImageButton;
import io.gallero.sdk.ui.view.widget.CancelView;
import io.gallero.sdk.R;
import gallero.ui.views.CameraPermissionBinding;

public final class MrzCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included permission layout, built from the view found under
   * camera_permission_view rather than holding that view itself.
   */
  @NonNull
  public final CameraPermissionBinding cameraPermissionView;

  /**
   * Same object as the root; bind assigns the cast root to it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Toolbar cameraTopToolbar;

  @NonNull
  public final CancelView cancelView;

  @NonNull
  public final ConstraintLayout finderBottomPlaceholder;

  @NonNull
  public final FinderOverlayView finderOverlay;

  @NonNull
  public final CheckableFrameLayout flashButton;

  @NonNull
  public final CheckableImageButton flashIcon;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final GalleroCameraContainerView galleroCameraView;

  /**
   * The parameters toolbar and finderPlaceholder are stored as cameraTopToolbar and
   * finderBottomPlaceholder.
   */
  private MrzCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraPermissionBinding cameraPermissionView, @NonNull ConstraintLayout container,
      @NonNull Toolbar toolbar, @NonNull CancelView cancelView,
      @NonNull ConstraintLayout finderPlaceholder, @NonNull FinderOverlayView finderOverlay,
      @NonNull CheckableFrameLayout flashButton, @NonNull CheckableImageButton flashIcon,
      @NonNull ConstraintLayout relativeLayout,
      @NonNull GalleroCameraContainerView galleroCameraView) {
    this.rootView = rootView;
    this.cameraPermissionView = cameraPermissionView;
    this.container = container;
    this.cameraTopToolbar = toolbar;
    this.cancelView = cancelView;
    this.finderBottomPlaceholder = finderPlaceholder;
    this.finderOverlay = finderOverlay;
    this.flashButton = flashButton;
    this.flashIcon = flashIcon;
    this.relativeLayout = relativeLayout;
    this.galleroCameraView = galleroCameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrzCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrzCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; attachToParent true calls addView
    // on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.gallero_sdk_mrz_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrzCameraViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // The permission view is found as a plain View and then handed to
      // CameraPermissionBinding.bind, which builds the nested binding from it.
      id = R.id.camera_permission_view;
      View cameraPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionView == null) {
        break missingId;
      }
      CameraPermissionBinding binding_cameraPermissionView =
          CameraPermissionBinding.bind(cameraPermissionView);

      // The root is cast here, before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException after the permission binding is built but
      // before the toolbar is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The remaining children are checked in this order; for example, if flashBtn is absent, the
      // break happens with id equal to R.id.flashBtn, and the message names that entry even if
      // later views such as flash_icon are also absent.
      id = R.id.cameraTopToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.cancelView;
      CancelView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.finder_bottom_placeholder;
      ConstraintLayout finderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (finderPlaceholder == null) {
        break missingId;
      }

      id = R.id.finder_overlay;
      FinderOverlayView finderOverlay = ViewBindings.findChildViewById(rootView, id);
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

      return new MrzCameraViewBinding((ConstraintLayout) rootView, binding_cameraPermissionView,
          container, toolbar, cancelView, finderPlaceholder, finderOverlay, flashButton, flashIcon,
          relativeLayout, galleroCameraView);
    }
    // Reached only by a break; the resource name is looked up from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
