/*
 * Typed holder for the fragment_security_question layout: an answer input box, a postbox check box
 * with its enclosing LinearLayout, a TextView for the question and a plain submit Button under a
 * LinearLayout root. inflate() creates the tree and passes its root to bind(), which resolves each
 * child by id and throws a NullPointerException naming the first absent one, so a returned binding
 * holds five non-null views.
 */
package app.passwordforgotten.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.feature.passwordforgotten.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SecurityQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final InputBoxEditText answer;

  @NonNull
  public final CheckBox deliveryPostbox;

  @NonNull
  public final LinearLayout deliveryPostboxLayout;

  @NonNull
  public final TextView questionValue;

  @NonNull
  public final Button submitButton;

  private SecurityQuestionBinding(@NonNull LinearLayout rootLayout,
                                  @NonNull InputBoxEditText answer,
                                  @NonNull CheckBox deliveryPostbox,
                                  @NonNull LinearLayout deliveryPostboxLayout,
                                  @NonNull TextView questionValue, @NonNull Button submitButton) {
    this.rootLayout = rootLayout;
    this.answer = answer;
    this.deliveryPostbox = deliveryPostbox;
    this.deliveryPostboxLayout = deliveryPostboxLayout;
    this.questionValue = questionValue;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no layout params are generated for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation: the inflater never attaches, and addView then does it on
    // request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_security_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityQuestionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // Order of checks: answer, delivery_postbox, delivery_postbox_layout, question_value,
    // submit_button; a layout lacking both the check box and the question text reports
    // delivery_postbox.
    missingId: {
      id = R.id.answer;
      InputBoxEditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.delivery_postbox;
      CheckBox deliveryPostbox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPostbox == null) {
        break missingId;
      }

      id = R.id.delivery_postbox_layout;
      LinearLayout deliveryPostboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPostboxLayout == null) {
        break missingId;
      }

      id = R.id.question_value;
      TextView questionValue = ViewBindings.findChildViewById(rootView, id);
      if (questionValue == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Throws ClassCastException before construction if rootView is not a LinearLayout.
      return new SecurityQuestionBinding((LinearLayout) rootView, answer, deliveryPostbox,
          deliveryPostboxLayout, questionValue, submitButton);
    }
    // The id from the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
