/*
 * Binds the document scanner layout, a FrameLayout holding the camera container view and the
 * polygon view, to typed fields. inflate creates the tree and calls bind, which finds both
 * children by id and throws NullPointerException naming the first one missing.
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
import io.gallero.sdk.ui.PolygonView;
import io.gallero.sdk.ui.camera.GalleroCameraContainerView;
import java.lang.NullPointerException;
import java.lang.String;
import sdkresources.R;

/**
 * View binding of the document scanner view ({@code layout/document_scanner}): the camera and the polygon over it.
 */
public final class DocumentScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GalleroCameraContainerView galleroCameraView;

  @NonNull
  public final PolygonView polygonView;

  private DocumentScannerBinding(@NonNull FrameLayout rootView,
      @NonNull GalleroCameraContainerView galleroCameraView, @NonNull PolygonView polygonView) {
    this.rootView = rootView;
    this.galleroCameraView = galleroCameraView;
    this.polygonView = polygonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching so the parent supplies only layout parameters; with
    // attachToParent true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.document_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentScannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run inside this labelled block; a null result breaks out with id still set to that
    // view's id, so the message after the block names it, gallero_camera_view being checked before
    // polygon_view.
    missingId: {
      id = R.id.gallero_camera_view;
      GalleroCameraContainerView galleroCameraView = ViewBindings.findChildViewById(rootView, id);
      if (galleroCameraView == null) {
        break missingId;
      }

      id = R.id.polygon_view;
      PolygonView polygonView = ViewBindings.findChildViewById(rootView, id);
      if (polygonView == null) {
        break missingId;
      }

      // The cast assumes the root element is a FrameLayout; another root class throws
      // ClassCastException.
      return new DocumentScannerBinding((FrameLayout) rootView, galleroCameraView, polygonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
