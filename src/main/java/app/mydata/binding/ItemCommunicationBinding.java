/*
 * Wraps an inflated communication-item layout whose root is a LinearLayout and exposes two
 * InputBoxEditText views, an ImageButton and a TextView as final references. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each required child by ID and
 * throws if any is absent, so a returned instance has all four children and the root set. Callers
 * that already hold an inflated view can call bind directly.
 */
package app.mydata.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.mydata.R;

/**
 * Class used to simplify the access to the views of item_communication.xml
 */
public final class ItemCommunicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputBoxEditText communication;

  @NonNull
  public final ImageButton communicationActionButton;

  @NonNull
  public final InputBoxEditText countryCode;

  @NonNull
  public final TextView errorText;

  /**
   * Private so that instances come only from bind, which has already checked the four child views
   * for null.
   */
  private ItemCommunicationBinding(@NonNull LinearLayout rootView, @NonNull InputBoxEditText communication,
      @NonNull ImageButton communicationActionButton, @NonNull InputBoxEditText countryCode,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.communication = communication;
    this.communicationActionButton = communicationActionButton;
    this.countryCode = countryCode;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root element's layout parameters, and the result
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_communication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Each lookup below leaves this block on the first null, skipping the constructor and reaching
    // the throw. For example, if communication is found but communication_action_button is not, id
    // still holds R.id.communication_action_button and the message ends with its name.
    missingId: {
      id = R.id.communication;
      InputBoxEditText communication = ViewBindings.findChildViewById(rootView, id);
      if (communication == null) {
        break missingId;
      }

      id = R.id.communication_action_button;
      ImageButton communicationActionButton = ViewBindings.findChildViewById(rootView, id);
      if (communicationActionButton == null) {
        break missingId;
      }

      id = R.id.country_code;
      InputBoxEditText countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new ItemCommunicationBinding((LinearLayout) rootView, communication,
          communicationActionButton, countryCode, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
