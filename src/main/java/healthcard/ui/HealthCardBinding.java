/*
 * Binds the health card activity layout to typed fields: a LinearLayout root holding a
 * CoordinatorLayout with id fragment_container. inflate builds the views and hands them to bind,
 * which requires that CoordinatorLayout and throws a NullPointerException naming
 * fragment_container if it is absent.
 */
package healthcard.ui;

import de.torvonia.feature.healthcard.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;


import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class HealthCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CoordinatorLayout fragmentContainer;

  private HealthCardBinding(@NonNull LinearLayout root,
      @NonNull CoordinatorLayout fragmentContainer) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HealthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches only when requested below.
    View root = inflater.inflate(R.layout.activity_health_card, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.fragment_container;
      CoordinatorLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new HealthCardBinding((LinearLayout) rootView, fragmentContainer);
    }
    // Here id can only be fragment_container, the sole required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
