/*
 * Binds the generic document camera screen layout: nine required children under a ConstraintLayout
 * root, one of which is itself a layout wrapped in a nested binding. inflate builds the tree
 * without letting the inflater attach it, adds it to the parent only on request, and then calls
 * bind. bind checks each id in a fixed order and constructs the immutable instance only when every
 * one is found. Callers reach the permission layout's contents through the nested
 * CameraPermissionBinding rather than through a plain view field.
 */
package genericDocument;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.gallero.sdk.ui.camera.FinderOverlayView;
import io.gallero.sdk.ui.camera.GalleroCameraContainerView;
import io.gallero.sdk.ui.utils.CheckableFrameLayout;
import io.gallero.sdk.ui.utils.CheckableImageButton;
import io.gallero.sdk.ui.view.widget.CancelView;
import io.gallero.sdk.ui.view.widget.ToastView;

import resources.R;
import gallero.ui.views.CameraPermissionBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenericDocumentCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built in bind from the view found under camera_permission_view, not the view
   * itself.
   */
  @NonNull
  public final CameraPermissionBinding cameraPermissionView;

  @NonNull
  public final Toolbar cameraTopToolbar;

  @NonNull
  public final CancelView cancelView;

  @NonNull
  public final FrameLayout finderCenterPlaceholder;

  @NonNull
  public final FinderOverlayView finderOverlay;

  /**
   * Button and icon are looked up as two independent ids, and bind requires both to be present.
   */
  @NonNull
  public final CheckableFrameLayout flashButton;

  @NonNull
  public final CheckableImageButton flashIcon;

  @NonNull
  public final ToastView toastView;

  @NonNull
  public final GalleroCameraContainerView galleroCameraView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private GenericDocumentCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraPermissionBinding cameraPermissionView, @NonNull Toolbar cameraTopToolbar,
      @NonNull CancelView cancelView, @NonNull FrameLayout finderCenterPlaceholder,
      @NonNull FinderOverlayView finderOverlay, @NonNull CheckableFrameLayout flashButton,
      @NonNull CheckableImageButton flashIcon, @NonNull ToastView toastView,
      @NonNull GalleroCameraContainerView galleroCameraView) {
    this.rootView = rootView;
    this.cameraPermissionView = cameraPermissionView;
    this.cameraTopToolbar = cameraTopToolbar;
    this.cancelView = cancelView;
    this.finderCenterPlaceholder = finderCenterPlaceholder;
    this.finderOverlay = finderOverlay;
    this.flashButton = flashButton;
    this.flashIcon = flashIcon;
    this.toastView = toastView;
    this.galleroCameraView = galleroCameraView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDocumentCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDocumentCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned View is the layout's own root because attachToRoot is false; a non-null parent
    // only lends it layout parameters.
    View root = inflater.inflate(R.layout.gallero_sdk_generic_document_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDocumentCameraViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: if several views are missing, only the
      // first in this sequence is named. For example, a layout lacking both the toolbar and the
      // toast view reports cameraTopToolbar.
      id = R.id.camera_permission_view;
      View cameraPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its root is found, before the later ids are
      // checked, so anything it throws surfaces ahead of a missing-view error from this method.
      CameraPermissionBinding binding_cameraPermissionView = CameraPermissionBinding.bind(cameraPermissionView);

      id = R.id.cameraTopToolbar;
      Toolbar cameraTopToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cameraTopToolbar == null) {
        break missingId;
      }

      id = R.id.cancelView;
      CancelView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.finder_center_placeholder;
      FrameLayout finderCenterPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (finderCenterPlaceholder == null) {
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

      id = R.id.generic_document_toast_view;
      ToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      id = R.id.gallero_camera_view;
      GalleroCameraContainerView galleroCameraView = ViewBindings.findChildViewById(rootView, id);
      if (galleroCameraView == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root. The fields hold the found views themselves, so
      // changes made through them act on the live layout.
      return new GenericDocumentCameraViewBinding((ConstraintLayout) rootView,
          binding_cameraPermissionView, cameraTopToolbar, cancelView, finderCenterPlaceholder, finderOverlay,
          flashButton, flashIcon, toastView, galleroCameraView);
    }
    // getResourceName returns the id in package:type/entry form, so the message names the exact
    // layout entry that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
