/*
 * Binds the image description tutorial page: a close button, a complete button, a description text
 * and an image under a ConstraintLayout root. inflate loads
 * fragment_image_description_tutorial_page and passes it to bind. bind looks up the four children
 * by id in a fixed order and fails with a NullPointerException naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tutorial.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageDescriptionTutorialPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton animationCloseButton;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView imageView;

  private ImageDescriptionTutorialPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton animationCloseButton, @NonNull Button completeButton,
      @NonNull TextView descriptionText, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.animationCloseButton = animationCloseButton;
    this.completeButton = completeButton;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDescriptionTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. When attachToParent is true,
    // the root is added to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_image_description_tutorial_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionTutorialPageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break, so the message built after the
    // block names the missing view. If only image_view is absent, the three earlier lookups pass
    // and the error names image_view.
    missingId: {
      id = R.id.animation_close_button;
      ImageButton animationCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (animationCloseButton == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ImageDescriptionTutorialPageBinding((ConstraintLayout) rootView,
          animationCloseButton, completeButton, descriptionText, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
