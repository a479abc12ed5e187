/*
 * Binds the multiple-objects detector layout to typed fields. inflate loads the layout unattached,
 * adds it to the parent when asked, and then calls bind. bind looks up each required child in turn
 * and builds the camera permission subview's own nested binding. It creates the instance only when
 * every lookup succeeds. A failed lookup leaves the labelled block early with id still holding the
 * missing view's id, so one shared throw reports it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import io.gallero.sdk.ui.FadeAnimationView;
import io.gallero.sdk.ui.camera.GalleroCameraContainerView;
import io.gallero.sdk.ui.camera.ShutterButton;
import io.gallero.sdk.ui.multipleobjects.MultiplePolygonsView;
import io.gallero.sdk.ui.utils.CheckableFrameLayout;
import io.gallero.sdk.ui.utils.CheckableImageButton;

import gallero.ui.views.CameraPermissionBinding;

/**
 * View binding for the gallero_sdk_multiple_objects_detector_view layout. Once bind returns, every
 * field refers to a view that was found.
 */
public final class MultipleObjectsDetectorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CheckableFrameLayout batchButton;

  @NonNull
  public final CheckableImageButton batchButtonIcon;

  @NonNull
  public final CheckedTextView batchButtonText;

  @NonNull
  public final Toolbar bottomToolbar;

  /**
   * Holds a nested binding, not a view: bind wraps the camera_permission_view child with
   * CameraPermissionBinding.bind.
   */
  @NonNull
  public final CameraPermissionBinding cameraPermissionView;

  /**
   * Refers to the same object as rootLayout, because bind casts the root view to ConstraintLayout
   * and stores it in both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GalleroCameraContainerView cameraView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FadeAnimationView fadeAnimationView;

  @NonNull
  public final CheckableFrameLayout flashButton;

  @NonNull
  public final CheckableImageButton flashButtonIcon;

  @NonNull
  public final CheckedTextView flashButtonText;

  @NonNull
  public final MultiplePolygonsView polygonView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ShutterButton shutterButton;

  @NonNull
  public final Toolbar topToolbar;

  /**
   * The constructor is private, so instances come only from bind, which passes an argument only
   * after it was found.
   */
  private MultipleObjectsDetectorViewBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final CheckableFrameLayout batchButton,
      @NonNull final CheckableImageButton batchButtonIcon,
      @NonNull final CheckedTextView batchButtonText, @NonNull final Toolbar bottomToolbar,
      @NonNull final CameraPermissionBinding cameraPermissionView,
      @NonNull final ConstraintLayout contentLayout,
      @NonNull final GalleroCameraContainerView cameraView, @NonNull final TextView cancelButton,
      @NonNull final FadeAnimationView fadeAnimationView,
      @NonNull final CheckableFrameLayout flashButton,
      @NonNull final CheckableImageButton flashButtonIcon,
      @NonNull final CheckedTextView flashButtonText,
      @NonNull final MultiplePolygonsView polygonView, @NonNull final ProgressBar progressView,
      @NonNull final TextView saveButton, @NonNull final ShutterButton shutterButton,
      @NonNull final Toolbar topToolbar) {
    this.rootLayout = rootLayout;
    this.batchButton = batchButton;
    this.batchButtonIcon = batchButtonIcon;
    this.batchButtonText = batchButtonText;
    this.bottomToolbar = bottomToolbar;
    this.cameraPermissionView = cameraPermissionView;
    this.contentLayout = contentLayout;
    this.cameraView = cameraView;
    this.cancelButton = cancelButton;
    this.fadeAnimationView = fadeAnimationView;
    this.flashButton = flashButton;
    this.flashButtonIcon = flashButtonIcon;
    this.flashButtonText = flashButtonText;
    this.polygonView = polygonView;
    this.progressView = progressView;
    this.saveButton = saveButton;
    this.shutterButton = shutterButton;
    this.topToolbar = topToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MultipleObjectsDetectorViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleObjectsDetectorViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false and adding the root afterwards keeps root as the inflated layout rather than
    // the parent, which bind needs. parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.gallero_sdk_multiple_objects_detector_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleObjectsDetectorViewBinding bind(@NonNull final View rootView) {
    // id is declared outside the block so that after any break it still names the lookup that
    // failed. For example, if polygonView is missing, the message shows polygonView's resource
    // name.
    int id;
    // Labelled block: each failed lookup breaks out to the single shared throw below instead of
    // repeating the error code.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this order is reported.
      id = R.id.batchButton;
      final CheckableFrameLayout batchButton = ViewBindings.findChildViewById(rootView, id);
      if (batchButton == null) {
        break missingId;
      }
      id = R.id.batchButtonIcon;
      final CheckableImageButton batchButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (batchButtonIcon == null) {
        break missingId;
      }
      id = R.id.batchButtonText;
      final CheckedTextView batchButtonText = ViewBindings.findChildViewById(rootView, id);
      if (batchButtonText == null) {
        break missingId;
      }
      id = R.id.bottomToolbar;
      final Toolbar bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }
      id = R.id.camera_permission_view;
      // Found as a plain View because its children are bound separately by
      // CameraPermissionBinding.
      final View cameraPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionView == null) {
        break missingId;
      }
      // Reached only after the null check above, so the nested binding is built on a view that
      // exists.
      final CameraPermissionBinding cameraPermissionViewBinding = CameraPermissionBinding.bind(cameraPermissionView);
      // The content layout is the root itself, so it needs no lookup or null check. The cast fails
      // with ClassCastException if the layout's root is not a ConstraintLayout.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = R.id.cameraView;
      final GalleroCameraContainerView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }
      id = R.id.cancelButton;
      final TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.fade_animation_view;
      final FadeAnimationView fadeAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (fadeAnimationView == null) {
        break missingId;
      }
      id = R.id.flashButton;
      final CheckableFrameLayout flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }
      id = R.id.flashButtonIcon;
      final CheckableImageButton flashButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashButtonIcon == null) {
        break missingId;
      }
      id = R.id.flashButtonText;
      final CheckedTextView flashButtonText = ViewBindings.findChildViewById(rootView, id);
      if (flashButtonText == null) {
        break missingId;
      }
      id = R.id.polygonView;
      final MultiplePolygonsView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }
      id = R.id.progressView;
      final ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.saveButton;
      final TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.shutterButton;
      final ShutterButton shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }
      id = R.id.topToolbar;
      final Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }
      // Reached only when every lookup returned non-null, which is what makes the @NonNull fields
      // hold.
      return new MultipleObjectsDetectorViewBinding((ConstraintLayout) rootView, batchButton, batchButtonIcon, batchButtonText, bottomToolbar, cameraPermissionViewBinding, contentLayout, cameraView, cancelButton, fadeAnimationView, flashButton, flashButtonIcon, flashButtonText, polygonView, progressView, saveButton, shutterButton, topToolbar);
    }
    // Reached only through a break, with id set to the last lookup tried. getResourceName turns it
    // into a readable package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare no exceptions.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
