/*
 * Binds the multiple-objects activity layout. inflate loads the layout without attaching it, adds
 * it to the parent when asked, and then calls bind. bind looks up the fragment host frame and
 * throws if it is absent. The root is cast to RelativeLayout, so a layout with any other root type
 * fails with ClassCastException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * View binding for the gallero_sdk_activity_multipleobjects layout. Holds the root and the one
 * child that must be present, fragmentContainer.
 */
public final class MultipleObjectsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  private MultipleObjectsActivityBinding(@NonNull final RelativeLayout rootLayout,
      @NonNull final FrameLayout fragmentContainer) {
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MultipleObjectsActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleObjectsActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated layout itself, which
    // bind expects, rather than the parent. When attachToParent is true, parent must be non-null.
    final View root = inflater.inflate(R.layout.gallero_sdk_activity_multipleobjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleObjectsActivityBinding bind(@NonNull final View rootView) {
    int id;
    id = R.id.fragmentContainer;
    final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (fragmentContainer == null) {
      // getResourceName turns the integer id into a readable package:type/entry name for the error
      // message.
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new MultipleObjectsActivityBinding((RelativeLayout) rootView, fragmentContainer);
  }
}
