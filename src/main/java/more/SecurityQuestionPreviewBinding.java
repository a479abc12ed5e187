/*
 * Binds the security-question preview screen: two character counters, the answer and own-question
 * EditTexts, the layout around the own question, a question Button, a scroll view, a submit button
 * and an included header. The header is not stored as a bare view; bind finds it by id and wraps
 * it in its own HeaderBinding, so callers reach its children through that nested binding. Views
 * are resolved in a fixed order, and construction stops at the first missing id, leaving no partly
 * built binding.
 */
package more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.databinding.HeaderBinding;

import de.torvonia.amg.more.R;

public final class SecurityQuestionPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerRemainingCharacterCounter;

  @NonNull
  public final EditText answerValue;

  @NonNull
  public final LinearLayout ownQuestionLayout;

  @NonNull
  public final TextView ownQuestionRemainingCharacterCounter;

  @NonNull
  public final EditText ownQuestionValue;

  /**
   * Nested binding for the included header, built from the view carrying question_preview_header
   * rather than from this layout's root.
   */
  @NonNull
  public final HeaderBinding questionPreviewHeader;

  @NonNull
  public final Button questionValue;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  private SecurityQuestionPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerRemainingCharacterCounter, @NonNull EditText answerValue,
      @NonNull LinearLayout ownQuestionLayout,
      @NonNull TextView ownQuestionRemainingCharacterCounter, @NonNull EditText ownQuestionValue,
      @NonNull HeaderBinding questionPreviewHeader, @NonNull Button questionValue,
      @NonNull ScrollView scrollView, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.answerRemainingCharacterCounter = answerRemainingCharacterCounter;
    this.answerValue = answerValue;
    this.ownQuestionLayout = ownQuestionLayout;
    this.ownQuestionRemainingCharacterCounter = ownQuestionRemainingCharacterCounter;
    this.ownQuestionValue = ownQuestionValue;
    this.questionPreviewHeader = questionPreviewHeader;
    this.questionValue = questionValue;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; root layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityQuestionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself, which bind
    // needs for its LinearLayout cast; attaching to a non-null parent happens explicitly below.
    View root = inflater.inflate(R.layout.fragment_more_security_question_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityQuestionPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.answer_remaining_character_counter;
      TextView answerRemainingCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (answerRemainingCharacterCounter == null) {
        break missingId;
      }

      id = R.id.answer_value;
      EditText answerValue = ViewBindings.findChildViewById(rootView, id);
      if (answerValue == null) {
        break missingId;
      }

      id = R.id.own_question_layout;
      LinearLayout ownQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownQuestionLayout == null) {
        break missingId;
      }

      // The id is spelled with a capital C in Counter; this constant must match the layout's id
      // exactly.
      id = R.id.own_question_remaining_character_Counter;
      TextView ownQuestionRemainingCharacterCounter = ViewBindings.findChildViewById(rootView, id);
      if (ownQuestionRemainingCharacterCounter == null) {
        break missingId;
      }

      id = R.id.own_question_value;
      EditText ownQuestionValue = ViewBindings.findChildViewById(rootView, id);
      if (ownQuestionValue == null) {
        break missingId;
      }

      id = R.id.question_preview_header;
      // Looked up as a plain View because its concrete type is left to the header's own layout;
      // only its presence is checked at this point.
      View questionPreviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (questionPreviewHeader == null) {
        break missingId;
      }
      // HeaderBinding.bind runs before the remaining lookups, so any exception it raises surfaces
      // ahead of the checks on question_value, scroll_view and submit_button.
      HeaderBinding binding_questionPreviewHeader = HeaderBinding.bind(questionPreviewHeader);

      id = R.id.question_value;
      Button questionValue = ViewBindings.findChildViewById(rootView, id);
      if (questionValue == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The bare header view is not kept; only binding_questionPreviewHeader is passed on.
      return new SecurityQuestionPreviewBinding((LinearLayout) rootView,
          answerRemainingCharacterCounter, answerValue, ownQuestionLayout,
          ownQuestionRemainingCharacterCounter, ownQuestionValue, binding_questionPreviewHeader,
          questionValue, scrollView, submitButton);
    }
    // Example: with scroll_view absent, id holds R.id.scroll_view and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
