/*
 * Binds the document scanner's control layout to typed fields: the top bar's toggles, each a
 * checkable frame with an icon and a label, the camera area with its guidance hint, the processing
 * overlay and the bottom bar's buttons. inflate builds the tree and hands it to bind, which looks
 * up every child by id in a fixed order and fails on the first one absent. The camera permission
 * view is not exposed as a plain view but wrapped in its own nested CameraPermissionBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import gallero.ui.views.CameraPermissionBinding;
import io.gallero.sdk.docdetection.ui.DocumentScannerView;
import io.gallero.sdk.ui.camera.ShutterButton;
import io.gallero.sdk.ui.utils.CheckableFrameLayout;
import java.lang.NullPointerException;
import java.lang.String;
import sdkresources.R;

/**
 * View binding of the document scanner camera view's controls ({@code layout/camera_controls_holder}).
 */
public final class CameraControlsHolder implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; kept private so callers reach it only through that
   * method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final Button backButton;

  @NonNull
  public final CheckableFrameLayout flashButton;

  @NonNull
  public final ImageView flashToggleIcon;

  @NonNull
  public final TextView flashToggleText;

  @NonNull
  public final CheckableFrameLayout autoSnappingButton;

  @NonNull
  public final ImageView autoSnappingToggleIcon;

  @NonNull
  public final TextView autoSnappingToggleText;

  @NonNull
  public final CheckableFrameLayout multiPageButton;

  @NonNull
  public final ImageView multiPageToggleIcon;

  @NonNull
  public final TextView multiPageToggleText;

  /**
   * Holds the scanner view, but cameraView is looked up from the root like every other field, not
   * from this container, so it only needs to lie somewhere below the root.
   */
  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final DocumentScannerView cameraView;

  @NonNull
  public final TextView userGuidanceHint;

  @NonNull
  public final FrameLayout processingView;

  @NonNull
  public final ContentLoadingProgressBar processingProgress;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final FrameLayout shutterBtnContainer;

  @NonNull
  public final ShutterButton shutterButton;

  @NonNull
  public final Button pageCountButton;

  /**
   * Unlike the other fields this is a nested binding, so the permission layout's own children are
   * reached as this binding's fields.
   */
  @NonNull
  public final CameraPermissionBinding cameraPermissionView;

  /**
   * Only bind calls this private constructor, and only after every lookup returned a view, so no
   * field is null once a holder exists.
   */
  private CameraControlsHolder(@NonNull FrameLayout rootView, @NonNull LinearLayout topBar, @NonNull Button backButton, @NonNull CheckableFrameLayout flashButton, @NonNull ImageView flashToggleIcon, @NonNull TextView flashToggleText, @NonNull CheckableFrameLayout autoSnappingButton, @NonNull ImageView autoSnappingToggleIcon, @NonNull TextView autoSnappingToggleText, @NonNull CheckableFrameLayout multiPageButton, @NonNull ImageView multiPageToggleIcon, @NonNull TextView multiPageToggleText, @NonNull FrameLayout cameraContainer, @NonNull DocumentScannerView cameraView, @NonNull TextView userGuidanceHint, @NonNull FrameLayout processingView, @NonNull ContentLoadingProgressBar processingProgress, @NonNull FrameLayout bottomBar, @NonNull FrameLayout shutterBtnContainer, @NonNull ShutterButton shutterButton, @NonNull Button pageCountButton, @NonNull CameraPermissionBinding cameraPermissionView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backButton = backButton;
    this.flashButton = flashButton;
    this.flashToggleIcon = flashToggleIcon;
    this.flashToggleText = flashToggleText;
    this.autoSnappingButton = autoSnappingButton;
    this.autoSnappingToggleIcon = autoSnappingToggleIcon;
    this.autoSnappingToggleText = autoSnappingToggleText;
    this.multiPageButton = multiPageButton;
    this.multiPageToggleIcon = multiPageToggleIcon;
    this.multiPageToggleText = multiPageToggleText;
    this.cameraContainer = cameraContainer;
    this.cameraView = cameraView;
    this.userGuidanceHint = userGuidanceHint;
    this.processingView = processingView;
    this.processingProgress = processingProgress;
    this.bottomBar = bottomBar;
    this.shutterBtnContainer = shutterBtnContainer;
    this.shutterButton = shutterButton;
    this.pageCountButton = pageCountButton;
    this.cameraPermissionView = cameraPermissionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root element's layout_ attributes are dropped
   * for lack of a parent to create layout parameters from; the caller adds getRoot() wherever it
   * wants.
   */
  @NonNull
  public static CameraControlsHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraControlsHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent, when given, still supplies layout
    // parameters, and the view is added afterwards only when attachToParent is true. A null parent
    // with attachToParent true fails at parent.addView with NullPointerException.
    View root = inflater.inflate(R.layout.camera_controls_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in field order. id always holds the id being looked up, so when a lookup
   * returns null the break leaves the labelled block with id naming exactly that first missing
   * view, and the code after the block reports it; later ids are not looked up in that case.
   */
  @NonNull
  public static CameraControlsHolder bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break.
    int id;
    missingId: {
      id = R.id.top_bar;
      // findChildViewById searches below rootView and returns null when no view carries the id; a
      // view of another class than the variable's surfaces as ClassCastException, not as a missing
      // id.
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      CheckableFrameLayout flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.flash_toggle_icon;
      ImageView flashToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashToggleIcon == null) {
        break missingId;
      }

      id = R.id.flash_toggle_text;
      TextView flashToggleText = ViewBindings.findChildViewById(rootView, id);
      if (flashToggleText == null) {
        break missingId;
      }

      id = R.id.auto_snapping_button;
      CheckableFrameLayout autoSnappingButton = ViewBindings.findChildViewById(rootView, id);
      if (autoSnappingButton == null) {
        break missingId;
      }

      id = R.id.auto_snapping_toggle_icon;
      ImageView autoSnappingToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (autoSnappingToggleIcon == null) {
        break missingId;
      }

      id = R.id.auto_snapping_toggle_text;
      TextView autoSnappingToggleText = ViewBindings.findChildViewById(rootView, id);
      if (autoSnappingToggleText == null) {
        break missingId;
      }

      id = R.id.multi_page_button;
      CheckableFrameLayout multiPageButton = ViewBindings.findChildViewById(rootView, id);
      if (multiPageButton == null) {
        break missingId;
      }

      id = R.id.multi_page_toggle_icon;
      ImageView multiPageToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (multiPageToggleIcon == null) {
        break missingId;
      }

      id = R.id.multi_page_toggle_text;
      TextView multiPageToggleText = ViewBindings.findChildViewById(rootView, id);
      if (multiPageToggleText == null) {
        break missingId;
      }

      id = R.id.camera_container;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      // Uses the same camera_view id name as the camera activity layout, but here the id must
      // resolve to a DocumentScannerView.
      id = R.id.camera_view;
      DocumentScannerView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.user_guidance_hint;
      TextView userGuidanceHint = ViewBindings.findChildViewById(rootView, id);
      if (userGuidanceHint == null) {
        break missingId;
      }

      id = R.id.processing_view;
      FrameLayout processingView = ViewBindings.findChildViewById(rootView, id);
      if (processingView == null) {
        break missingId;
      }

      id = R.id.processing_progress;
      ContentLoadingProgressBar processingProgress = ViewBindings.findChildViewById(rootView, id);
      if (processingProgress == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      FrameLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.shutter_btn_container;
      FrameLayout shutterBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (shutterBtnContainer == null) {
        break missingId;
      }

      id = R.id.shutter_button;
      ShutterButton shutterButton = ViewBindings.findChildViewById(rootView, id);
      if (shutterButton == null) {
        break missingId;
      }

      id = R.id.page_count_button;
      Button pageCountButton = ViewBindings.findChildViewById(rootView, id);
      if (pageCountButton == null) {
        break missingId;
      }

      // Looked up as a plain View because its typed form comes from the nested binding built just
      // below.
      id = R.id.camera_permission_view;
      View cameraPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPermissionView == null) {
        break missingId;
      }
      // Any exception CameraPermissionBinding.bind throws leaves this method directly, bypassing
      // the missing-id message after the block.
      CameraPermissionBinding binding_cameraPermissionView = CameraPermissionBinding.bind(cameraPermissionView);

      // The cast assumes the layout's root element is a FrameLayout; any other root class throws
      // ClassCastException here.
      return new CameraControlsHolder((FrameLayout) rootView, topBar, backButton, flashButton, flashToggleIcon, flashToggleText, autoSnappingButton, autoSnappingToggleIcon, autoSnappingToggleText, multiPageButton, multiPageToggleIcon, multiPageToggleText, cameraContainer, cameraView, userGuidanceHint, processingView, processingProgress, bottomBar, shutterBtnContainer, shutterButton, pageCountButton, binding_cameraPermissionView);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into a readable resource name for the message, such as one ending in id/back_button when
    // that button is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
