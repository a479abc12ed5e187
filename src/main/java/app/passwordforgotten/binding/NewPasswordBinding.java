/*
 * Typed holder for the fragment_new_password layout. inflate() builds the tree from the layout and
 * passes its LinearLayout root to bind(), which resolves the info button, the two password input
 * boxes, the recommendation text and a plain Button for submitting, failing with a
 * NullPointerException that names the first absent id. A returned binding therefore has all five
 * view fields set, and getRoot() returns the same root that was bound.
 */
package app.passwordforgotten.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.feature.passwordforgotten.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final InputBoxEditText newPassword;

  @NonNull
  public final InputBoxEditText newPasswordRepeat;

  @NonNull
  public final TextView passwordRecommendation;

  @NonNull
  public final Button submitButton;

  private NewPasswordBinding(@NonNull LinearLayout rootLayout, @NonNull ImageButton infoButton,
                             @NonNull InputBoxEditText newPassword,
                             @NonNull InputBoxEditText newPasswordRepeat,
                             @NonNull TextView passwordRecommendation,
                             @NonNull Button submitButton) {
    this.rootLayout = rootLayout;
    this.infoButton = infoButton;
    this.newPassword = newPassword;
    this.newPasswordRepeat = newPasswordRepeat;
    this.passwordRecommendation = passwordRecommendation;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static NewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView below does it, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Checks run info_button, new_password, new_password_repeat, password_recommendation,
    // submit_button; the error names the earliest one missing.
    missingId: {
      id = R.id.info_button;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.new_password;
      InputBoxEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_repeat;
      InputBoxEditText newPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.password_recommendation;
      TextView passwordRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (passwordRecommendation == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // newPassword and newPasswordRepeat share a type, so swapping them here would still compile
      // while wiring each field to the other view.
      return new NewPasswordBinding((LinearLayout) rootView, infoButton, newPassword,
          newPasswordRepeat, passwordRecommendation, submitButton);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
