package de.torvonia.amg.features.analytics.databinding;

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
import analytics.R;

/**
 * Holds the views of the crash report consent dialog.
 */
public final class FragmentCrashReportOptInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button submitOnceButton;

  private FragmentCrashReportOptInBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton, @NonNull TextView infoText, @NonNull Button submitButton, @NonNull Button submitOnceButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.infoText = infoText;
    this.submitButton = submitButton;
    this.submitOnceButton = submitOnceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrashReportOptInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrashReportOptInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crash_report_opt_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrashReportOptInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.submit_once_button;
      Button submitOnceButton = ViewBindings.findChildViewById(rootView, id);
      if (submitOnceButton == null) {
        break missingId;
      }

      return new FragmentCrashReportOptInBinding((LinearLayout) rootView, cancelButton, infoText, submitButton, submitOnceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
