/*
 * Typed holder for the fragment_code_support layout, whose root is a CoordinatorLayout. inflate()
 * creates the tree and bind() resolves the code support button and the enter_code_button view,
 * which is a LinearLayout rather than a Button, throwing if either is missing; the returned
 * binding exposes both as non-null fields.
 */
package app.passwordforgotten.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.torvonia.amg.feature.passwordforgotten.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CodeSupportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final Button codeSupportButton;

  @NonNull
  public final LinearLayout enterCodeButton;

  private CodeSupportBinding(@NonNull CoordinatorLayout rootLayout,
                             @NonNull Button codeSupportButton,
                             @NonNull LinearLayout enterCodeButton) {
    this.rootLayout = rootLayout;
    this.codeSupportButton = codeSupportButton;
    this.enterCodeButton = enterCodeButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CodeSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller owns attaching the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from the parent when one is given, but attaching only happens in the
    // next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_code_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeSupportBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    // code_support_button is checked before enter_code_button, so if both are absent the error
    // reports code_support_button.
    missingId: {
      id = R.id.code_support_button;
      Button codeSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (codeSupportButton == null) {
        break missingId;
      }

      id = R.id.enter_code_button;
      LinearLayout enterCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a CoordinatorLayout.
      return new CodeSupportBinding((CoordinatorLayout) rootView, codeSupportButton,
          enterCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
