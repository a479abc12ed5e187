/*
 * Wraps the inflated mail-confirmation layout and hands out typed references to its info text,
 * mail hint and close button. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind checks
 * each required child in turn and fails with the first missing id, so a returned binding always
 * holds all three views.
 */
package de.torvonia.amg.login.databinding;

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

import de.torvonia.amg.login.R;

/**
 * The dialog shown while the mail address or Web-ID link is not confirmed.
 */
public final class FragmentMailAddressNotConfirmedBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to LinearLayout, so a layout with another root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView mailHint;

  @NonNull
  public final Button closeButton;

  private FragmentMailAddressNotConfirmedBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText, @NonNull TextView mailHint, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.mailHint = mailHint;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailAddressNotConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailAddressNotConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mail_address_not_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailAddressNotConfirmedBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.mail_hint;
      TextView mailHint = ViewBindings.findChildViewById(rootView, id);
      if (mailHint == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new FragmentMailAddressNotConfirmedBinding((LinearLayout) rootView, infoText, mailHint, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
