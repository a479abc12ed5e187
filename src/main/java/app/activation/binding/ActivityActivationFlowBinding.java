/*
 * Wraps the activation-flow activity layout, whose root is a ConstraintLayout, in an object that
 * holds typed references to its animation view and loading text. Both inflate overloads inflate
 * that layout and pass its root to bind. bind can also be called on a view that is already
 * inflated. It looks up each required child by ID and throws with the ID's resource name instead
 * of returning a partly filled binding.
 */
package app.activation.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.torvonia.amg.activationflow.ActivationFlowResources;

public final class ActivityActivationFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as the root view: bind fills it by casting the root itself, not by an ID lookup,
   * so getRoot and this field return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView loadingText;

  private ActivityActivationFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout container,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.container = container;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivationFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and bind receives
    // the layout's own root. Attaching is done below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(ActivationFlowResources.LayoutIds.activity_activation_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = ActivationFlowResources.Ids.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // This cast comes before the loading_text lookup. A root that is not a ConstraintLayout
      // fails with ClassCastException even when the text view is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ActivationFlowResources.Ids.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      return new ActivityActivationFlowBinding((ConstraintLayout) rootView, animationView,
          container, loadingText);
    }
    // Example: if the animation view is found but loading_text is absent, id still holds
    // loading_text and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
