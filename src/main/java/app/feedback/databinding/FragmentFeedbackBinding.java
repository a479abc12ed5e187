/*
 * Binds the feedback form layout: header and description texts, an address text with its button, a
 * mail input box, a feedback text field with its TextInputLayout, a character counter, an error
 * text and a progress send button. inflate builds the tree from the layout resource and calls
 * bind. bind resolves ten child views by id and constructs the holder only when every one exists.
 * All fields are final and set once in the private constructor, so callers share one fixed set of
 * view references for the life of the binding.
 */
package app.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.feedback.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView characterCount;

  @NonNull
  public final Button feedbackAddressButton;

  @NonNull
  public final TextView feedbackAddressText;

  @NonNull
  public final TextView feedbackDescription;

  @NonNull
  public final TextView feedbackError;

  @NonNull
  public final TextView feedbackHeader;

  /**
   * bind casts the view found for feedback_mail to InputBoxEditText. The layout view with that id
   * must therefore be of that class or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final InputBoxEditText feedbackMail;

  /**
   * The edit text and its TextInputLayout are separate fields found by separate ids, and bind
   * requires both ids to be present.
   */
  @NonNull
  public final TextInputEditText feedbackText;

  @NonNull
  public final TextInputLayout feedbackTextLayout;

  @NonNull
  public final ProgressButton sendButton;

  private FragmentFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView characterCount, @NonNull Button feedbackAddressButton,
      @NonNull TextView feedbackAddressText, @NonNull TextView feedbackDescription,
      @NonNull TextView feedbackError, @NonNull TextView feedbackHeader,
      @NonNull InputBoxEditText feedbackMail, @NonNull TextInputEditText feedbackText,
      @NonNull TextInputLayout feedbackTextLayout, @NonNull ProgressButton sendButton) {
    this.rootView = rootView;
    this.characterCount = characterCount;
    this.feedbackAddressButton = feedbackAddressButton;
    this.feedbackAddressText = feedbackAddressText;
    this.feedbackDescription = feedbackDescription;
    this.feedbackError = feedbackError;
    this.feedbackHeader = feedbackHeader;
    this.feedbackMail = feedbackMail;
    this.feedbackText = feedbackText;
    this.feedbackTextLayout = feedbackTextLayout;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false, then calling addView, still returns the
    // layout root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named
    int id;
    // The labelled block lets all ten lookups share one failure path. A null result breaks out
    // past the return, and the statements after the block turn the id of that first missing view
    // into a resource name for the exception.
    missingId: {
      id = R.id.character_count;
      TextView characterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (characterCount == null) {
        break missingId;
      }

      // The id is feedback_address while the field is named feedbackAddressButton; callers reach
      // the view by the field name.
      id = R.id.feedback_address;
      Button feedbackAddressButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (feedbackAddressButton == null) {
        break missingId;
      }

      id = R.id.feedback_address_text;
      TextView feedbackAddressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackAddressText == null) {
        break missingId;
      }

      id = R.id.feedback_description;
      TextView feedbackDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackDescription == null) {
        break missingId;
      }

      id = R.id.feedback_error;
      TextView feedbackError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackError == null) {
        break missingId;
      }

      id = R.id.feedback_header;
      TextView feedbackHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackHeader == null) {
        break missingId;
      }

      id = R.id.feedback_mail;
      InputBoxEditText feedbackMail = (InputBoxEditText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackMail == null) {
        break missingId;
      }

      id = R.id.feedback_text;
      TextInputEditText feedbackText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.feedback_text_layout;
      TextInputLayout feedbackTextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedbackTextLayout == null) {
        break missingId;
      }

      id = R.id.send_button;
      ProgressButton sendButton = (ProgressButton) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((LinearLayout) rootView, characterCount,
          feedbackAddressButton, feedbackAddressText, feedbackDescription, feedbackError,
          feedbackHeader, feedbackMail, feedbackText, feedbackTextLayout, sendButton);
    }
    // getResourceName returns the package:type/entry form of the id, so a missing send button
    // yields a message ending in :id/send_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
