/*
 * Provides the views of the security question submit screen: the answer and question texts and a
 * ProgressButton from the app's base widgets. Both inflate overloads route to bind, and the
 * one-argument form passes no parent. bind resolves the three ids in the order answer, question,
 * submit and stops at the first one not found, naming it in a NullPointerException.
 */
package de.torvonia.amg.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.more.R;

/**
 * Holds the views of the screen that submits the chosen security question and answer.
 */
public final class FragmentMoreSecurityQuestionSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView questionText;

  /**
   * The view found under submit_button must be a ProgressButton, since findChildViewById casts
   * without a check and the assignment in bind would otherwise fail with a cast error.
   */
  @NonNull
  public final ProgressButton submitButton;

  private FragmentMoreSecurityQuestionSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView answerText, @NonNull TextView questionText, @NonNull ProgressButton submitButton) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.questionText = questionText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreSecurityQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreSecurityQuestionSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_more_security_question_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreSecurityQuestionSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout with another root type throws a
      // ClassCastException instead of the missing-view error.
      return new FragmentMoreSecurityQuestionSubmitBinding((LinearLayout) rootView, answerText, questionText, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
