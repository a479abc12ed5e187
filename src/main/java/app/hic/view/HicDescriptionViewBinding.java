/*
 * Binds a description text view that is inflated directly into a caller-supplied parent, with the
 * parent itself as the binding root. inflate requires a parent and delegates to bind, which finds
 * the text view under that root or throws, naming the missing id.
 */
package app.hic.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class HicDescriptionViewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView description;

  private HicDescriptionViewBinding(@NonNull View rootView, @NonNull TextView description) {
    this.root = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static HicDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a clear null failure before inflating, since this overload always attaches to parent
    // and has no parentless form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the layout's views to parent, so
    // bind is given parent rather than the inflated view.
    inflater.inflate(R.layout.gallero_sdk_hic_description_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HicDescriptionViewBinding bind(@NonNull View rootView) {
    int id = R.id.finder_description;
    TextView description = ViewBindings.findChildViewById(rootView, id);
    if (description == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HicDescriptionViewBinding(rootView, description);
  }
}
