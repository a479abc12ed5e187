/*
 * Binds the cancel button layout, a LinearLayoutCompat holding a text button and a
 * TintableImageButton, to typed fields. inflate creates the view tree and delegates to bind, which
 * requires both buttons and reports the first absent one by its resource name.
 */
package gallero.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.gallero.sdk.ui.utils.TintableImageButton;

import io.gallero.sdk.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CancelButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TintableImageButton cancelIconButton;

  /**
   * Reached only from bind, so both button fields are non-null.
   */
  private CancelButtonBinding(@NonNull LinearLayoutCompat root, @NonNull TextView cancelButton,
      @NonNull TintableImageButton cancelIconButton) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.cancelIconButton = cancelIconButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static CancelButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, but attaching is left to the check below.
    View root = inflater.inflate(R.layout.gallero_cancel_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelButtonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // If cancelBtn is absent, id keeps this value and the block exits at once, so cancelIconBtn
      // is never checked.
      id = R.id.cancelBtn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cancelIconBtn;
      TintableImageButton cancelIconButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelIconButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat.
      return new CancelButtonBinding((LinearLayoutCompat) rootView, cancelButton, cancelIconButton);
    }
    // Resolves the recorded id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
