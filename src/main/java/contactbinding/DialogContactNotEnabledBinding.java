/*
 * Binds the three views of the dialog_contact_not_enabled layout: a call-now button, a close
 * button and a description text. It follows the same path as the other dialog binding. inflate
 * creates the layout and hands its root to bind, which fails with an exception naming the first
 * missing view. getRoot returns the LinearLayout root.
 */
package contactbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.contact.R;

public final class DialogContactNotEnabledBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button callNowButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView description;

  private DialogContactNotEnabledBinding(@NonNull LinearLayout rootView, @NonNull Button callNowButton,
      @NonNull ImageButton closeButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.callNowButton = callNowButton;
    this.closeButton = closeButton;
    this.description = description;
  }

  @NonNull
  public static DialogContactNotEnabledBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // On a failed lookup, break leaves the block with id naming the view that was not found. For
    // example, a missing description leaves id at R.id.description after the two earlier lookups
    // have succeeded.
    missingId: {
      id = R.id.call_now_button;
      Button callNowButton = ViewBindings.findChildViewById(rootView, id);
      if (callNowButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout, or it throws a
      // ClassCastException.
      return new DialogContactNotEnabledBinding((LinearLayout) rootView, callNowButton, closeButton,
          description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogContactNotEnabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactNotEnabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root. Attaching,
    // when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_not_enabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
