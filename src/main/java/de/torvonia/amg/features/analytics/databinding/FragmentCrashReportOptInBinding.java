/*
 * Wraps the inflated crash report consent layout and hands out typed references to its views. Both
 * inflate overloads end in bind, which looks up the four required children by id and builds the
 * binding only when all of them exist; otherwise it throws, naming the first missing id. The
 * fields are final, so a binding keeps the views it found when it was created.
 */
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

import de.torvonia.amg.R;

/**
 * The crash report consent text and its three buttons.
 */
public final class FragmentCrashReportOptInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button submitOnceButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Private, so instances only come from bind, called directly or through inflate.
   */
  private FragmentCrashReportOptInBinding(@NonNull LinearLayout rootView, @NonNull TextView infoText, @NonNull Button submitButton, @NonNull Button submitOnceButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.submitButton = submitButton;
    this.submitOnceButton = submitOnceButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrashReportOptInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrashReportOptInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent is passed only so the root gets layout
    // params for it.
    View root = inflater.inflate(R.layout.fragment_crash_report_opt_in, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrashReportOptInBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the exception can name the first missing one.
    int id;
    missingId: {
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

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentCrashReportOptInBinding((LinearLayout) rootView, infoText, submitButton, submitOnceButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
