/*
 * Wraps a list-row layout whose root is a single TextView, exposing that view both as the root and
 * as text. inflate() creates the row from item_insurance_selection, and bind() only checks for
 * null and casts.
 */
package onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvonia.amg.onboardingflow.R;

import androidx.viewbinding.ViewBinding;

public final class ItemInsuranceSelectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ItemInsuranceSelectionBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the TextView root itself rather than the
    // parent. bind() then casts that view.
    View root = inflater.inflate(R.layout.item_insurance_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceSelectionBinding bind(@NonNull View rootView) {
    // The explicit null check throws a NullPointerException naming rootView before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text is the same object as rootView. A root that is not a TextView throws ClassCastException
    // here, because there is no id lookup that could report a missing view.
    TextView text = (TextView) rootView;

    return new ItemInsuranceSelectionBinding((TextView) rootView, text);
  }
}
