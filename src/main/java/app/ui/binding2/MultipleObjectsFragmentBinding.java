/*
 * Binds the fragment layout that wraps the multiple-objects camera view. inflate loads the layout
 * unattached, adds it to the parent when asked, and then calls bind. bind finds the camera view by
 * id and throws, naming the resource, if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import io.gallero.sdk.ui.view.multiple_objects.MultipleObjectsCameraView;

/**
 * View binding for the gallero_sdk_fragment_multiple_objects_detector layout. Its only required
 * child is the camera view.
 */
public final class MultipleObjectsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final MultipleObjectsCameraView multipleObjectsDetectorView;

  private MultipleObjectsFragmentBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final MultipleObjectsCameraView multipleObjectsDetectorView) {
    this.rootLayout = rootLayout;
    this.multipleObjectsDetectorView = multipleObjectsDetectorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MultipleObjectsFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleObjectsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The false flag keeps root as the inflated FrameLayout rather than the parent. When
    // attachToParent is true, parent must not be null.
    final View root = inflater.inflate(R.layout.gallero_sdk_fragment_multiple_objects_detector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleObjectsFragmentBinding bind(@NonNull final View rootView) {
    int id;
    id = R.id.multipleObjectsDetectorView;
    // The result is assigned directly to the MultipleObjectsCameraView type, so a view of another
    // type with this id fails with ClassCastException here.
    final MultipleObjectsCameraView multipleObjectsDetectorView = ViewBindings.findChildViewById(rootView, id);
    if (multipleObjectsDetectorView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a FrameLayout.
    return new MultipleObjectsFragmentBinding((FrameLayout) rootView, multipleObjectsDetectorView);
  }
}
