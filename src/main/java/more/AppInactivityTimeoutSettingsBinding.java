/*
 * Wraps the inflated inactivity-timeout settings screen, giving typed access to its label, scroll
 * view, submit button and radio group of intervals. Both inflate overloads inflate the layout
 * unattached and then hand the result to bind, which finds the four children by id in a fixed
 * order. The root must be a LinearLayout because bind casts it, and getRoot returns that same
 * instance.
 */
package more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.more.R;

public final class AppInactivityTimeoutSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationTypesLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RadioGroup timeoutIntervalsRadioGroup;

  private AppInactivityTimeoutSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationTypesLabel, @NonNull ScrollView scrollView,
      @NonNull Button submitButton, @NonNull RadioGroup timeoutIntervalsRadioGroup) {
    this.rootView = rootView;
    this.notificationTypesLabel = notificationTypesLabel;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.timeoutIntervalsRadioGroup = timeoutIntervalsRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppInactivityTimeoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root element are not applied
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInactivityTimeoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // happens separately below; when attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_more_app_inactivity_timeout_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInactivityTimeoutSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.notification_types_label;
      TextView notificationTypesLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypesLabel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timeout_intervals_radio_group;
      RadioGroup timeoutIntervalsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeoutIntervalsRadioGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, for example
      // when bind is called on a view from another layout.
      return new AppInactivityTimeoutSettingsBinding((LinearLayout) rootView, notificationTypesLabel,
          scrollView, submitButton, timeoutIntervalsRadioGroup);
    }
    // For example, if submit_button is absent, id still holds R.id.submit_button here and
    // getResourceName yields its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
