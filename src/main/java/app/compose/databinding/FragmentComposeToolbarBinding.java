/*
 * Binds a LinearLayout root whose single ComposeView child is found by the same id the plain
 * compose layout uses, but it is inflated from its own layout resource. inflate forwards the new
 * tree to bind, which resolves the child or throws. The caller gets the root back and must attach
 * it unless attachToParent asked inflate to add it.
 */
package app.compose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentComposeToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private FragmentComposeToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params here. The root is added to it
    // only through the attachToParent branch, which needs parent to be non-null.
    View root = inflater.inflate(compose.R.layout.fragment_compose_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeToolbarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named
    int id;
    // A failed lookup breaks out of the labelled block, skipping the return, and falls through to
    // the code that reports the id by its resource name.
    missingId: {
      id = compose.R.id.compose;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      return new FragmentComposeToolbarBinding((LinearLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
