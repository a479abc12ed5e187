/*
 * Typed holder for the activity_bottom_navigation layout. inflate() builds the tree and bind()
 * looks up the bottom navigation bar and the CoordinatorLayout fragment container by id, throwing
 * if either is absent. The ConstraintLayout root is exposed both through getRoot() and as
 * contentLayout.
 */
package de.torvonia.amg.feature.bottomnavigation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.torvonia.amg.feature.bottomnavigation.BottomNavigationView;
import de.torvonia.amg.feature.bottomnavigation.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationBar;

  @NonNull
  public final CoordinatorLayout fragmentContainer;

  /**
   * Refers to the same object as rootLayout, not to a separate child view; bind() fills both from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private ActivityBottomNavigationBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull BottomNavigationView bottomNavigationBar,
                                  @NonNull CoordinatorLayout fragmentContainer,
                                  @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.bottomNavigationBar = bottomNavigationBar;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached and its layout_ attributes are not
    // applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the explicit addView below does so when asked, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.activity_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBottomNavigationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Only two ids are checked, bottom_navigation_bar first, so if both are missing the error
    // names bottom_navigation_bar.
    missingId: {
      id = R.id.bottom_navigation_bar;
      BottomNavigationView bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      CoordinatorLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // contentLayout needs no lookup because it is the root itself; this cast and the one below
      // throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new ActivityBottomNavigationBinding((ConstraintLayout) rootView, bottomNavigationBar,
          fragmentContainer, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
