/*
 * Wraps the fragment_no_content layout, whose root is a single Space view with no children to look
 * up. inflate builds it, and bind only checks for null and casts.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.torvonia.amg.R;
public final class FragmentNoContentBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private FragmentNoContentBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters, but the root is not added to it here.
    View root = inflater.inflate(R.layout.fragment_no_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoContentBinding bind(@NonNull View rootView) {
    // An explicit check, since the annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Space throws ClassCastException here.
    return new FragmentNoContentBinding((Space) rootView);
  }
}
