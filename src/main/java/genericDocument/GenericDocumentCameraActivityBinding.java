/*
 * Holds typed references to the camera view and field list view of the generic document camera
 * activity layout, under a FrameLayout root. Both inflate overloads build the view tree and then
 * hand it to bind; bind can also be called on a tree that was inflated elsewhere. bind looks each
 * child up by id and builds the instance through the private constructor. A child that cannot be
 * found ends in a NullPointerException naming its resource id, so a returned binding never holds a
 * null field.
 */
package genericDocument;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.gallero.sdk.ui.view.genericdocument.GenericDocumentCameraView;
import io.gallero.sdk.ui.view.genericdocument.list.GenericDocumentFieldListView;

import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenericDocumentCameraActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GenericDocumentCameraView cameraView;

  @NonNull
  public final GenericDocumentFieldListView fieldListView;

  private GenericDocumentCameraActivityBinding(@NonNull FrameLayout rootView,
      @NonNull GenericDocumentCameraView cameraView,
      @NonNull GenericDocumentFieldListView fieldListView) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.fieldListView = fieldListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDocumentCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing attaches the root and no container supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDocumentCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // would then search and cast the wrong view; parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.gallero_sdk_activity_generic_document_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDocumentCameraActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.genericDocumentCameraView;
      GenericDocumentCameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.genericDocumentListView;
      GenericDocumentFieldListView fieldListView = ViewBindings.findChildViewById(rootView, id);
      if (fieldListView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new GenericDocumentCameraActivityBinding((FrameLayout) rootView, cameraView,
          fieldListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
