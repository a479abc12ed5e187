/*
 * Binds a separator layout that exposes no views by ID, so the binding carries only a root view.
 */
package contactbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.torvonia.amg.contact.R;


public final class ItemSeparatorBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  private ItemSeparatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemSeparatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSeparatorBinding(rootView);
  }

  @NonNull
  public static ItemSeparatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Passing a parent without an attach flag adds the layout's content straight into parent. That
    // is why parent, not a newly inflated view, becomes the binding's root.
    inflater.inflate(R.layout.design_item_separator, parent);
    return ItemSeparatorBinding.bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
