/*
 * Wraps a layout whose root view is itself one TextView and gives callers a typed handle to it,
 * either by inflating the layout or by binding an existing view. Both fields refer to that same
 * view, so getRoot() and searchInput can be used interchangeably.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvonia.amg.studentcertificate.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSearchInputBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView searchInput;

  private ItemSearchInputBinding(@NonNull TextView rootView, @NonNull TextView searchInput) {
    this.rootView = rootView;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view; the
    // optional addView below does the attaching, so attachToParent set to true with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_search_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchInputBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so nothing is searched for. A root that is not a TextView throws
    // ClassCastException here.
    TextView searchInput = (TextView) rootView;

    return new ItemSearchInputBinding((TextView) rootView, searchInput);
  }
}
