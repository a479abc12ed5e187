/*
 * Gives typed access to the one button of the screen shown after the security question is saved.
 * inflate builds the layout without attaching it and hands the root to bind, or callers pass an
 * existing view to bind directly; bind returns a binding only when submit_button is found beneath
 * the root.
 */
package de.torvonia.amg.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.torvonia.amg.more.R;

/**
 * Holds the button of the screen shown after the security question was saved.
 */
public final class FragmentMoreSecurityQuestionSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind, after the button lookup has succeeded.
   */
  private FragmentMoreSecurityQuestionSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreSecurityQuestionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreSecurityQuestionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_security_question_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreSecurityQuestionSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new FragmentMoreSecurityQuestionSuccessBinding((LinearLayout) rootView, submitButton);
    }
    // Reached only when the lookup above broke out; id still holds submit_button, whose resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
