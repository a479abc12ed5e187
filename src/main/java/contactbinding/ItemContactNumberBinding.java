/*
 * Binds a one-view row layout whose root is itself a Button, so the button field and getRoot refer
 * to the same object. bind needs no ID lookup, only a null check and a cast, and inflate follows
 * the usual inflate-then-bind path.
 */
package contactbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvonia.amg.contact.R;


public final class ItemContactNumberBinding implements ViewBinding {

  @NonNull
  private final Button rootView;

  @NonNull
  public final Button button;

  private ItemContactNumberBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  public static ItemContactNumberBinding bind(@NonNull View rootView) {
    // Explicit check, because the annotation alone does not stop a null from arriving at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button; a root of any other type fails here with a ClassCastException.
    Button button = (Button) rootView;

    return new ItemContactNumberBinding((Button) rootView, button);
  }

  @NonNull
  public static ItemContactNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }
}
