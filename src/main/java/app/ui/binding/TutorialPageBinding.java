/*
 * Gives typed access to the complete button, image, skip button and root container of
 * fragment_tutorial_page. inflate loads the layout and passes its root to bind. bind finds the two
 * buttons and the image among the root's descendants and throws a NullPointerException naming the
 * first id not found; otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tutorial.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_tutorial_page. container is the layout's own container view, so it always equals
 * rootView rather than being a child.
 */
public final class TutorialPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button skipButton;

  private TutorialPageBinding(@NonNull ConstraintLayout rootView, @NonNull Button completeButton,
      @NonNull ImageView imageView, @NonNull ConstraintLayout container, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.imageView = imageView;
    this.container = container;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, is returned. Attaching is done next
    // by hand and needs a non-null parent.
    View container = inflater.inflate(R.layout.fragment_tutorial_page, parent, false);
    if (attachToParent) {
      parent.addView(container);
    }
    return bind(container);
  }

  @NonNull
  public static TutorialPageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. For instance, with complete_button and image_view present but skip_button absent, the
    // container cast has already run and the error names skip_button.
    missingId: {
      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Taken from rootView itself, with no lookup. It cannot be missing, but a
      // non-ConstraintLayout container fails this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.skip_button;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      return new TutorialPageBinding((ConstraintLayout) rootView, completeButton, imageView, container,
          skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
