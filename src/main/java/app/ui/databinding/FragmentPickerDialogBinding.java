/*
 * Holds typed references to the fragment_picker_dialog layout: a ConstraintLayout root with an OK
 * button, a title text and a NumberPicker. inflate creates the views and passes the root to bind,
 * which looks up the three children in that order. bind returns a binding only when all are
 * present; otherwise it throws a NullPointerException with the first missing resource name.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.R;
public final class FragmentPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView pickerDialogTitle;

  @NonNull
  public final NumberPicker valuePicker;

  /**
   * Private, so every instance comes from bind with all three views non-null.
   */
  private FragmentPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button okButton, @NonNull TextView pickerDialogTitle,
      @NonNull NumberPicker valuePicker) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.pickerDialogTitle = pickerDialogTitle;
    this.valuePicker = valuePicker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout parameters and leaves
    // the add to the step below.
    View root = inflater.inflate(R.layout.fragment_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Checked only after the OK button is found. If the button and picker are both missing, the
      // button's id is reported.
      id = R.id.picker_dialog_title;
      TextView pickerDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerDialogTitle == null) {
        break missingId;
      }

      id = R.id.value_picker;
      NumberPicker valuePicker = ViewBindings.findChildViewById(rootView, id);
      if (valuePicker == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException.
      return new FragmentPickerDialogBinding((ConstraintLayout) rootView, okButton,
          pickerDialogTitle, valuePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
