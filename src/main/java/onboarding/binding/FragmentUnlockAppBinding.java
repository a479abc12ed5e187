/*
 * Gives typed access to the unlock screen's views: the intro, title and subtitle texts, the
 * password input, the submit, forgot-password and logout buttons, the logout container and the
 * scroll view. inflate() creates the tree from fragment_unlock_app and passes its root to bind().
 * bind() checks nine child ids one after another and builds the binding only when all of them are
 * present. The first absent id ends the search and is reported by resource name in a
 * NullPointerException, so views later in the order are then never looked up.
 */
package onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import de.torvonia.amg.base.core.widget.InputBoxEditText;
import de.torvonia.amg.base.core.widget.ProgressButton;
import de.torvonia.amg.onboardingflow.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUnlockAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView registerIntro;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final InputBoxEditText password;

  @NonNull
  public final Button passwordForgottenButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressButton submitButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentUnlockAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView registerIntro, @NonNull Button logoutButton,
      @NonNull LinearLayout logoutLayout, @NonNull InputBoxEditText password,
      @NonNull Button passwordForgottenButton, @NonNull NestedScrollView scrollView,
      @NonNull ProgressButton submitButton, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.registerIntro = registerIntro;
    this.logoutButton = logoutButton;
    this.logoutLayout = logoutLayout;
    this.password = password;
    this.passwordForgottenButton = passwordForgottenButton;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind() receives the layout's own root. When
    // attachToParent is true, the view is added to the parent before binding.
    View root = inflater.inflate(R.layout.fragment_unlock_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockAppBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id holds the failing view. The
    // order of the steps decides which view is reported when several are absent: with both
    // logout_button and title missing, the message names logout_button.
    missingId: {
      // Field names and ids differ in places: registerIntro maps to fragment_register_intro and
      // scrollView maps to scroll. Renaming an id in the layout has to be matched in these
      // lookups.
      id = R.id.fragment_register_intro;
      TextView registerIntro = ViewBindings.findChildViewById(rootView, id);
      if (registerIntro == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logout_layout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.password;
      InputBoxEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_forgotten_button;
      Button passwordForgottenButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordForgottenButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast to the assigned type. If this id points at
      // a view that is not a ProgressButton, the result is a ClassCastException, not the
      // missing-view message.
      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all nine children are confirmed.
      return new FragmentUnlockAppBinding((CoordinatorLayout) rootView, registerIntro, logoutButton,
          logoutLayout, password, passwordForgottenButton, scrollView, submitButton, subtitle,
          title);
    }
    // Runs only after a break, and turns the id recorded at that point into a readable resource
    // name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
