/*
 * Binds a form screen whose LinearLayout root holds four InputBoxEditText fields (first name,
 * welreniaNumber, last name, username) and a submit Button. Callers either inflate, which builds
 * the tree and passes it on, or call bind on an existing tree. bind finds every child before the
 * private constructor runs, so no public field is null.
 */
package app.passwordforgotten.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.feature.passwordforgotten.R;

public final class FragmentUserDataInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputBoxEditText firstName;

  @NonNull
  public final InputBoxEditText welreniaNumber;

  @NonNull
  public final InputBoxEditText lastName;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final InputBoxEditText username;

  private FragmentUserDataInputBinding(@NonNull LinearLayout rootView,
      @NonNull InputBoxEditText firstName, @NonNull InputBoxEditText welreniaNumber,
      @NonNull InputBoxEditText lastName, @NonNull Button submitButton,
      @NonNull InputBoxEditText username) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.welreniaNumber = welreniaNumber;
    this.lastName = lastName;
    this.submitButton = submitButton;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDataInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDataInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; addView is then called on
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_data_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDataInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Lookups run in a fixed order: first_name, welrenia_number, last_name, submit_button,
    // username. If both last_name and username are absent, the break happens at last_name, so only
    // that resource name appears in the exception.
    missingId: {
      id = R.id.first_name;
      InputBoxEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.welrenia_number;
      InputBoxEditText welreniaNumber = ViewBindings.findChildViewById(rootView, id);
      if (welreniaNumber == null) {
        break missingId;
      }

      id = R.id.last_name;
      InputBoxEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.username;
      InputBoxEditText username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The root is cast only after all five children are found; a root of another type throws
      // ClassCastException here.
      return new FragmentUserDataInputBinding((LinearLayout) rootView, firstName, welreniaNumber,
          lastName, submitButton, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
