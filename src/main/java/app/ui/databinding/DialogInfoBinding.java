/*
 * Collects the five views of the info dialog under a FrameLayout root: a close button, an icon, a
 * text, a title and a submit button. inflate produces the view tree, and bind verifies that every
 * child exists before building the immutable binding. Code holding an instance can therefore use
 * each field without null checks. A missing child ends bind with a NullPointerException naming its
 * resource.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.R;
/**
 * Binding for dialog_info. The fields are named after their ids.
 */
public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton infoClose;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final Button submitButton;

  /**
   * Only bind calls this, and only after all five lookups succeed.
   */
  private DialogInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageButton infoClose,
      @NonNull ImageView infoIcon, @NonNull TextView infoText, @NonNull TextView infoTitle,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.infoClose = infoClose;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation; the view is added to it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order, so a dialog lacking both the icon and the submit button
      // reports the icon id.
      id = R.id.info_close;
      ImageButton infoClose = ViewBindings.findChildViewById(rootView, id);
      if (infoClose == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new DialogInfoBinding((FrameLayout) rootView, infoClose, infoIcon, infoText, infoTitle, submitButton);
    }
    // The message carries the resource name rather than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
