/*
 * Gives typed access to the crash-report screen: its switch, the error id text, the submit button
 * and the layout holding the switch. Inflation always produces a detached view that is optionally
 * added to a parent afterwards, and bind then resolves each child in declaration order, so every
 * field is non-null once the binding exists.
 */
package more;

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

import com.google.android.material.switchmaterial.SwitchMaterial;

import de.torvonia.amg.more.R;

public final class CrashReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial crashReportSwitch;

  @NonNull
  public final TextView errorId;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final LinearLayout switchLayout;

  private CrashReportBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial crashReportSwitch, @NonNull TextView errorId,
      @NonNull Button submitButton, @NonNull LinearLayout switchLayout) {
    this.rootView = rootView;
    this.crashReportSwitch = crashReportSwitch;
    this.errorId = errorId;
    this.submitButton = submitButton;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without attaching; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_more_crash_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.crash_report_switch;
      SwitchMaterial crashReportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (crashReportSwitch == null) {
        break missingId;
      }

      id = R.id.error_id;
      TextView errorId = ViewBindings.findChildViewById(rootView, id);
      if (errorId == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      LinearLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      // Reaching this line means all four lookups succeeded; the cast requires the root element of
      // the bound view to be a LinearLayout.
      return new CrashReportBinding((LinearLayout) rootView, crashReportSwitch, errorId,
          submitButton, switchLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
