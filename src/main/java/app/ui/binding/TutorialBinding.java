/*
 * Wraps fragment_tutorial, whose root is itself the GenericViewPager, so pager and getRoot return
 * the same object and bind performs no child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvonia.amg.base.core.widget.GenericViewPager;

import tutorial.R;
import androidx.viewbinding.ViewBinding;

public final class TutorialBinding implements ViewBinding {
  @NonNull
  private final GenericViewPager rootView;

  @NonNull
  public final GenericViewPager pager;

  private TutorialBinding(@NonNull GenericViewPager rootView, @NonNull GenericViewPager pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public GenericViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialBinding bind(@NonNull View rootView) {
    // Checked explicitly because, with no id lookups, there is no missing-view path that could
    // report a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly, so a layout whose root is not a GenericViewPager fails here with
    // a ClassCastException.
    GenericViewPager pager = (GenericViewPager) rootView;

    return new TutorialBinding((GenericViewPager) rootView, pager);
  }
}
