/*
 * Holds typed references to the four views of the code-input layout. inflate merges that layout
 * directly into a caller-supplied parent and then binds the parent itself, so the parent becomes
 * the binding's root; bind alone can wrap any view whose children carry the four ids. Lookups run
 * in a fixed order, and the first absent id stops construction with an exception, so every field
 * of a built binding is set.
 */
package codeinput;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.codeinput.R;
import de.torvonia.amg.codeinput.pinfield.PinField;

public final class CodeInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PinField activationCode;

  @NonNull
  public final TextView activationCodeError;

  @NonNull
  public final TextView activationCodeTitle;

  @NonNull
  public final ImageButton buttonScanCode;

  private CodeInputBinding(@NonNull View rootView, @NonNull PinField activationCode,
      @NonNull TextView activationCodeError, @NonNull TextView activationCodeTitle,
      @NonNull ImageButton buttonScanCode) {
    this.rootView = rootView;
    this.activationCode = activationCode;
    this.activationCodeError = activationCodeError;
    this.activationCodeTitle = activationCodeTitle;
    this.buttonScanCode = buttonScanCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses the two-argument inflate, which attaches the layout's children to parent and returns
   * parent, so the binding is rooted at parent rather than at a newly created view.
   */
  @NonNull
  public static CodeInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required here because the inflated views have nowhere else to live, and parent
    // is the very view that bind then searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_code_input, parent);
    return bind(parent);
  }

  @NonNull
  public static CodeInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activation_code;
      PinField activationCode = ViewBindings.findChildViewById(rootView, id);
      if (activationCode == null) {
        break missingId;
      }

      id = R.id.activation_code_error;
      TextView activationCodeError = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeError == null) {
        break missingId;
      }

      id = R.id.activation_code_title;
      TextView activationCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeTitle == null) {
        break missingId;
      }

      id = R.id.button_scan_code;
      ImageButton buttonScanCode = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanCode == null) {
        break missingId;
      }

      return new CodeInputBinding(rootView, activationCode, activationCodeError, activationCodeTitle,
          buttonScanCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
