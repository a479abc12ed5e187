/*
 * Binds the dialog_success layout to typed fields for a header text, a message text and a submit
 * button. inflate creates the views, and bind checks that all three children are present in the
 * order header, message, submit. bind then builds the binding; the first child not found is named
 * in a NullPointerException.
 */
package app.ui.databinding;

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

import de.torvonia.amg.R;
/**
 * Binding for dialog_success, which has a LinearLayout root. The submit field is found under
 * the id submit.
 */
public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button submit;

  /**
   * Called from bind once every child has been found.
   */
  private DialogSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull TextView message, @NonNull Button submit) {
    this.rootView = rootView;
    this.header = header;
    this.message = message;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout parameters
    // without adding it yet.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only when header was found. A missing message is reported even if submit is
      // missing too.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new DialogSuccessBinding((LinearLayout) rootView, header, message, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
