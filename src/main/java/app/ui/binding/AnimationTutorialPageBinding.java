/*
 * Holds typed references to the close button, text, Lottie animation, complete button and checkbox
 * of the animation tutorial page, all found under a ConstraintLayout root. Both inflate overloads
 * load fragment_animation_tutorial_page and hand its root to bind. bind looks up each view by id
 * and either builds the binding or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import tutorial.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimationTutorialPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton animationCloseButton;

  @NonNull
  public final TextView animationText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final CheckBox doNotShowAnymoreCheckbox;

  private AnimationTutorialPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton animationCloseButton, @NonNull TextView animationText,
      @NonNull LottieAnimationView animationView, @NonNull Button completeButton,
      @NonNull CheckBox doNotShowAnymoreCheckbox) {
    this.rootView = rootView;
    this.animationCloseButton = animationCloseButton;
    this.animationText = animationText;
    this.animationView = animationView;
    this.completeButton = completeButton;
    this.doNotShowAnymoreCheckbox = doNotShowAnymoreCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. The attach flag
    // stays false because inflating with true would return the parent instead of the layout root,
    // which bind needs. Attaching is done by hand next and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_animation_tutorial_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationTutorialPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the missing
    // view. For example, if animation_text is absent, the close button lookup succeeds, id becomes
    // R.id.animation_text, and the thrown message reports that name.
    missingId: {
      id = R.id.animation_close_button;
      ImageButton animationCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (animationCloseButton == null) {
        break missingId;
      }

      id = R.id.animation_text;
      TextView animationText = ViewBindings.findChildViewById(rootView, id);
      if (animationText == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.do_not_show_anymore_checkbox;
      CheckBox doNotShowAnymoreCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAnymoreCheckbox == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout, and it is reached only after all
      // five child lookups succeed.
      return new AnimationTutorialPageBinding((ConstraintLayout) rootView, animationCloseButton,
          animationText, animationView, completeButton, doNotShowAnymoreCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
