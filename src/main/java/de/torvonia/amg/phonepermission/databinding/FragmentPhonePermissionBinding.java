/*
 * Binds the phone permission layout to typed fields. inflate inflates fragment_phone_permission
 * and passes the root to bind, which looks up the description text and the continue button by id
 * and keeps them with the LinearLayout root. The first child not found stops binding with a
 * NullPointerException that names its resource, so a returned binding never holds null views.
 */
package de.torvonia.amg.phonepermission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.phonepermission.R;

/**
 * The phone permission explanation and its continue button.
 */
public final class FragmentPhonePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button continueButton;

  /**
   * Reached only from bind, after both children were found.
   */
  private FragmentPhonePermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull Button continueButton) {
    this.rootView = rootView;
    this.description = description;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view below, so parent only supplies layout
    // params here. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_phone_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonePermissionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException.
      return new FragmentPhonePermissionBinding((LinearLayout) rootView, description, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
