package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.databinding.HeaderBinding;

import de.torvonia.amg.studentcertificate.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_university_success. Unlike the other screens, its root is a
 * LinearLayout and there is no container field.
 */
public final class UniversitySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding appBar;

  @NonNull
  public final LinearLayout dialogInfo;

  @NonNull
  public final Button submitButton;

  private UniversitySuccessBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding appBar,
      @NonNull LinearLayout dialogInfo, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dialogInfo = dialogInfo;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UniversitySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UniversitySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so bind gets the inflated
    // root; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fragment_university_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UniversitySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical id order, and id keeps the id being tried. The error names the
    // first missing view in that order.
    missingId: {
      id = R.id.appbar_layout;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      HeaderBinding binding_appBar = HeaderBinding.bind(appBar);

      id = R.id.dialog_info;
      LinearLayout dialogInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all three
      // lookups have succeeded.
      return new UniversitySuccessBinding((LinearLayout) rootView, binding_appBar, dialogInfo,
          submitButton);
    }
    // Reached only after a break. The message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
