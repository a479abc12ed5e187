/*
 * Binds the activation-code input error layout, whose root is a LinearLayout holding one required
 * ProgressButton, to a typed holder. The inflate overloads load the layout and pass it to bind,
 * which looks up the button and fails fast with its resource name when it is absent.
 */
package app.activation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.activationflow.ActivationFlowResources;
import de.torvonia.amg.base.core.widget.ProgressButton;

public final class ActivationCodeInputErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressButton contactAokButton;

  private ActivationCodeInputErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressButton contactAokButton) {
    this.rootView = rootView;
    this.contactAokButton = contactAokButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationCodeInputErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationCodeInputErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params, while attaching
    // stays under this method's control through addView.
    View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_registration_user_activation_code_input_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationCodeInputErrorBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = ActivationFlowResources.Ids.contact_aok_button;
      ProgressButton contactAokButton = ViewBindings.findChildViewById(rootView, id);
      if (contactAokButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivationCodeInputErrorBinding((LinearLayout) rootView, contactAokButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
