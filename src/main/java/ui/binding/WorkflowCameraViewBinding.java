/*
 * Maps the workflow camera view layout to typed fields: its toolbar, finder texts and overlay,
 * flash controls, polygon view, progress bar, camera container, shutter button and permission
 * panel. bind checks each required child in a fixed order and stops at the first absent one,
 * reporting its resource name in a NullPointerException. The permission panel is an included
 * layout, so it is held through its own binding rather than as a view. Both inflate overloads
 * inflate detached and route the root through bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.gallero.sdk.R;
import io.gallero.sdk.ui.FadeAnimationView;
import io.gallero.sdk.ui.camera.GalleroCameraContainerView;
import io.gallero.sdk.ui.camera.ShutterButton;
import io.gallero.sdk.ui.utils.CheckableFrameLayout;
import io.gallero.sdk.ui.utils.CheckableImageButton;
import io.gallero.sdk.ui.view.widget.CancelView;
import io.gallero.sdk.ui.view.workflow.WorkflowFinderOverlayView;
import io.gallero.sdk.ui.view.workflow.WorkflowPolygonView;

import gallero.ui.views.CameraPermissionBinding;

public final class WorkflowCameraViewBinding implements ViewBinding {
  /**
   * Root layout of the inflated view; cameraContainer refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cameraHolder;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final CancelView cancelView;

  /**
   * Holds the binding of the included permission layout, not the view itself.
   */
  @NonNull
  public final CameraPermissionBinding cameraPermissionView;

  @NonNull
  public final FadeAnimationView fadeAnimationView;

  @NonNull
  public final TextView finderMessage;

  @NonNull
  public final WorkflowFinderOverlayView finderOverlay;

  @NonNull
  public final TextView finderTitle;

  @NonNull
  public final CheckableFrameLayout flashButton;

  /**
   * Looked up separately from flashButton, so both must exist under their own ids.
   */
  @NonNull
  public final CheckableImageButton flashIcon;

  @NonNull
  public final TextView hint;

  @NonNull
  public final LinearLayout infoBottomBar;

  @NonNull
  public final WorkflowPolygonView polygonView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final GalleroCameraContainerView galleroCameraView;

  @NonNull
  public final ShutterButton shutterButton;

  /**
   * Looked up under the cameraTopToolbar id, not one matching the field name.
   */
  @NonNull
  public final Toolbar topToolbar;

  private WorkflowCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cameraHolder,
      @NonNull ConstraintLayout cameraContainer, @NonNull CancelView cancelView,
      @NonNull CameraPermissionBinding cameraPermissionView,
      @NonNull FadeAnimationView fadeAnimationView, @NonNull TextView finderMessage,
      @NonNull WorkflowFinderOverlayView finderOverlay, @NonNull TextView finderTitle,
      @NonNull CheckableFrameLayout flashButton, @NonNull CheckableImageButton flashIcon,
      @NonNull TextView hint, @NonNull LinearLayout infoBottomBar,
      @NonNull WorkflowPolygonView polygonView, @NonNull ProgressBar progressView,
      @NonNull GalleroCameraContainerView galleroCameraView, @NonNull ShutterButton shutterButton,
      @NonNull Toolbar topToolbar) {
    this.rootView = rootView;
    this.cameraHolder = cameraHolder;
    this.cameraContainer = cameraContainer;
    this.cancelView = cancelView;
    this.cameraPermissionView = cameraPermissionView;
    this.fadeAnimationView = fadeAnimationView;
    this.finderMessage = finderMessage;
    this.finderOverlay = finderOverlay;
    this.finderTitle = finderTitle;
    this.flashButton = flashButton;
    this.flashIcon = flashIcon;
    this.hint = hint;
    this.infoBottomBar = infoBottomBar;
    this.polygonView = polygonView;
    this.progressView = progressView;
    this.galleroCameraView = galleroCameraView;
    this.shutterButton = shutterButton;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkflowCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkflowCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always receives the layout root. The root is attached afterwards
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.gallero_sdk_workflow_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkflowCameraViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported.
    int id;
    // Each lookup sets id first, so when a break leaves this block, id names the child that was
    // missing.
    missingId: {
      id = R.id.cameraHolder;
      ConstraintLayout cameraHolder = ViewBindings.findChildViewById(rootView, id);
      if (cameraHolder == null) {
        break missingId;
      }

      id = R.id.camera_permission_view;
      // Looked up as a plain View because it is the root of an included layout, then wrapped
      // through that layout's own bind method.
      View cameraPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionView == null) {
        break missingId;
      }
      CameraPermissionBinding binding_cameraPermissionView = CameraPermissionBinding.bind(cameraPermissionView);

      // Not looked up: the container is the root itself, so this cast fails if the root is not a
      // ConstraintLayout.
      ConstraintLayout cameraContainer = (ConstraintLayout) rootView;

      // Lookup order differs from field order, and when several views are absent only the first
      // one in this sequence is reported.
      id = R.id.cameraTopToolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.cancelView;
      CancelView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.fade_animation_view;
      FadeAnimationView fadeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (fadeAnimationView == null) {
        break missingId;
      }

      id = R.id.finder_message;
      TextView finderMessage = ViewBindings.findChildViewById(rootView, id);
      if (finderMessage == null) {
        break missingId;
      }

      id = R.id.finder_overlay;
      WorkflowFinderOverlayView finderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (finderOverlay == null) {
        break missingId;
      }

      id = R.id.finder_title;
      TextView finderTitle = ViewBindings.findChildViewById(rootView, id);
      if (finderTitle == null) {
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

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.info_bottom_bar;
      LinearLayout infoBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBottomBar == null) {
        break missingId;
      }

      id = R.id.polygonView;
      WorkflowPolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.gallero_camera_view;
      GalleroCameraContainerView galleroCameraView = ViewBindings.findChildViewById(rootView, id);
      if (galleroCameraView == null) {
        break missingId;
      }

      id = R.id.shutterBtn;
      ShutterButton shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root is passed twice: once as rootView and
      // once as cameraContainer.
      return new WorkflowCameraViewBinding((ConstraintLayout) rootView, cameraHolder, cameraContainer,
          cancelView, binding_cameraPermissionView, fadeAnimationView, finderMessage, finderOverlay,
          finderTitle, flashButton, flashIcon, hint, infoBottomBar, polygonView, progressView,
          galleroCameraView, shutterButton, topToolbar);
    }
    // getResourceName turns the failing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
