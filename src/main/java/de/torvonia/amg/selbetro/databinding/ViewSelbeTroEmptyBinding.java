/*
 * Wraps the empty-state layout of the scan archive and exposes its text view. It is used alone
 * through inflate, or by FragmentSelbeTroBinding.bind on a view already inside a larger layout.
 * bind checks for the text view and throws a NullPointerException naming empty_text when it is
 * absent.
 */
package de.torvonia.amg.selbetro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.selbetro.R;

/**
 * Binds view_selbe_tro_empty, the text shown while the scan archive holds no entry.
 */
public final class ViewSelbeTroEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  private ViewSelbeTroEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelbeTroEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelbeTroEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root the inflated layout; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_selbe_tro_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelbeTroEmptyBinding bind(@NonNull View rootView) {
    // The first view that is missing is named in the exception.
    int id;
    missingId: {
      id = R.id.empty_text;
      // Only descendants of rootView are searched, not rootView itself.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, also when bound from the enclosing fragment layout.
      return new ViewSelbeTroEmptyBinding((LinearLayout) rootView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
