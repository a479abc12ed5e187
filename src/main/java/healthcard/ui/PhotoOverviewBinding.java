/*
 * Binds the photo overview fragment layout to seven typed child views, among them the photo, its
 * label, error text and two ProgressButtons. inflate builds the view tree and passes it to bind,
 * which looks up the views by id in field order. The first missing view stops the lookups and
 * produces a NullPointerException naming its resource. When all seven are found, they are wrapped
 * together with the LinearLayout root.
 */
package healthcard.ui;

import de.torvonia.feature.healthcard.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.torvonia.amg.base.core.widget.ProgressButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PhotoOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ConstraintLayout photoGroup;

  @NonNull
  public final TextView photoLabel;

  @NonNull
  public final ProgressButton selectPhotoButton;

  @NonNull
  public final ProgressButton submitButton;

  /**
   * Private, so instances exist only after bind has found all seven views.
   */
  private PhotoOverviewBinding(@NonNull LinearLayout root, @NonNull LinearLayout bodyLayout,
      @NonNull TextView errorText, @NonNull ImageView photo,
      @NonNull ConstraintLayout photoGroup, @NonNull TextView photoLabel,
      @NonNull ProgressButton selectPhotoButton, @NonNull ProgressButton submitButton) {
    this.root = root;
    this.bodyLayout = bodyLayout;
    this.errorText = errorText;
    this.photo = photo;
    this.photoGroup = photoGroup;
    this.photoLabel = photoLabel;
    this.selectPhotoButton = selectPhotoButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params fitted to parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.fragment_photo_overview, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoOverviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so if both error_text and submit_button were absent, the
      // message would name error_text, the first one reached.
      id = R.id.body_layout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_group;
      ConstraintLayout photoGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoGroup == null) {
        break missingId;
      }

      id = R.id.photo_label;
      TextView photoLabel = ViewBindings.findChildViewById(rootView, id);
      if (photoLabel == null) {
        break missingId;
      }

      id = R.id.select_photo_button;
      ProgressButton selectPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoButton == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new PhotoOverviewBinding((LinearLayout) rootView, bodyLayout, errorText, photo,
          photoGroup, photoLabel, selectPhotoButton, submitButton);
    }
    // id holds the failing lookup's id, and getResourceName renders it as package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
