/*
 * Binds the video-ident starter screen, a LinearLayout root with a ProgressButton to start video
 * identification and a request-letter area made of a layout, a label and a plain Button. inflate
 * loads the layout and passes the root to bind, which checks the four children in order and throws
 * on the first one missing. Otherwise it builds the holder with all four views, which stay fixed
 * for the binding's lifetime.
 */
package app.activation.binding;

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

import de.torvonia.amg.activationflow.ActivationFlowResources;
import de.torvonia.amg.base.core.widget.ProgressButton;

public final class VideoIdentStarterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button requestLetterButton;

  @NonNull
  public final TextView requestLetterLabel;

  @NonNull
  public final LinearLayout requestLetterLayout;

  @NonNull
  public final ProgressButton startVideoIdentButton;

  private VideoIdentStarterBinding(@NonNull LinearLayout rootView,
      @NonNull Button requestLetterButton, @NonNull TextView requestLetterLabel,
      @NonNull LinearLayout requestLetterLayout,
      @NonNull ProgressButton startVideoIdentButton) {
    this.rootView = rootView;
    this.requestLetterButton = requestLetterButton;
    this.requestLetterLabel = requestLetterLabel;
    this.requestLetterLayout = requestLetterLayout;
    this.startVideoIdentButton = startVideoIdentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoIdentStarterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIdentStarterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the attach is done by addView when attachToParent is
    // true.
    View root = inflater.inflate(ActivationFlowResources.LayoutIds.fragment_video_ident_starter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIdentStarterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first; a null result breaks out of the block so the code after it
    // reports that id.
    missingId: {
      id = ActivationFlowResources.Ids.request_letter_button;
      Button requestLetterButton = ViewBindings.findChildViewById(rootView, id);
      if (requestLetterButton == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.request_letter_label;
      TextView requestLetterLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestLetterLabel == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.request_letter_layout;
      LinearLayout requestLetterLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestLetterLayout == null) {
        break missingId;
      }

      id = ActivationFlowResources.Ids.start_video_ident_button;
      ProgressButton startVideoIdentButton = ViewBindings.findChildViewById(rootView, id);
      if (startVideoIdentButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown rather than the missing-view error.
      return new VideoIdentStarterBinding((LinearLayout) rootView, requestLetterButton,
          requestLetterLabel, requestLetterLayout, startVideoIdentButton);
    }
    // getResourceName expands the numeric id, so a missing request-letter label produces a message
    // ending in that view's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
