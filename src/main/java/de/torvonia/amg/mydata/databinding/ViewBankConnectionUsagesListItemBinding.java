/*
 * Binds view_bank_connection_usages_list_item, a LinearLayout with a label and a value text view.
 * inflate builds the tree and passes it to bind, which requires both views and throws, naming the
 * first one missing, if either is absent.
 */
package de.torvonia.amg.mydata.databinding;

import de.torvonia.amg.mydata.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;


public final class ViewBankConnectionUsagesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView usageLabel;

  @NonNull
  public final TextView usageValue;

  /**
   * Private; only bind constructs, and only after finding both views.
   */
  private ViewBankConnectionUsagesListItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView usageLabel,
      @NonNull TextView usageValue) {
    this.rootLayout = rootLayout;
    this.usageLabel = usageLabel;
    this.usageValue = usageValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewBankConnectionUsagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBankConnectionUsagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.view_bank_connection_usages_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBankConnectionUsagesListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be reported.
    int id;
    // Label first, then value. If usage_label is missing, id stays R.id.usage_label, and
    // usage_value is not looked up.
    missingId: {
      id = R.id.usage_label;
      TextView usageLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageLabel == null) {
        break missingId;
      }

      id = R.id.usage_value;
      TextView usageValue = ViewBindings.findChildViewById(rootView, id);
      if (usageValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ViewBankConnectionUsagesListItemBinding((LinearLayout) rootView, usageLabel, usageValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
