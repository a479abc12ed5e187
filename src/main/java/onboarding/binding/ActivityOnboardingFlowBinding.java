/*
 * Binds the onboarding activity layout, whose root is itself a ConstraintLayout. That same view is
 * exposed both as the root and as contentLayout. inflate() builds the tree and delegates to
 * bind(), which only casts the root.
 */
package onboarding.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.torvonia.amg.onboardingflow.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityOnboardingFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ActivityOnboardingFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view to the parent afterwards. This way
    // bind() always gets the layout's own root rather than the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.activity_onboarding_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingFlowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. contentLayout is the root cast again, so a root that is not a
    // ConstraintLayout throws ClassCastException.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    return new ActivityOnboardingFlowBinding((ConstraintLayout) rootView, contentLayout);
  }
}
