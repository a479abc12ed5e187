/*
 * Gives typed access to four children of a password screen: an error TextView, an
 * InputBoxEditText, a ProgressButton and a biometrics Button. inflate builds the layout detached,
 * attaches it to a parent only on request and delegates to bind. bind resolves the children by id
 * and throws an exception naming the first id it cannot find.
 */
package more;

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

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.more.R;

public final class SecurityQuestionPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final InputBoxEditText passwordInput;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final Button useBiometricsButton;

  private SecurityQuestionPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull InputBoxEditText passwordInput,
      @NonNull ProgressButton submitButton, @NonNull Button useBiometricsButton) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
    this.useBiometricsButton = useBiometricsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityQuestionPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityQuestionPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; addView below attaches the view when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more_security_question_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityQuestionPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Field names differ from some ids: passwordInput comes from R.id.password, and errorText
      // and useBiometricsButton use camel-case ids, so renaming an id in the layout must be
      // matched here.
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.password;
      InputBoxEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.useBiometricsButton;
      Button useBiometricsButton = ViewBindings.findChildViewById(rootView, id);
      if (useBiometricsButton == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new SecurityQuestionPasswordBinding((LinearLayout) rootView, errorText, passwordInput,
          submitButton, useBiometricsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
