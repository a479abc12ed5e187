/*
 * Gives typed access to a dialog layout with a message text and three choices: feedbackLaterButton
 * as a TextView, plus no and yes Buttons. inflate creates the tree and hands it to bind. bind
 * checks each required child in a fixed order and constructs the binding only when all four are
 * found, so every public field is non-null once a binding exists.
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

import de.torvonia.amg.feedback.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackLaterButton;

  @NonNull
  public final Button feedbackNoButton;

  @NonNull
  public final Button feedbackYesButton;

  @NonNull
  public final TextView message;

  private DialogFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackLaterButton, @NonNull Button feedbackNoButton,
      @NonNull Button feedbackYesButton, @NonNull TextView message) {
    this.rootView = rootView;
    this.feedbackLaterButton = feedbackLaterButton;
    this.feedbackNoButton = feedbackNoButton;
    this.feedbackYesButton = feedbackYesButton;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params. attachToParent decides
    // separately whether the root is added, and when it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view can be named
    int id;
    // Lookups run in field order, and the first absent id breaks out. Later views are then not
    // searched, so a missing feedback_no is reported even if message is also missing.
    missingId: {
      id = R.id.feedback_later_button;
      TextView feedbackLaterButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackLaterButton == null) {
        break missingId;
      }

      id = R.id.feedback_no;
      Button feedbackNoButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (feedbackNoButton == null) {
        break missingId;
      }

      id = R.id.feedback_yes;
      Button feedbackYesButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (feedbackYesButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Reaching this point means all four lookups returned non-null views. The root cast requires
      // the layout root to be a LinearLayout.
      return new DialogFeedbackBinding((LinearLayout) rootView, feedbackLaterButton,
          feedbackNoButton, feedbackYesButton, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
