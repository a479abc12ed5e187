/*
 * Binds the letter-confirmation layout, a LinearLayout root with a headline, image, spacer, submit
 * ProgressButton and body text. inflate loads the layout and hands the root to bind, which checks
 * the five children in order and stops at the first missing one, throwing with its resource name.
 * Only when all five are found is the holder built, so every public field is non-null afterwards.
 */
package app.activation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.activationflow.ActivationFlowResources;
import de.torvonia.amg.base.core.widget.ProgressButton;

public final class ActivationCodeSentByLetterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Space space;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final TextView bodyText;

  private ActivationCodeSentByLetterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headline, @NonNull ImageView image, @NonNull Space space,
      @NonNull ProgressButton submitButton, @NonNull TextView bodyText) {
    this.rootView = rootView;
    this.headline = headline;
    this.image = image;
    this.space = space;
    this.submitButton = submitButton;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationCodeSentByLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationCodeSentByLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only informs layout params here; the attach happens below
    // when requested.
    View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_user_activation_code_sent_by_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationCodeSentByLetterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block with break skips the constructor and falls through to the error
    // path, keeping one throw site for all five lookups.
    missingId: {
      id = ActivationFlowResources.Ids.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The layout ID is text while the field is bodyText; a rename on either side must keep this
      // pairing.
      id = ActivationFlowResources.Ids.text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new ActivationCodeSentByLetterBinding((LinearLayout) rootView, headline, image,
          space, submitButton, bodyText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so a
    // failed headline lookup reports that view's full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
