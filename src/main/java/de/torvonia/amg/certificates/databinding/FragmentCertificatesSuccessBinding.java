/*
 * Wraps the certificate success layout, which holds a message, a layout grouping the message, and
 * a submit button. inflate builds the view tree and passes its root to bind. bind finds the three
 * children by ID in order and builds an instance only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package de.torvonia.amg.certificates.databinding;

import de.torvonia.amg.certificates.R;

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


public final class FragmentCertificatesSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout messageCombined;

  @NonNull
  public final Button submitButton;

  private FragmentCertificatesSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull LinearLayout messageCombined, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.message = message;
    this.messageCombined = messageCombined;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificatesSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because parent.addView is called on
   * it directly. The parent is also given to the inflater with attachToRoot false so the root gets
   * suitable layout params.
   */
  @NonNull
  public static FragmentCertificatesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certificates_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No nested bindings here, only plain view lookups. Example: if message_combined is missing,
   * message is found first, the second lookup returns null, and the exception names
   * message_combined; submit_button is never looked up.
   */
  @NonNull
  public static FragmentCertificatesSuccessBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_combined;
      LinearLayout messageCombined = ViewBindings.findChildViewById(rootView, id);
      if (messageCombined == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded. The cast requires the layout root to be a
      // LinearLayout.
      return new FragmentCertificatesSuccessBinding((LinearLayout) rootView, message, messageCombined,
          submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
