/*
 * Binds one field row of the generic document list: a LinearLayout root holding type and value
 * text, a field image, and a confidence area made of a frame, an image and a text. inflate creates
 * the row, optionally attaches it, and passes it to bind. bind resolves six child ids in order and
 * fails with a NullPointerException naming the first one that is missing. The container field is
 * the root itself rather than a looked-up child, so getRoot() and container return the same
 * object.
 */
package genericDocument;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import resources.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenericDocumentFieldItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confidenceView;

  @NonNull
  public final ImageView confidenceImage;

  @NonNull
  public final FrameLayout confidenceLayout;

  @NonNull
  public final ImageView fieldImage;

  /**
   * Same object as rootView, with no id lookup behind it, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView typeView;

  @NonNull
  public final TextView valueView;

  private GenericDocumentFieldItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confidenceView, @NonNull ImageView confidenceImage,
      @NonNull FrameLayout confidenceLayout, @NonNull ImageView fieldImage,
      @NonNull LinearLayout container, @NonNull TextView typeView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.confidenceView = confidenceView;
    this.confidenceImage = confidenceImage;
    this.confidenceLayout = confidenceLayout;
    this.fieldImage = fieldImage;
    this.container = container;
    this.typeView = typeView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDocumentFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDocumentFieldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the row layout parameters from that
    // container without adding it; a view handed to a RecyclerView adapter, for instance, must not
    // already have a parent.
    View root = inflater.inflate(R.layout.gallero_sdk_generic_document_field_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericDocumentFieldItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // If both the confidence text and the confidence image are absent, the error names
      // generic_document_field_confidence because it is checked first.
      id = R.id.generic_document_field_confidence;
      TextView confidenceView = ViewBindings.findChildViewById(rootView, id);
      if (confidenceView == null) {
        break missingId;
      }

      id = R.id.generic_document_field_confidence_image;
      ImageView confidenceImage = ViewBindings.findChildViewById(rootView, id);
      if (confidenceImage == null) {
        break missingId;
      }

      id = R.id.generic_document_field_confidence_layout;
      FrameLayout confidenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (confidenceLayout == null) {
        break missingId;
      }

      id = R.id.generic_document_field_image;
      ImageView fieldImage = ViewBindings.findChildViewById(rootView, id);
      if (fieldImage == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds the field image id. A root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.generic_document_field_type;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.generic_document_field_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      // rootView is cast again with the same result as container, so the first and sixth
      // constructor arguments are one object.
      return new GenericDocumentFieldItemBinding((LinearLayout) rootView, confidenceView,
          confidenceImage, confidenceLayout, fieldImage, container, typeView, valueView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
